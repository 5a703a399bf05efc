/*
 * Paints box widgets through a Painter, with helpers that slice an ImageSource into fixed caps and
 * stretched middles. Implementers must supply the foreground; the background does nothing by
 * default, and the layout pass fills the widget's bounds with a translucent colour seeded from its
 * hash code. Each call passes the same int key on to Box2, Painter and ImageSource. The paint
 * helpers turn layout coordinates into pixels with the painter's toPixel methods, except the
 * too-narrow case of the horizontal strip, which uses drawImageRaw.
 */
package allevan;

import java.util.Random;

public interface BoxRenderer {
   /**
    * The only abstract method, so each implementation must draw the widget's content itself.
    */
   void renderForeground(Box2 widget, Painter painter, int key);

   default void renderBackground(Box2 widget, Painter painter, int key) {
   }

   default void renderLayout(Box2 widget, Painter painter, int key) {
      // Uses the widget's own position and size, so the debug fill covers exactly the widget.
      renderLayoutBounds(widget, painter, widget.getX(key), widget.getY(key), widget.getWidth(key), widget.getHeight(key), key);
   }

   // Draws a vertical strip: fixed 20-unit top and bottom caps with a stretched middle.
   static void paint(Painter painter, String resource, float x, float y, float w, float h, int key) {
      ImageSource src = painter.getImage(resource, key);
      // The cap is taken as the top 20 units of the source image, across its full width.
      ImageSource top = src.subImage(0.0F, 0.0F, src.getWidth(key), 20.0F, key);
      float yy = painter.toPixelY(y, key);
      // topH is computed once and reused as the height of the bottom cap.
      float topH = painter.toPixelHeight(20.0F, key);
      painter.drawImage(top, painter.toPixelX(x, key), yy, painter.toPixelWidth(w, key), topH, key);
      // Above 80 the middle source is the whole band between the two caps. Otherwise the source
      // height follows h instead, clamped to at least 1: h = 50 takes a 10-unit slice, and h = 30
      // takes 1. Both branches stretch the slice to h - 40 layout units.
      if (h > 80.0F) {
         ImageSource middle = src.subImage(0.0F, 20.0F, src.getWidth(key), src.getHeight(key) - 20.0F - 20.0F, key);
         painter.drawImage(middle, painter.toPixelX(x, key), yy + topH, painter.toPixelWidth(w, key), painter.toPixelHeight(h - 20.0F - 20.0F, key), key);
      } else {
         ImageSource middle = src.subImage(0.0F, 20.0F, src.getWidth(key), Math.max(h - 20.0F - 20.0F, 1.0F), key);
         painter.drawImage(middle, painter.toPixelX(x, key), yy + topH, painter.toPixelWidth(w, key), painter.toPixelHeight(h - 20.0F - 20.0F, key), key);
      }

      ImageSource bottom = src.subImage(0.0F, src.getHeight(key) - 20.0F, src.getWidth(key), 20.0F, key);
      // The bottom cap starts at y + (h - 20), so its lower edge meets y + h. Its source is the
      // image's last 20 units.
      painter.drawImage(bottom, painter.toPixelX(x, key), yy + painter.toPixelHeight(h - 20.0F, key), painter.toPixelWidth(w, key), topH, key);
   }

   // Draws the image as a nine-slice grid whose cells are a third of the image's size.
   static void paint(Painter painter, ImageSource src, float x, float y, float w, float h, int key) {
      // For a 30x30 image, each third is 10, so every source cell is 10x10.
      float thirdW = src.getWidth(key) / 3.0F;
      float thirdH = src.getHeight(key) / 3.0F;
      // These are the stretched middle width and height in layout units. For a 30x30 image and w =
      // 50, thirdW = 10 and middleW = 30. When middleW or middleH is not positive, the matching
      // middle cells are skipped.
      float middleW = w - thirdW - thirdW;
      float middleH = h - thirdH - thirdH;
      float xx = painter.toPixelX(x, key);
      float yy = painter.toPixelY(y, key);
      float wpx = painter.toPixelWidth(thirdW, key);
      float hpx = painter.toPixelHeight(thirdH, key);
      // middleHpx is the middle height in pixels and middleWpx is the middle width in pixels.
      float middleHpx = painter.toPixelHeight(middleH, key);
      float middleWpx = painter.toPixelWidth(middleW, key);
      // The four corners are drawn in every case at one third of the image size. Only the edge and
      // centre cells depend on middleW and middleH.
      ImageSource TL = src.subImage(0.0F, 0.0F, thirdW, thirdH, key);
      painter.drawImage(TL, xx, yy, wpx, hpx, key);
      if (middleW > 0.0F) {
         ImageSource T = src.subImage(thirdW, 0.0F, thirdW, thirdH, key);
         painter.drawImage(T, xx + wpx, yy, middleWpx, hpx, key);
      }

      // The source x of width - thirdW equals 2 * thirdW, so the right column is the image's last
      // third.
      ImageSource TR = src.subImage(src.getWidth(key) - thirdW, 0.0F, thirdW, thirdH, key);
      painter.drawImage(TR, xx + wpx + middleWpx, yy, wpx, hpx, key);
      if (middleH > 0.0F) {
         ImageSource L = src.subImage(0.0F, thirdH, thirdW, thirdH, key);
         painter.drawImage(L, xx, yy + hpx, wpx, middleHpx, key);
         if (middleW > 0.0F) {
            ImageSource C = src.subImage(thirdW, thirdH, thirdW, thirdH, key);
            painter.drawImage(C, xx + wpx, yy + hpx, middleWpx, middleHpx, key);
         }

         ImageSource R = src.subImage(src.getWidth(key) - thirdW, thirdH, thirdW, thirdH, key);
         painter.drawImage(R, xx + wpx + middleWpx, yy + hpx, wpx, middleHpx, key);
      }

      // The bottom row sits below the top row and the stretched middle height, at yy + hpx +
      // middleHpx.
      ImageSource BL = src.subImage(0.0F, thirdH + thirdH, thirdW, thirdH, key);
      painter.drawImage(BL, xx, yy + hpx + middleHpx, wpx, hpx, key);
      if (middleW > 0.0F) {
         ImageSource B = src.subImage(thirdW, thirdH + thirdH, thirdW, thirdH, key);
         painter.drawImage(B, xx + wpx, yy + hpx + middleHpx, middleWpx, hpx, key);
      }

      ImageSource BR = src.subImage(src.getWidth(key) - thirdW, thirdH + thirdH, thirdW, thirdH, key);
      painter.drawImage(BR, xx + wpx + middleWpx, yy + hpx + middleHpx, wpx, hpx, key);
   }

   // Fills the area with a colour derived from the widget's hash code.
   static void renderLayoutBounds(Box2 widget, Painter painter, float x, float y, float w, float h, int key) {
      float alpha = 0.5F;
      // A Random seeded with the hash code yields the same three floats each time, so a given
      // widget keeps one colour from frame to frame. Each component lies in [0, 1).
      Random random = new Random(widget.hashCode());
      Color2 color = new Color2(random.nextFloat(), random.nextFloat(), random.nextFloat(), alpha, key);
      painter.setColor(color, key);
      painter.fillRect(x, y, w, h, key);
   }

   // Draws a horizontal three-part strip: fixed-width end caps with a stretched middle.
   static void paint(float totalWidth, float capWidth, Box2 widget, Painter painter, ImageSource image, int key) {
      float height = image.getHeight(key);
      // With totalWidth = 20 and capWidth = 12, 20 - 24 = -4, so the image is drawn unsliced.
      if (totalWidth - capWidth - capWidth < 0.0F) {
         // Too narrow for both caps: draw the image in one piece.
         painter.drawImageRaw(image, widget.getX(key), widget.getY(key), totalWidth, height, key);
      } else {
         float left = painter.toPixelX(widget.getX(key), key);  // Left edge in pixels.

         // The cap's source height is the image height, but it is drawn at the widget's height.
         painter.drawImage(image.subImage(0.0F, 0.0F, capWidth, height, key), left, painter.toPixelY(widget.getY(key), key), painter.toPixelWidth(capWidth, key), painter.toPixelHeight(widget.getHeight(key), key), key);
         float middleWidth = totalWidth - capWidth - capWidth;
         if (middleWidth > 0.0F) {
            // One capWidth-wide slice next to the left cap is stretched across middleWidth.
            painter.drawImage(image.subImage(capWidth, 0.0F, capWidth, height, key), left + painter.toPixelWidth(capWidth, key), painter.toPixelY(widget.getY(key), key), painter.toPixelWidth(middleWidth, key), painter.toPixelHeight(widget.getHeight(key), key), key);
         } else {
            // A zero middle makes the right cap start directly after the left cap.
            middleWidth = 0.0F;
         }

         painter.drawImage(image.subImage(image.getWidth(key) - capWidth, 0.0F, capWidth, height, key), left + painter.toPixelWidth(capWidth, key) + painter.toPixelWidth(middleWidth, key), painter.toPixelY(widget.getY(key), key), painter.toPixelWidth(capWidth, key), painter.toPixelHeight(widget.getHeight(key), key), key);
      }
   }

   static void paint(float totalWidth, Box2 widget, Painter painter, ImageSource image, int key) {
      // The caps are a third of the image width: a 30-wide image gives 10-unit caps, and the
      // middle slice is the centre third.
      paint(totalWidth, image.getWidth(key) / 3.0F, widget, painter, image, key);
   }
}
