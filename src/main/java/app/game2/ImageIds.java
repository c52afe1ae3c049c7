package app.game2;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.game.Engine;

/**
 * The art and lists of this package's screens, taken from app.game.Engine.
 */
public final class ImageIds {
   private static ImageIds instance;
   public static Image panelTiles;
   public static Image keyImage;
   public static Image keyPressedImage;
   public static Image buttonImage;
   public static Image buttonSelectedImage;
   public static Sprite[] sprites;
   public static Animation[] animations;
   public static Vector listEntries;
   public static Vector figures;
   public static int scrollOffset;

   static {
      Static.regClass(415);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new ImageIds();
      panelTiles = Engine.frameTiles;
      keyImage = Engine.buttonImage;
      keyPressedImage = Engine.buttonActiveImage;
      buttonImage = Engine.iconOff;
      buttonSelectedImage = Engine.iconOn;
      // One Sprite per Engine character sprite, in the same order, each using that sprite's parts
      // array as its frames.
      sprites = new Sprite[Engine.characterSprites.length];
      for (int i = 0; i < sprites.length; ++i) {
         sprites[i] = new Sprite(0);
         sprites[i].frames = Engine.characterSprites[i].parts;
      }

      // An empty array, not null, so loops over it simply do nothing.
      animations = new Animation[0];
      listEntries = new Vector();
      figures = new Vector();
   }

   /**
    * getInstance returns null after this.
    */
   public static void clears() {
      instance = null;
      panelTiles = null;
      keyImage = null;
      keyPressedImage = null;
      buttonImage = null;
      buttonSelectedImage = null;
      sprites = null;
      animations = null;
      listEntries = null;
      figures = null;
      scrollOffset = 0;
   }

   public static ImageIds getInstance() {
      return instance;
   }

   /**
    * A linear search returning the first figure with the id, or null when none has it.
    */
   public static Figure findFigure(int id) {
      for (int i = 0; i < figures.size(); ++i) {
         Figure figure = (Figure)figures.elementAt(i);
         if (figure.id == id) {
            return figure;
         }
      }

      return null;
   }

   // Commands of items with no handler go to the global listener.
   public void handleAction(int id, Object tag) {
      Engine.events().handle(id, tag);
   }
}
