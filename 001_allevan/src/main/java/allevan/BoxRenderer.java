package allevan;

import java.util.Random;

public interface BoxRenderer {
   void renderForeground(Box2 widget, Painter lc, int _c);

   default void renderBackground(Box2 b, Painter lc, int _c) {
   }

   default void renderLayout(Box2 b, Painter lc, int _c) {
      // Passes on the widget's own bounds.
      renderLayoutBounds(b, lc, b.getX(_c), b.getY(_c), b.getWidth(_c), b.getHeight(_c), _c);
   }

   // Draws a vertical strip: fixed 20-unit top and bottom caps with a stretched middle.
   static void paint(Painter lc, String resource, float x, float y, float w, float h, int _c) {
      ImageSource src = lc.getImage(resource, _c);
      ImageSource top = src.subImage(0.0F, 0.0F, src.getWidth(_c), 20.0F, _c);
      float yy = lc.toPixelY(y, _c);
      float topH = lc.toPixelHeight(20.0F, _c);
      lc.drawImage(top, lc.toPixelX(x, _c), yy, lc.toPixelWidth(w, _c), topH, _c);
      if (h > 80.0F) {
         ImageSource middle = src.subImage(0.0F, 20.0F, src.getWidth(_c), src.getHeight(_c) - 20.0F - 20.0F, _c);
         lc.drawImage(middle, lc.toPixelX(x, _c), yy + topH, lc.toPixelWidth(w, _c), lc.toPixelHeight(h - 20.0F - 20.0F, _c), _c);
      } else {
         // For short strips the middle source slice is h minus both 20-unit caps, clamped to at
         // least 1 so subImage never gets a zero or negative height. For example, h = 30 gives
         // max(-10, 1) = 1.
         ImageSource middle = src.subImage(0.0F, 20.0F, src.getWidth(_c), Math.max(h - 20.0F - 20.0F, 1.0F), _c);
         lc.drawImage(middle, lc.toPixelX(x, _c), yy + topH, lc.toPixelWidth(w, _c), lc.toPixelHeight(h - 20.0F - 20.0F, _c), _c);
      }

      // The bottom cap is always the last 20 source units of the image.
      ImageSource bottom = src.subImage(0.0F, src.getHeight(_c) - 20.0F, src.getWidth(_c), 20.0F, _c);
      lc.drawImage(bottom, lc.toPixelX(x, _c), yy + lc.toPixelHeight(h - 20.0F, _c), lc.toPixelWidth(w, _c), topH, _c);
   }

   // Draws the image as a nine-slice grid whose cells are a third of the image's size.
   static void paint(Painter lc, ImageSource src, float x, float y, float w, float h, int _c) {
      float thirdW = src.getWidth(_c) / 3.0F;
      float thirdH = src.getHeight(_c) / 3.0F;
      // These are the stretched middle width and height in layout units. For a 30x30 image and w =
      // 50, thirdW = 10 and m = 30. When m or n is not positive, the matching middle cells are
      // skipped.
      float m = w - thirdW - thirdW;
      float n = h - thirdH - thirdH;
      float xx = lc.toPixelX(x, _c);
      float yy = lc.toPixelY(y, _c);
      float wpx = lc.toPixelWidth(thirdW, _c);
      float hpx = lc.toPixelHeight(thirdH, _c);
      // mpx is the middle height in pixels and npx is the middle width in pixels.
      float mpx = lc.toPixelHeight(n, _c);
      float npx = lc.toPixelWidth(m, _c);
      ImageSource TL = src.subImage(0.0F, 0.0F, thirdW, thirdH, _c);
      lc.drawImage(TL, xx, yy, wpx, hpx, _c);
      if (m > 0.0F) {
         ImageSource T = src.subImage(thirdW, 0.0F, thirdW, thirdH, _c);
         lc.drawImage(T, xx + wpx, yy, npx, hpx, _c);
      }

      ImageSource TR = src.subImage(src.getWidth(_c) - thirdW, 0.0F, thirdW, thirdH, _c);
      lc.drawImage(TR, xx + wpx + npx, yy, wpx, hpx, _c);
      if (n > 0.0F) {
         ImageSource L = src.subImage(0.0F, thirdH, thirdW, thirdH, _c);
         lc.drawImage(L, xx, yy + hpx, wpx, mpx, _c);
         if (m > 0.0F) {
            ImageSource C = src.subImage(thirdW, thirdH, thirdW, thirdH, _c);
            lc.drawImage(C, xx + wpx, yy + hpx, npx, mpx, _c);
         }

         ImageSource R = src.subImage(src.getWidth(_c) - thirdW, thirdH, thirdW, thirdH, _c);
         lc.drawImage(R, xx + wpx + npx, yy + hpx, wpx, mpx, _c);
      }

      ImageSource BL = src.subImage(0.0F, thirdH + thirdH, thirdW, thirdH, _c);
      lc.drawImage(BL, xx, yy + hpx + mpx, wpx, hpx, _c);
      if (m > 0.0F) {
         ImageSource B = src.subImage(thirdW, thirdH + thirdH, thirdW, thirdH, _c);
         lc.drawImage(B, xx + wpx, yy + hpx + mpx, npx, hpx, _c);
      }

      ImageSource BR = src.subImage(src.getWidth(_c) - thirdW, thirdH + thirdH, thirdW, thirdH, _c);
      lc.drawImage(BR, xx + wpx + npx, yy + hpx + mpx, wpx, hpx, _c);
   }

   // Fills the area with a colour derived from the widget's hash code.
   static void renderLayoutBounds(Box2 widget, Painter lc, float x, float y, float w, float h, int _c) {
      float w2 = 0.5F;
      // Seeding with the hash code gives the same widget the same colour on every frame, as long
      // as its hash code is stable. Alpha is fixed at half.
      Random random = new Random(widget.hashCode());
      Color2 color = new Color2(random.nextFloat(), random.nextFloat(), random.nextFloat(), w2, _c);
      lc.setColor(color, _c);
      lc.fillRect(x, y, w, h, _c);
   }

   // Draws a horizontal three-part strip: fixed-width end caps with a stretched middle.
   static void paint(float x, float _y, Box2 widget, Painter lc, ImageSource image, int _c) {
      float width = image.getWidth(_c);
      float height = image.getHeight(_c);
      // The first argument is the total width and the second is the width of each end cap. Both
      // caps must fit: width 50 with caps of 20 leaves a middle of 10.
      if (x - _y - _y < 0.0F) {
         // Too narrow for both caps: draw the image in one piece.
         lc.drawImageRaw(image, widget.getX(_c), widget.getY(_c), x, height, _c);
      } else {
         float cornerWidth = lc.toPixelX(widget.getX(_c), _c);  // Left edge in pixels.

         lc.drawImage(image.subImage(0.0F, 0.0F, _y, height, _c), cornerWidth, lc.toPixelY(widget.getY(_c), _c), lc.toPixelWidth(_y, _c), lc.toPixelHeight(widget.getHeight(_c), _c), _c);
         float edgeDistance = x - _y - _y;
         if (edgeDistance > 0.0F) {
            lc.drawImage(image.subImage(_y, 0.0F, _y, height, _c), cornerWidth + lc.toPixelWidth(_y, _c), lc.toPixelY(widget.getY(_c), _c), lc.toPixelWidth(edgeDistance, _c), lc.toPixelHeight(widget.getHeight(_c), _c), _c);
         } else {
            // Only reached when the middle width is exactly 0. It keeps the right cap placed
            // directly after the left one.
            edgeDistance = 0.0F;
         }

         lc.drawImage(image.subImage(image.getWidth(_c) - _y, 0.0F, _y, height, _c), cornerWidth + lc.toPixelWidth(_y, _c) + lc.toPixelWidth(edgeDistance, _c), lc.toPixelY(widget.getY(_c), _c), lc.toPixelWidth(_y, _c), lc.toPixelHeight(widget.getHeight(_c), _c), _c);
      }
   }

   static void paint(float _y, Box2 widget, Painter lc, ImageSource image, int _c) {
      // The caps are each a third of the image's width, and the first argument becomes the total
      // width.
      paint(_y, image.getWidth(_c) / 3.0F, widget, lc, image, _c);
   }
}
