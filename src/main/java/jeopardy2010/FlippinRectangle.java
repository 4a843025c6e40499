/*
 * Animates a rectangle from a start box to an end box, optionally skewing its corners to suggest a
 * 3D flip, and exposes the four corner points. init stores both boxes, resets the corners to the
 * start box and primes PointMotion objects for centre, size and, when flipping, displacement and
 * rotation. Callers then call update with elapsed milliseconds, which advances each motion by the
 * same ms, rebuilds a box around the moved centre and, if flipping, skews its corners. The getters
 * read the corners left by the latest init or update.
 */
package jeopardy2010;

import gui.PointMotion;

public class FlippinRectangle
{
	/**
	 * Start box (s*) and end box (e*) as given to init.
	 */
	private int sX;
	private int sY;
	private int sW;
	private int sH;
	private int eX;
	private int eY;
	private int eW;
	private int eH;

	// computed coordinates
	private int cTopLeftX;
	private int cTopLeftY;
	private int cTopRightX;
	private int cTopRightY;
	private int cBottomLeftX;
	private int cBottomLeftY;
	private int cBottomRightX;
	private int cBottomRightY;
	private int centerStartX;
	private int centerStartY;
	private int centerEndX;
	private int centerEndY;

	/**
	 * update feeds each motion the same elapsed ms; the centre and size motions hold offsets from
	 * the start values, which update adds back.
	 */
	private PointMotion centerX = new PointMotion(0, 0, 0);
	private PointMotion centerY = new PointMotion(0, 0, 0);
	private PointMotion rectWidth = new PointMotion(0, 0, 0);
	private PointMotion rectHeight = new PointMotion(0, 0, 0);
	private PointMotion displacementX = new PointMotion(0, 0, 0);
	private PointMotion rotationY = new PointMotion(0, 0, 0);
	private boolean displacementSign;
	private boolean rotationSign;
	private boolean flipping;
	private boolean done;
	
	/**
	 * Full-scale value for displacement and rotation; products with it are shifted right by 10, so
	 * 1023 yields just under the whole factor (1023/1024).
	 */
	private static final int DISPLACEMENT_BASE = 1023;
	
	/**
	 * 
	 * @param startX
	 * @param startY
	 * @param startWidth
	 * @param startHeight
	 * @param endX
	 * @param endY
	 * @param endWidth
	 * @param endHeight
	 * @param displacementFrequency Calculates the number of times rectangle will flip during its movement
	 * @param chunkTime Calculates the number of ms is takes to reach endpoint
	 */
	public FlippinRectangle( int startX, int startY, int startWidth, int startHeight, int endX, int endY, int endWidth, int endHeight, int displacementFrequency, int chunkTime  )
	{
		init( startX, startY, startWidth, startHeight, endX, endY, endWidth, endHeight, displacementFrequency, chunkTime );
	}
	
	public int getBottomLeftX()
	{
		return cBottomLeftX;
	}
	
	public int getBottomLeftY()
	{
		return cBottomLeftY;
	}
	
	public int getBottomRightX()
	{
		return cBottomRightX;
	}
	
	public int getBottomRightY()
	{
		return cBottomRightY;
	}
	
	public int getTopLeftX()
	{
		return cTopLeftX;
	}
	
	public int getTopLeftY()
	{
		return cTopLeftY;
	}

	public int getTopRightX()
	{
		return cTopRightX;
	}
	
	public int getTopRightY()
	{
		return  cTopRightY;
	}
	
	/**
	 * Calling this again restarts the animation. When displacementFrequency is 0 or less, the sign
	 * flags and flip motions keep their old state, because flipping is then false.
	 */
	public void init( int startX, int startY, int startWidth, int startHeight, int endDX, int endY, int endWidth, int endHeight, int displacementFrequency, int chunkTime )
	{
		sX = startX;
		sY = startY;
		sW = startWidth;
		sH = startHeight;
		eX = endDX;
		eY = endY;
		eW = endWidth;
		eH = endHeight;
		cTopLeftX = sX;
		cTopLeftY = sY;
		cTopRightX = sX + sW;
		cTopRightY = sY;
		cBottomLeftX = sX;
		cBottomLeftY = sY + sH;
		cBottomRightX = sX + sW;
		cBottomRightY = sY + sH;

		// Half sizes via >> 1 round down for odd sizes, e.g. sX 10 and sW 101 give centre 60.
		centerStartX = sX + ( sW >> 1 );
		centerStartY = sY + ( sH >> 1 );
		centerEndX = eX + ( eW >> 1 );
		centerEndY = eY + ( eH >> 1 );

		// A frequency of 0 or less disables flipping, which also keeps the division below from
		// dividing by zero.
		flipping = ( displacementFrequency > 0 );
		if ( flipping )
		{
			// Example: chunkTime 1000 and frequency 2 give flipChunkTime 500, so displacementX
			// gets (1023, 125, 8) and rotationY gets (1023, 250, 4).
			int flipChunkTime = chunkTime / displacementFrequency;
			displacementX.init( DISPLACEMENT_BASE, flipChunkTime >> 2, displacementFrequency << 2 );
			displacementSign = true;
			rotationY.init( DISPLACEMENT_BASE, flipChunkTime >> 1, displacementFrequency << 1 );
			rotationSign = true;
		}

		centerX.init( ( centerEndX - centerStartX ), chunkTime, 0 );
		centerY.init( ( centerEndY - centerStartY ), chunkTime, 0 );
		rectWidth.init( ( eW - sW ), chunkTime, 0 );
		rectHeight.init( eH - sH, chunkTime, 0 );

		done = false;
	}
	
	/**
	 * Updates position offset for 3D Flippin rectangle
	 * @param ms Amount of time passed since last update
	 * @return boolean state: true = is done, false = still moving
	 */
	public boolean update( int ms )
	{
		if ( !done )
		{
			centerX.update( ms );
			centerY.update( ms );
			rectWidth.update( ms );
			rectHeight.update( ms );			
			
			int newCenterX = centerStartX + centerX.getValue();
			int newCenterY = centerStartY + centerY.getValue();
			int newWidth = sW + rectWidth.getValue();
			int newHeight = sH + rectHeight.getValue();
			
			// Only counts as finished when centre and size match the end box exactly.
			done = newCenterX == centerEndX && newCenterY == centerEndY && newWidth == eW & newHeight == eH;

			// Rebuilding around the centre makes a size change grow or shrink the box evenly about
			// it.
			cTopLeftX = newCenterX - ( newWidth >> 1 );
			cTopRightX = cTopLeftX + newWidth;
			cBottomLeftX = cTopLeftX;
			cBottomRightX = cTopRightX;

			cTopLeftY = newCenterY - ( newHeight >> 1 );
			cTopRightY = cTopLeftY;
			cBottomLeftY = cTopLeftY + newHeight;
			cBottomRightY = cBottomLeftY;

			if ( flipping )
			{
				displacementX.update( ms );
				// Sign toggles are skipped once done, so the final pose is not flipped again.
				if ( !done && displacementX.hasJustLooped() )
				{
						displacementSign = !displacementSign; // flips sign on each loop
				}
				rotationY.update( ms );
				if ( !done && rotationY.hasJustLooped() )
				{
						rotationSign = !rotationSign; // flips sign on each loop
				}
				// unflipped top left corner, used as the base for all corners
				int topLeftX = cTopLeftX;
				int topLeftY = cTopLeftY;
				// The multiply runs before the shift: newWidth 160 and value 1023 give (20 * 1023)
				// >> 10 = 19, and inverseDisplacement is 20 - 19 = 1. Once done, the base value is
				// used, so the corners settle at that offset.
				int displacement = ( newWidth >> 3 ) * ( done ? DISPLACEMENT_BASE : displacementX.getValue() ) >> 10;
				// Example: value 1023 and newHeight 100 give (1023 * 100) >> 10 = 99.
				int rotation = ( done ? DISPLACEMENT_BASE : rotationY.getValue() ) * newHeight >> 10;
				int inverseDisplacement = ( newWidth >> 3 ) - displacement;	
				
				// The branches mirror each other: one edge widens by the offset on both sides
				// while the other narrows by the same amount. displacementSign picks the offset or
				// its complement within an eighth of the width.
				if ( rotationSign )
				{
					// top edge fans out
					cTopLeftX = topLeftX + ( displacementSign ? -displacement : -inverseDisplacement );
					cTopRightX = topLeftX + newWidth + ( displacementSign ? displacement : inverseDisplacement );
					
					// bottom edge squeezes in
					cBottomLeftX = topLeftX + ( displacementSign ? displacement : inverseDisplacement );
					cBottomRightX = topLeftX + newWidth + ( displacementSign ? -displacement : -inverseDisplacement );
				}
				else
				{
					// top edge squeezes in
					cTopLeftX = topLeftX + ( displacementSign ? displacement : inverseDisplacement );
					cTopRightX = topLeftX + newWidth + ( displacementSign ? -displacement : -inverseDisplacement );

					// bottom edge fans out
					cBottomLeftX = topLeftX + ( displacementSign ? -displacement : -inverseDisplacement );
					cBottomRightX = topLeftX + newWidth + ( displacementSign ? displacement : inverseDisplacement );
				}
				
				// rotationSign swaps the vertical offsets of the top and bottom edges. With
				// newHeight 100 and rotation 99, a true sign puts the top edge 99 below the
				// unflipped top and the bottom edge 1 below it.
				cTopLeftY = topLeftY + ( rotationSign ? rotation : ( newHeight - rotation ) );
				cTopRightY = cTopLeftY;
				cBottomLeftY = topLeftY + ( rotationSign ? ( newHeight - rotation ) : rotation );
				cBottomRightY = cBottomLeftY;
			}
		}

		// Once true, later calls change nothing and keep returning true.
		return done;
	}
}
