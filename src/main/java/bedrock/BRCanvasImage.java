/*
 * Caches decoded images by id and draws single cells from them. Each loadImage either decodes the
 * whole raster into one cached Image, or, when skip_singular_raster_load is set, copies each
 * cell's rectangle out of the raster and decodes it on its own, using cell geometry from
 * getImageDimension. drawImageCell then crops the cell out of the single raster with drawRegion,
 * or draws the separately cached cell, as chosen by cache_cell_saved_separately. That flag must
 * therefore match how the image was loaded.
 */
package bedrock;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BRCanvasImage extends BRCanvasImageBase
{
	// ----------------------------------------------------------
	// FIELDS
	// ----------------------------------------------------------
	public static short[] transforms;
	
	// Reset transforms.
	public static void globalStaticReset() {
		transforms = null;
	}

	// CANVAS METHODS---------------------------------------------------------------------------------------------------
	public Image createRGBImage(int[] rgba, int w, int h, boolean a)
	{
		return Image.createRGBImage(rgba, w, h, a);
	}
	
	// Return nonzero if the image is loaded.
	public int currentImageTransforms(int img_id)
	{
		// Returns 255 once any Image array exists for the id, without checking the cells inside
		// it.
		return (cache_images[img_id] != null ? 255 : 0);
	}
	
	// Dimension index 8/9 is the cell's x/y in the raster, 6/7 its width/height.
	public void drawImageCell (Graphics g, int img_id, int cell, int transforms, int origin_x, int origin_y)
	{
		// Separately cached cells are drawn whole at the origin, so the transforms argument only
		// affects the cropped-raster path.
		if(cache_cell_saved_separately[img_id] == false)
		{
			// The region is drawn with the caller's transform; 0 draws it untransformed.
			g.drawRegion(cache_images[img_id][0],
				getImageDimension(img_id, cell, 0, 8),
				getImageDimension(img_id, cell, 0, 9),
				getImageDimension(img_id, cell, 0, 6),
				getImageDimension(img_id, cell, 0, 7), transforms, origin_x, origin_y, Graphics.TOP | Graphics.LEFT);
		} else g.drawImage(cache_images[img_id][cell], origin_x, origin_y, Graphics.TOP | Graphics.LEFT);
	}
	// Loads a 4 bytes per pixel image, either whole or cut into separately cached cells.
	// Dimension index 2/3 is the number of columns/rows of cells.
	public void loadImage(int img_id, byte[] png_obj, int raster_w, int raster_h, int raster_size, boolean skip_singular_raster_load)
	{
		if(skip_singular_raster_load)
		{
			// Cache data array.
			byte [] cache_png_exp = null;
			// The cell count is columns times rows, e.g. 4 columns by 2 rows gives 8 slots.
			int num_cells = (getImageDimension(img_id, 0, 0, 2) * getImageDimension(img_id, 0, 0, 3));
			
			// An existing array is kept, so cells filled earlier are not decoded again.
			if(cache_images[img_id] == null) 
			{	cache_images[img_id] = new Image[num_cells];
			}
			
			// Cut out each cell.
			for(int cell_it = 0; cell_it < num_cells; cell_it++)
			{
				final int WIDTH = getImageDimension(img_id, cell_it, 0, 6);
				final int HEIGHT = getImageDimension(img_id, cell_it, 0, 7);
				
				// Zero-width cells are skipped and their slot stays null.
				if(WIDTH != 0 && cache_images[img_id][cell_it] == null)
				{
					final int X = getImageDimension(img_id, cell_it, 0, 8);
					final int Y = getImageDimension(img_id, cell_it, 0, 9);
					
					// Four bytes per pixel, so a 16 by 8 cell needs 512 bytes.
					cache_png_exp = new byte[WIDTH * 4 * HEIGHT];
					
					for(int all_it = 0; all_it < HEIGHT; all_it++)
					{
						// Row all_it of the cell starts at byte ((Y + all_it) * raster_w + X) * 4;
						// with X=2, Y=1 and raster_w=10 the first row starts at 48.
						System.arraycopy(png_obj, ((Y + all_it) * raster_w + X) * 4, cache_png_exp, all_it * WIDTH * 4, WIDTH * 4);
					}

					cache_images[img_id][cell_it] = pngCreateImage(WIDTH, HEIGHT, cache_png_exp);
				}
			}
		} else if(cache_images[img_id] == null)
		{
			// The whole-raster path loads only when nothing is cached yet for the id.
			cache_images[img_id] = new Image[1];
			cache_images[img_id][0] = pngCreateImage(raster_w, raster_h, png_obj);
		}
	}
	
	// PALETTISED-MODE LOADIMAGE FUNCTION-------------------------------------------------------------------------------
	public void loadImage(int img_id, byte[] pix, byte[] rgba, int raster_w, int raster_h, int raster_size, boolean skip_singular_raster_load)
	{
		// Same cutting as the 4-byte loader, but on one palette index byte per pixel, with rgba
		// passed to every cell as its palette.
		if(skip_singular_raster_load)
		{
			// Cache data array.
			byte [] cache_png_exp = null;
			int num_cells = (getImageDimension(img_id, 0, 0, 2) * getImageDimension(img_id, 0, 0, 3));
			
			if(cache_images[img_id] == null) 
			{	cache_images[img_id] = new Image[num_cells];
			}
			
			// Cut out each cell.
			for(int cell_it = 0; cell_it < num_cells; cell_it++)
			{
				final int WIDTH = getImageDimension(img_id, cell_it, 0, 6);
				final int HEIGHT = getImageDimension(img_id, cell_it, 0, 7);
				
				if(WIDTH != 0 && cache_images[img_id][cell_it] == null)
				{
					final int X = getImageDimension(img_id, cell_it, 0, 8);
					final int Y = getImageDimension(img_id, cell_it, 0, 9);
					
					cache_png_exp = new byte[WIDTH * HEIGHT];
					
					for(int all_it = 0; all_it < HEIGHT; all_it++)
					{
						// Offsets are in single bytes here: X=2, Y=1 and raster_w=10 give 12 for
						// the first row.
						System.arraycopy(pix, (Y + all_it) * raster_w + X, cache_png_exp, all_it * WIDTH, WIDTH);
					}

					cache_images[img_id][cell_it] = pngCreateImage(WIDTH, HEIGHT, 8, rgba, cache_png_exp, false);
				}
			}
		} else if(cache_images[img_id] == null)
		{
			cache_images[img_id] = new Image[1];
			cache_images[img_id][0] = pngCreateImage(raster_w, raster_h, 8, rgba, pix, false);
		}
	}	
}
