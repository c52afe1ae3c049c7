package app.game;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads the images by id from /img/<id>.png and keeps them until releaseAll. Missing art is a blank
 * placeholder image.
 */
public final class ResourceLoader {
   private static Hashtable images;
   private static Image placeholder;

   static {
      Static.regClass(408);
      cinitclone();
   }

   public static void cinitclone() {
      images = new Hashtable();
      // Created once; every missing id shares this same 16x16 image.
      placeholder = blank(16, 16);
   }

   public static void clears() {
      images = null;
      placeholder = null;
   }

   public static Image blank(int width, int height) {
      return Image.createImage(width, height);
   }

   // The image for the id, or the placeholder when there is no such art.
   public static Image get(int imageId) {
      Integer key = new Integer(imageId);
      Image image = (Image)images.get(key);
      if (image == null) {
         try {
            image = Image.createImage("/img/" + imageId + ".png");
         } catch (Exception e) {
            // The placeholder is cached too, so missing art is not retried until releaseAll.
            image = placeholder;
         }

         images.put(key, image);
      }

      return image;
   }

   public static boolean isPlaceholder(Image image) {
      // An identity check, valid because all missing art shares the one placeholder object.
      return image == placeholder;
   }

   public static void releaseAll() {
      // Only the cache is emptied; the placeholder survives and is reused.
      images.clear();
   }
}
