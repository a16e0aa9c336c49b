/*
 * A central static cache for images, sprite sheets, interleaved sequences and slot-to-sheet
 * mappings; init must run before any other call. Region images are cropped from a PNG and stored
 * under scale key 100. getImage derives other percent scales from that base on demand and caches
 * them. Sprite sheets are keyed by id, and a mapping lets one id resolve to different sheet ids
 * depending on the current slot key, falling back to slot 0.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class ImageCache {

   /**
    * This is the slot getSpriteSheet checks first, and nothing here changes it from 1.
    */
   private static byte slotKey = 1;
   /**
    * Maps a scale percent (Short) to a table from image id (Short) to Bitmap.
    */
   private static Hashtable scaledImages;
   private static Hashtable spriteSheets;
   private static MappingStore mappings;
   private static SequenceStore sequences;

   public static void init() {
      ImageCache.scaledImages = new Hashtable();
      ImageCache.spriteSheets = new Hashtable();
      ImageCache.mappings = new MappingStore();
      ImageCache.sequences = new SequenceStore();
   }

   public static void loadRegions(String path, short[] ids, Rect[] rects) {

      // Only names ending in png are loaded; any other path stores nothing.
      final String format = path.toLowerCase();
      Bitmap image = null;

      if (format.endsWith("png")) {
         image = Bitmap.load(path);
      }

      for (int idx = 0, n = ids.length, x, y, w, h; image != null && idx < n; ++idx) {

         Rect rect = rects[idx];
         x = rect.x;
         y = rect.y;
         w = rect.width;
         h = rect.height;

         // Bounds are checked against the logical size, and regions that overrun are skipped
         // without notice.
         if (x < 0 || y < 0 || x + w > image.getWidth() || y + h > image.getHeight()) {
            continue;
         }
         Bitmap cropped = image;
         // Crop coordinates are converted to image pixels with Painter's scale factors. A region
         // the size of the whole logical image keeps the full bitmap without cropping.
         if (cropped.getWidth() != w || cropped.getHeight() != h) {
            cropped = cropped.crop((int) (x * Painter.scaleX), (int) (y * Painter.scaleY),
                                    (int) (w * Painter.scaleX), (int) (h * Painter.scaleY));
         }
         // Unscaled images are kept under the scale key 100
         Hashtable descTable = (Hashtable)ImageCache.scaledImages.get(new Short((short)100));
         if (descTable == null) {
            descTable = new Hashtable();
            ImageCache.scaledImages.put(new Short((short)100), descTable);
         }
         // A later call with the same id replaces the earlier image.
         descTable.put(new Short(ids[idx]), cropped);
      }
   }

   public static void removeScaled(short id) {
      // Removes the id from every scale table, so the derived copies are dropped along with the
      // base.
      Enumeration tableEnum = ImageCache.scaledImages.elements();
      while(tableEnum.hasMoreElements()) {
         ((Hashtable) tableEnum.nextElement()).remove(new Short(id));
      }
   }

   public static Bitmap getImage(short id, short scale) {

      Bitmap image = null;
      // Example: asking for scale 50 for an id whose base is 64x32 logical and not yet cached
      // makes a 32x16 pixel image and stores it under key 50, so the next call returns it
      // directly. Scale 100 is answered from the base table in this first lookup.
      Hashtable valueTable = (Hashtable)ImageCache.scaledImages.get(new Short(scale));
      
      if (valueTable != null) {
         image = (Bitmap)valueTable.get(new Short(id));
      } 
      if (image != null) {
         return image;
      }

      final Hashtable baseTable = (Hashtable)ImageCache.scaledImages.get(new Short((short)100));
      if (baseTable == null) {
         return null;
      }
      
      image = (Bitmap)baseTable.get(new Short(id));
      if (image == null) {
         return null;
      }
      // The target size is the logical size times scale / 100, truncated.
      Bitmap scaled = image.scale(image.getWidth() * scale / 100, image.getHeight() * scale / 100);
      if (valueTable == null) {
         valueTable = new Hashtable();
         ImageCache.scaledImages.put(new Short(scale), valueTable);
      }
      valueTable.put(new Short(id), scaled);

      return scaled;
   }

   public static void putSequence(short id, short[] offsets, short[] values) {
      // Interleaves the two arrays, so offsets {5,7} and values {1,2} become {5,1,7,2}. values
      // must be at least as long as offsets.
      short[] sprites = new short[offsets.length << 1];
      for (int idx = 0, n = offsets.length; idx < n; ++idx) {
         sprites[idx << 1] = offsets[idx];
         sprites[(idx << 1) + 1] = values[idx];
      }
      ImageCache.sequences.put(id, sprites);
   }

   public static void removeSequence(short id) {
      ImageCache.sequences.remove(id);
   }

   /**
    * Does nothing if the id is already loaded; the sheet is only stored when the data resource
    * loaded completely.
    */
   public static void loadSpriteSheet(short id, String imagePath, String dataPath, byte spaceWidth) {

      SpriteSheet spriteSheet = (SpriteSheet)ImageCache.spriteSheets.get(new Short(id));
      if (spriteSheet != null) {
         return;
      }
      final String format = imagePath.toLowerCase();
      Bitmap image = null;
      if (format.endsWith("png")) {
         image = Bitmap.load(imagePath);
      }
      if (image == null) {
         return;
      }
      ResourceReader reader = new ResourceReader(dataPath);
      // The data is read in this order: left pad and right pad (bytes), glyph count (int) and
      // height (byte). Then, for each glyph, its code, x and y (shorts) and width (byte).
      if (reader.getStatus() == Resource.LOAD_STATUS_COMPLETE) {
         byte leftPad = reader.readByte();
         byte rightPad = reader.readByte();
         int count = reader.readInt();
         byte height = reader.readByte();
         spriteSheet = new SpriteSheet(spaceWidth, height, leftPad, rightPad);

         for (int idx = 0; idx < count; ++idx) {
            short glyph = reader.readShort();
            short x = reader.readShort();
            short y = reader.readShort();
            byte width = reader.readByte();
            // Source coordinates are logical and are converted to image pixels for the crop, while
            // the unscaled width is kept as the glyph advance.
            spriteSheet.addFrame(glyph, width, 
            image.crop((int) (x * Painter.scaleX),
            (int) (y * Painter.scaleY), 
            (int) (width * Painter.scaleX), 
            (int) (height * Painter.scaleY)));
         }
         ImageCache.spriteSheets.put(new Short(id), spriteSheet);
      }
      // The reader is disposed whether or not loading completed.
      reader.dispose();
   }

   public static void removeSpriteSheet(short id) {
      ImageCache.spriteSheets.remove(new Short(id));
   }

   public static void putMapping(short id, byte[] type, short[] slot) {
      ShortMap map = ImageCache.mappings.getMap(id);
      // The first mapping stored for an id wins. Later calls with that id are ignored until
      // removeMapping.
      if (map != null) {
         return;
      }
      map = new ShortMap();
      for (int idx = 0, n = type.length; idx < n; ++idx) {
         // type and slot are parallel arrays, and each type byte is a slot key mapped to a sprite
         // sheet id.
         map.putShort(type[idx], slot[idx]);
      }
      ImageCache.mappings.put(id, map);
   }

   public static SpriteSheet getSpriteSheet(short id) {
      ShortMap map = ImageCache.mappings.getMap(id);
      Short mappedVal = null;
      short spriteId = 0;
      // Sprite id 0 means no sheet, so unmapped ids return null.
      if (map == null) {
         spriteId = 0;
      } else {
         // Fall back to slot 0 when the current slot has no entry
         mappedVal = map.getShort(ImageCache.slotKey);
         if (mappedVal == null) {
            mappedVal = map.getShort((byte)0);
         }
         spriteId = mappedVal.shortValue();
      }
      if (spriteId == 0) {
         return null;
      }
     return (SpriteSheet)ImageCache.spriteSheets.get(new Short(spriteId));
   }

   public static void removeMapping(short id) {
      ImageCache.mappings.remove(id);
   }
}
