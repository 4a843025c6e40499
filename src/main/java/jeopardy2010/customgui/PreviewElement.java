/*
 * Component that shows one gob centred in its box and precomputes the draw position from the box
 * size, the gob size and the gob's offsets.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Constants;

import jg.Gob;

public class PreviewElement extends Component implements Constants{
   
   Gob gob;
   public int drawPosX, drawPosY;
   
   public PreviewElement( int x, int y, int w, int h, Gob gob ) {
      this.gob = gob;
      type = 19;
      setSize( w, h );
      setPosition( x, y );
      // A 20x20 gob with zero offsets in a 40x40 box at (0,0) is drawn at (10,10).
      drawPosX = x - gob.offsetX + ( ( w - gob.width ) >> 1);
      drawPosY = y - gob.offsetY + ( ( h - gob.height ) >> 1 );
   }

   public Gob getGob(){return gob;}
   
      
   @Override
   public void setPosition( int x, int y )
   {
      // Uses the stored box size, so setSize must come first, as it does in the constructor.
      this.drawPosX = x - gob.offsetX + ( ( width - gob.width ) >> 1);
      this.drawPosY = y - gob.offsetY + ( ( height - gob.height ) >> 1 );
      super.setPosition( x, y );
   }
}
