/*
 * Holds an LCDUI image together with a logical size. load decodes a PNG resource and resamples it
 * by Painter's scale factors, while width and height keep the unscaled source dimensions. scale
 * makes resized copies by area averaging and keeps the logical size unchanged. crop cuts a pixel
 * region and shrinks the logical size in proportion, so callers can keep laying out in unscaled
 * units.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class Bitmap {
   public Image image;
   private short width;
   private short height;

   public static Bitmap load(String path) {
      Bitmap image = null;
      try {
         // The stream is closed only after a successful decode. An IOException skips the rest and
         // null is returned.
         final InputStream stream = Bitmap.class.getResourceAsStream(path);
         final Image img = Image.createImage(stream);
         stream.close();
         image = new Bitmap((short)img.getWidth(), (short)img.getHeight(), img);
      }
      catch (IOException ex2) {
         ex2.printStackTrace();
      }
      if (image != null) {
         // Example: a 40x20 PNG with both scale factors at 1.5 becomes a 60x30 image, while
         // getWidth still reports 40.
         image = image.scale((int)(image.width * Painter.scaleX), (int)(image.height * Painter.scaleY));
      }
      return image;
   }

   private Bitmap(short width, short height, Image image) {
      this.image = null;
      this.width = width;
      this.height = height;
      this.image = image;
   }

   public final short getWidth() {
      return this.width;
   }

   public final short getHeight() {
      return this.height;
   }

   // Area-averaging resample in 1/16 pixel steps, colours weighted by alpha
   public final Bitmap scale(int scaledWidth, int scaledHeight) {
      final int w = this.image.getWidth();
      final int h = this.image.getHeight();
      // When the size already matches, this same object is returned rather than a copy.
      if (w == scaledWidth && h == scaledHeight) {
         return this;
      }
      final int buffer[] = new int[w * h];
      this.image.getRGB(buffer, 0, w, 0, 0, w, h);
      final int tmpBuffer[] = new int[scaledWidth * scaledHeight];
      // Source coordinates are counted in sixteenths of a pixel so that partial pixel coverage can
      // be weighted.
      final int cx = 16;
      final int cy = 16;
      final int oh = h * cy;
      final int ow = w * cx;
      int y = 0;
      final int dx[] = new int[scaledWidth + 1];
      final int dlx[] = new int[scaledWidth];
      final int drx[] = new int[scaledWidth];
      for (int idx = 0; idx <= scaledWidth; ++idx) {
         // dx[i] is where destination column i starts, in source sixteenths. Example: scaling 3
         // source columns to 2 gives ow=48 and dx={0,24,48}.
         dx[idx] = ow * idx / scaledWidth;
      }
      for (int idx = 0; idx < scaledWidth; ++idx) {
         // These are the weights of the partial first and last source columns. For column 0 in the
         // example above, dlx=16 and drx=8, so source column 0 counts 16 and column 1 counts 8.
         dlx[idx] = 16 - dx[idx] % 16;
         drx[idx] = dx[idx + 1] % 16;
      }
      final int dy[] = new int[scaledHeight + 1];
      for (y = 0; y <= scaledHeight; ++y) {
         dy[y] = oh * y / scaledHeight;
      }
      y = 0;
      while (y < scaledHeight) {
         final int y1 = dy[y];
         final int y2 = dy[y + 1];
         // These are the first and last source rows touched. At the bottom edge iy2 can equal h.
         final int iy1 = y1 >>> 4;
         final int iy2 = y2 >>> 4;
         final int wty = 16 - y1 % 16;
         final int wby = y2 % 16;
         int x = 0;
         while (x < scaledWidth) {
            final int x1 = dx[x];
            final int x2 = dx[x + 1];
            final int ix1 = x1 >>> 4;
            final int ix2 = x2 >>> 4;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            int denom = 0;
            int yy = iy1;
            while (yy <= iy2) {
               int wy = 16;
               // When a destination row falls inside a single source row, the whole span is used
               // as the weight.
               if (iy1 == iy2) {
                  wy = y2 - y1;
               }
               else if (yy == iy1) {
                  wy = wty;
               }
               else if (yy == iy2) {
                  wy = wby;
               }
               // At the far edge the extra row or column reached has weight 0. Skipping zero
               // weights therefore keeps index h or w from ever being read; in the example, column
               // 3 gets drx=0.
               if (wy != 0) {
                  for (int xx = ix1; xx <= ix2; ++xx) {
                     int wx = 16;
                     if (ix1 == ix2) {
                        wx = x2 - x1;
                     }
                     else if (xx == ix1) {
                        wx = dlx[x];
                     }
                     else if (xx == ix2) {
                        wx = drx[x];
                     }
                     if (wx != 0) {
                        final int weight = wx * wy;
                        denom += weight;
                        final int c = buffer[xx + yy * w];
                        final int alpha = c >>> 24;
                        // Fully transparent pixels still add to denom but not to the colour sums,
                        // so they lower alpha without darkening the colour.
                        if (alpha != 0) {
                           a += weight * alpha;
                           final int red = c >>> 16 & 0xFF;
                           final int green = c >>> 8 & 0xFF;
                           final int blue = c & 0xFF;
                           r += weight * alpha * red;
                           g += weight * alpha * green;
                           b += weight * alpha * blue;
                        }
                     }
                  }
               }
               ++yy;
            }
            // Colour is the alpha-weighted mean, divided by alphaSum, and alpha is the plain
            // weighted mean, divided by denom. A region with no visible pixels stays 0, which is
            // fully transparent.
            if (a > 0) {
               final int alphaSum = a;
               a = alphaSum / denom;
               r /= alphaSum;
               g /= alphaSum;
               b /= alphaSum;
            }
            tmpBuffer[x + y * scaledWidth] = (a << 24 | r << 16 | g << 8 | b);
            ++x;
         }
         ++y;
      }
      // Keeps the original logical width and height; only the pixel data changes.
      return new Bitmap(this.width, this.height, Image.createRGBImage(tmpBuffer, scaledWidth, scaledHeight, true));
   }

   public final Bitmap crop(int sx, int sy, int w, int h) {
      // The arguments are in image pixels, and the logical size is scaled back in proportion.
      // Example: with a logical width of 100, an image width of 200 and w=50, the new logical
      // width is 25.
      return new Bitmap((short)(this.width * w / this.image.getWidth()), (short)(this.height * h / this.image.getHeight()), Image.createImage(this.image, sx, sy, w, h, 0));
   }
}
