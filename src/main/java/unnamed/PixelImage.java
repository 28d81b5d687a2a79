/*
 * Wraps a MIDP Image together with a pending rotation transform, a lazily computed opacity flag, a
 * lazily created drawing canvas and a cache of scaled copies. The factories build images from
 * paths, streams, bytes, pixels or sizes, and retry once after garbage collection when memory runs
 * out. rotate handles right angles with a transform code alone and resamples pixels for other
 * angles. getScaled and resize resample by nearest neighbour through scalePixels, which reads rows
 * through readPixels, and drawTo applies the stored transform.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PixelImage {
   private Image image;
   private int transform;
   /**
    * Set once checkOpaque has scanned the pixels, so later isOpaque calls reuse the stored result.
    */
   private boolean opaqueChecked = false;
   private boolean opaque;
   private Graphics2 canvas;
   /**
    * Scaled copies keyed by Size and filled by getScaled, so repeated requests for one size reuse
    * a single copy.
    */
   private Hashtable scaleCache;

   PixelImage(Image image) {
      this.image = image;
   }

   final PixelImage getCached(Size size) {
      if (this.scaleCache != null) {
         Object cached;
         if ((cached = this.scaleCache.get(size)) != null) {
            return (PixelImage)cached;
         }
      }

      return null;
   }

   final void putCached(Size size, PixelImage scaled) {
      if (this.scaleCache == null) {
         this.scaleCache = new Hashtable();
      }

      this.scaleCache.put(size, scaled);
   }

   public PixelImage rotate(int degrees) {
      PixelImage result;
      int transformCode = 0;
      // Right angles reuse the same Image and only change the transform applied by drawTo.
      if (degrees % 90 == 0) {
         transformCode = this.toTransformCode(degrees);
         result = new PixelImage(this.image);
      } else {
         // Above 90 degrees the whole right angles go into the transform and only the remainder is
         // resampled: 135 becomes the code for 90 plus 45 degrees of pixel rotation. Angles below
         // 90, such as 45 or negative ones, keep transform 0.
         if (degrees > 90) {
            int rightAngles = degrees - degrees % 90;
            transformCode = this.toTransformCode(rightAngles);
            degrees -= rightAngles;
         }

         int width = this.image.getWidth();
         int height = this.image.getHeight();
         int[] source = new int[width * height];
         int[] rotated = new int[source.length];
         this.image.getRGB(source, 0, width, 0, 0, width, height);
         int centerX = width / 2;
         int centerY = height / 2;
         ScalarValue angle = ScalarValue.toRadians(new ScalarValue(-degrees));
         ScalarValue cos = ScalarValue.cos(angle);
         ScalarValue sin = ScalarValue.sin(angle);

         int sourceIndex;
         int y;
         // Each destination pixel is mapped back by rotating through minus the angle about the
         // centre and taking the nearest source pixel. Destinations whose source falls outside the
         // image stay 0, which is fully transparent in the alpha image.
         for(int x = 0; x < width; ++x) {
            for(y = 0; y < height; ++y) {
               int sourceX = toSourceIndex(cos.multiply(new ScalarValue(x - centerX)).subtract(sin.multiply(new ScalarValue(y - centerY))).add(new ScalarValue(centerX)));
               int sourceY = toSourceIndex(sin.multiply(new ScalarValue(x - centerX)).add(cos.multiply(new ScalarValue(y - centerY))).add(new ScalarValue(centerY)));
               if (sourceX >= 0 && sourceY >= 0 && sourceX < width && sourceY < height && (sourceIndex = sourceX + sourceY * width) >= 0 && sourceIndex < rotated.length) {
                  rotated[x + y * width] = source[sourceIndex];
               }
            }
         }

         result = new PixelImage(Image.createRGBImage(rotated, width, height, true));
      }

      result.transform = transformCode;
      return result;
   }

   // Rounds to the nearest whole value
   private static int toSourceIndex(ScalarValue value) {
      // Ties round up: for 2.5, ceil 3 and floor 2 are both 0.5 away, so 3 is chosen; for 2.3, 2
      // is chosen.
      ScalarValue floor = ScalarValue.floor(value);
      ScalarValue ceil;
      return (ceil = ScalarValue.ceil(value)).subtract(value).lessOrEqual(value.subtract(floor)) ? (int)ceil.value() : (int)floor.value();
   }

   /**
    * Adds the rotation already held in this.transform to degrees, then maps the total modulo 360
    * to the MIDP Sprite codes 0, 5, 3 and 6 for 0, 90, 180 and 270 degrees. Code 3 falls through
    * to the break after adding 180. For example, an image holding code 5 rotated by 180 totals 270
    * and yields 6.
    */
   private int toTransformCode(int degrees) {
      switch (this.transform) {
         case 3:
            degrees += 180;
         case 4:
         default:
            break;
         case 5:
            degrees += 90;
            break;
         case 6:
            degrees += 270;
      }

      switch (degrees % 360 / 90) {
         case 0:
            return 0;
         case 1:
            return 5;
         case 2:
            return 3;
         case 3:
            return 6;
         default:
            // Negative totals such as -90 give a negative quotient and end here.
            throw new IllegalArgumentException("Fast rotate can't handle degrees = " + degrees);
      }
   }

   public static PixelImage fromPath(String path) throws IOException {
      try {
         return new PixelImage(Image.createImage(path));
      } catch (OutOfMemoryError e) {
         System.gc();
         System.gc();
         return new PixelImage(Image.createImage(path));
      }
   }

   public static PixelImage fromStream(InputStream stream) throws IOException {
      try {
         return new PixelImage(Image.createImage(stream));
      } catch (OutOfMemoryError e) {
         System.gc();
         System.gc();
         return new PixelImage(Image.createImage(stream));
      }
   }

   public static PixelImage fromPixels(int[] pixels, int width, int height) {
      try {
         PixelImage created;
         (created = new PixelImage(Image.createRGBImage(pixels, width, height, true))).checkOpaque(pixels);
         return created;
      } catch (OutOfMemoryError e) {
         System.gc();
         System.gc();
         return new PixelImage(Image.createRGBImage(pixels, width, height, true));
      }
   }

   public static PixelImage create(int width, int height) {
      try {
         return new PixelImage(Image.createImage(width, height));
      } catch (OutOfMemoryError e) {
         System.gc();
         System.gc();
         return new PixelImage(Image.createImage(width, height));
      }
   }

   public static PixelImage fromBytes(byte[] data, int offset, int length) {
      try {
         return new PixelImage(Image.createImage(data, offset, length));
      } catch (OutOfMemoryError e) {
         System.gc();
         System.gc();
         return new PixelImage(Image.createImage(data, offset, length));
      }
   }

   public Graphics2 getCanvas() {
      // The canvas is created once around this image's Graphics, and MIDP gives Graphics only for
      // mutable images such as those from create.
      if (this.canvas == null) {
         this.canvas = new Graphics2();
         this.canvas.setGraphics(this.image.getGraphics());
      }

      return this.canvas;
   }

   public int getWidth() {
      return this.image.getWidth();
   }

   public int getHeight() {
      return this.image.getHeight();
   }

   /**
    * Draws with the stored transform, so right-angle rotations take effect here.
    */
   void drawTo(Graphics2 target, int x, int y) {
      target.drawImage(this.image, x, y, this.transform);
   }

   void readPixels(int[] buffer, int offset, int scanLength, int x, int y, int width, int height) {
      this.image.getRGB(buffer, 0, scanLength, 0, y, width, height);
   }

   public int[] getPixels() {
      int width = this.getWidth();
      int height = this.getHeight();
      int[] pixels = new int[width * height];
      this.readPixels(pixels, 0, width, 0, 0, width, height);
      return pixels;
   }

   public PixelImage getScaled(int width, int height) {
      // A matching size returns this object itself, not a copy.
      if (width == this.image.getWidth() && height == this.image.getHeight()) {
         return this;
      } else {
         Size size = new Size(width, height);
         PixelImage scaled;
         if ((scaled = this.getCached(size)) != null) {
            return scaled;
         } else {
            (scaled = new PixelImage(this.image)).resize(width, height);
            scaled.transform = this.transform;
            this.putCached(size, scaled);
            return scaled;
         }
      }
   }

   public void resize(int width, int height) {
      int oldWidth = this.image.getWidth();
      int oldHeight = this.image.getHeight();
      if (oldWidth != width || oldHeight != height) {
         // Scratch buffer for one source row, refilled by scalePixels for each destination row.
         int rowLength = oldWidth;
         int[] scaled = new int[width * height];
         boolean allOpaque = this.scalePixels(oldWidth, oldHeight, height, width, new int[rowLength], scaled);
         this.opaque = allOpaque;
         // A fully opaque result is drawn into a mutable image without alpha processing; otherwise
         // an alpha RGB image keeps transparency.
         if (allOpaque) {
            this.image = Image.createImage(width, height);
            Graphics graphics;
            (graphics = this.image.getGraphics()).drawRGB(scaled, 0, width, 0, 0, width, height, false);
         } else {
            this.image = Image.createRGBImage(scaled, width, height, true);
         }
      }

   }

   // Nearest-neighbour scaling with 16.16 fixed-point steps
   final boolean scalePixels(int srcWidth, int srcHeight, int dstHeight, int dstWidth, int[] row, int[] out) {
      // Steps are source pixels per destination pixel in 16.16 fixed point, and sampling starts
      // half a step in to hit pixel centres. For example, scaling 100 down to 50 wide gives stepX
      // 131072, so srcX runs 1, 3, 5 and so on. Source sizes must stay below 32768 for the shift
      // to fit an int, and a zero destination size divides by zero.
      int stepY = (srcHeight << 16) / dstHeight;
      int stepX = (srcWidth << 16) / dstWidth;
      int posX = stepX / 2;
      int posY = stepY / 2;
      // With a game scale above 65536 the result is marked non-opaque from the start, so resize
      // keeps an alpha image.
      boolean allOpaque = GameManager.getInstance().getScale() <= 65536;

      for(int dstY = 0; dstY < dstHeight; ++dstY) {
         this.readPixels(row, 0, srcWidth, 0, posY >> 16, srcWidth, 1);

         for(int dstX = 0; dstX < dstWidth; ++dstX) {
            int srcX = posX >> 16;
            int target;
            if ((target = dstX + dstY * dstWidth) >= 0 && target < out.length && srcX < row.length) {
               out[target] = row[srcX];
               // Opacity requires every copied pixel to have its top alpha byte equal to 0xFF.
               allOpaque = allOpaque && (row[srcX] & -16777216) == -16777216;
            }

            posX += stepX;
         }

         posY += stepY;
         // posX restarts half a step in for each row.
         posX = stepX / 2;
      }

      this.opaque = allOpaque;
      return allOpaque;
   }

   public boolean supportsAlpha() {
      return false;
   }

   /**
    * Stops at the first pixel whose alpha byte is not 0xFF.
    */
   private void checkOpaque(int[] pixels) {
      if (!this.opaqueChecked) {
         this.opaque = true;

         for(int i = 0; i < pixels.length; ++i) {
            if ((pixels[i] & -16777216) != -16777216) {
               this.opaque = false;
               break;
            }
         }

         this.opaqueChecked = true;
      }

   }

   /**
    * Scans all pixels through getPixels only the first time; later calls return the stored flag.
    */
   public final boolean isOpaque() {
      if (!this.opaqueChecked) {
         this.checkOpaque(this.getPixels());
      }

      return this.opaque;
   }
}
