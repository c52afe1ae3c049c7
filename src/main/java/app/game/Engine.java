package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Loaded art and the lists of the map: players, entries, character sprites and effect frames.
 */
public final class Engine {
   public static Image frameTiles;
   public static Image buttonImage;
   public static Image buttonActiveImage;
   public static Image iconOn;
   public static Image iconOff;
   public static Sprite[] characterSprites;
   public static SpriteFrames[] effectFrameSets;
   public static int scrollX;
   public static Vector entryList;
   public static Vector players;

   static {
      Static.regClass(415);
      cinitclone();
   }

   // Sprite ids 0 to 15, eight parts each; effect sets 0 to 3, four frames each. Blank art.
   public static void cinitclone() {
      frameTiles = ResourceLoader.blank(32, 160);
      buttonImage = ResourceLoader.blank(60, 16);
      buttonActiveImage = ResourceLoader.blank(60, 16);
      iconOn = ResourceLoader.blank(12, 12);
      iconOff = ResourceLoader.blank(12, 12);
      characterSprites = new Sprite[16];
      for (int i = 0; i < characterSprites.length; ++i) {
         characterSprites[i] = new Sprite();
         characterSprites[i].typeId = i;
         characterSprites[i].parts = new Frame[8];
         for (int k = 0; k < 8; ++k) {
            // The image id is i * 8 + k, so sprite 3 part 2 uses id 26. Sprite ids run from 0 to
            // 127.
            characterSprites[i].parts[k] = new Frame(i * 8 + k, 0, 0);
         }
      }

      effectFrameSets = new SpriteFrames[4];
      for (int i = 0; i < effectFrameSets.length; ++i) {
         effectFrameSets[i] = new SpriteFrames();
         effectFrameSets[i].id = i;
         effectFrameSets[i].frames = new Frame[4];
         for (int k = 0; k < 4; ++k) {
            // Effect ids start at 1000 to stay clear of the sprite ids. Set 2 frame 3 is 1000 + 8
            // + 3 = 1011.
            effectFrameSets[i].frames[k] = new Frame(1000 + i * 4 + k, 0, 0);
         }
      }

      scrollX = 0;
      entryList = new Vector();
      players = new Vector();
   }

   public static void clears() {
      frameTiles = null;
      buttonImage = null;
      buttonActiveImage = null;
      iconOn = null;
      iconOff = null;
      characterSprites = null;
      effectFrameSets = null;
      scrollX = 0;
      entryList = null;
      players = null;
   }

   public static Player findPlayer(int id) {
      // A linear search that returns the first player with that id, or null when none matches.
      for (int i = 0; i < players.size(); ++i) {
         Player player = (Player)players.elementAt(i);
         if (player.id == id) {
            return player;
         }
      }

      return null;
   }

   // The global listener, for widgets with no handler of their own.
   public static EventListener events() {
      // The first call creates the canvas, the input dialog and the server screen.
      return GameCanvas.getInstance();
   }

   // Lets the other threads run between two delivered messages.
   public static void notifyActivity() {
      Thread.yield();
   }
}
