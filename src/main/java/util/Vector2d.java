/*
 * Mutable 2D vector of doubles with dot and cross products, length, and in-place scaling and
 * normalizing; Utils.getAngle measures the angle between two of them.
 */
package util;

public class Vector2d
{
	private double mX = 0.0;
	private double mY = 0.0;
	
	public Vector2d(double x, double y)
	{
		mX = x;
		mY = y;
	}
	
	public double cross(Vector2d v)
	{
		return (getX() * v.getY()) - (getY() * v.getX());
	}
	
	public double dot(Vector2d v)
	{
		return (getX() * v.getX()) + (getY() * v.getY());
	}
	
	public double getX()
	{
		return mX;
	}

	public double getY()
	{
		return mY;
	}

	public double length()
	{
		return Math.sqrt((mX * mX) + (mY * mY));
	}

	/**
	 * A length within 1e-6 of zero only logs to standard error and leaves the vector unchanged.
	 */
	public void normalize()
	{
		double length = length();
		if (Utils.areNearEqual(length, 0.0))
		{
			System.err.println("Vector2d.normalize(): vector can't be normalized because its length is 0.0");
		}
		else
		{
			mX /= length; 
			mY /= length; 
		}
	}

	public void scale(double scalar)
	{
		mX *= scalar; 
		mY *= scalar; 
	}

	public void setX(double x)
	{
		mX = x;
	}
	
	public void setY(double y)
	{
		mY = y;
	}
}
