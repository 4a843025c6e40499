/*
 * Draws and updates a fixed-size title box whose label is positioned from a centre point.
 */
package gui;

import javax.microedition.lcdui.Graphics;

import jg.util.text.RichFont;

public class ScreenTitle extends Component implements Constants {

   private Label     titleLabel;

   public ScreenTitle(RichFont font, String text, int centerX, int centerY) {
	   // Shifts left by half the box width so the box is centred horizontally on centerX; centerY
	   // is passed through unchanged.
	   final int x = centerX-(ButtonsGui.TITLE_BOX_WIDTH>>1);
      setSize(ButtonsGui.TITLE_BOX_WIDTH, ButtonsGui.TITLE_BOX_HEIGHT);

      titleLabel = new Label(font, text, x, centerY, ButtonsGui.TITLE_BOX_WIDTH, ButtonsGui.TITLE_BOX_HEIGHT);

      type = 10;
   }

   
 
   @Override
public void paint(Graphics g) {
      super.paint(g);

      titleLabel.paint(g);
   }

   @Override
   public void update(int deltaTime) {
	   titleLabel.update(deltaTime);
   }

}
