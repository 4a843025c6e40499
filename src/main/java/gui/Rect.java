package gui;

/**
 * Una clase que modela un rectangulo. Internamente contiene un punto y un ancho y un alto. Puede modelar un punto y
 * este puede estar en cualquier parte en coordenadas con sentido (positivas o negativas).
 */
public class Rect {
   public int x;

   public int y;

   public int w;

   public int h;

   /**
    * Creates a new instance of Rect. Default values pos = (0, 0); dimmen = (1, 1).
    */
   public Rect() {
      x = 0;
      y = 0;
      w = 1;
      h = 1;
   }

   /**
    * Creates a new instance of Rect.
    *
    * @param x x coordinate of the rectangle.
    * @param y y coordinate of the rectangle.
    * @param w width of the rectangle.
    * @param h height of the rectangle.
    */
   public Rect(int x, int y, int w, int h) {
      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
   }

   /**
    * Creates a new instance of Rect.
    *
    * @param data the rectangle attributes (x, y, width, height)
    */
   public Rect(int[] data) {
      // With fewer than four values every field stays 0, including w and h, unlike the default
      // 1x1.
      if (data.length > 3) {
         x = data[0];
         y = data[1];
         w = data[2];
         h = data[3];
      }
   }

   public Rect(int[] data, int pos) {
      // Only the total length is checked; the four values starting at pos must exist.
      if (data.length > 3) {
         x = data[pos];
         y = data[pos + 1];
         w = data[pos + 2];
         h = data[pos + 3];
      }
   }

   /**
    * Adds the offset values.
    *
    * @param dx x offset to add.
    * @param dy y offset to add.
    */
   public void addOffset(int dx, int dy) {
      x += dx;
      y += dy;
   }

   public void addOffset(Rect offset) {
      x += offset.x;
      y += offset.y;
   }

   /**
    * Checks if a specified point is contained in the rectangle area.
    *
    * @param px x coordinate of the point.
    * @param py y coordinate of the point.
    *
    * @return 'true' if the point coordinates are contained in the area of the rectangle, 'false' otherwise.
    */
   public boolean checkPointInBounds(int px, int py) {
      // Both edges are inclusive: x 0 with w 10 accepts px 0 through 10, eleven columns.
      return (px >= x && px <= x + w && py >= y && py <= y + h);
   }
}
