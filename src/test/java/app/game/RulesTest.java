package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RulesTest {
   private GameCanvas canvas;

   @Before
   public void setUp() throws Exception {
      this.canvas = Emulator.start();
   }

   /**
    * Each player is added to Engine.players, and each test empties it at the end.
    */
   private static Player player(int id, String name) {
      Player player = new Player();
      player.id = id;
      player.name = name;
      Engine.players.addElement(player);
      return player;
   }

   @Test
   public void chatHelperFindsPlayersActorsAndQueuedSenders() {
      synchronized (this.canvas) {
         Player an = player(7, "an");
         assertSame(an, ChatHelper.findPlayer("an"));
         assertNull(ChatHelper.findPlayer("binh"));
         Actor actor = new Actor();
         actor.info = an;
         // The null slot is skipped, and the result is the index of the actor whose info has the
         // id.
         assertEquals(1, ChatHelper.findActorIndex(7, new Actor[]{null, actor}));
         assertEquals(-1, ChatHelper.findActorIndex(8, new Actor[]{actor}));
         assertEquals(-1, ChatHelper.findActorIndex(7, null));

         World.entryQueue.removeAllElements();
         assertFalse(ChatHelper.isFirstMessageFrom("an"));
         // binh is queued first, so "an" is present but not first.
         World.entryQueue.addElement(new ItemEntry((byte)0, 0, "binh", 1));
         World.entryQueue.addElement(new ItemEntry((byte)0, 0, "an", 1));
         assertFalse(ChatHelper.isFirstMessageFrom("an"));
         assertTrue(ChatHelper.containsMessageFrom("an"));
         assertFalse(ChatHelper.containsMessageFrom("cuong"));

         ChatHelper.sendGreeting("an");
         assertTrue(Menu.current.expired() == false);
         Engine.players.removeAllElements();
      }
   }

   @Test
   public void itemEntryOwnersFollowThePlayers() {
      synchronized (this.canvas) {
         Player.current().id = 1;
         Player other = player(2, "other");
         ItemEntry mine = new ItemEntry(1, (byte)3, "mine", true);
         ItemEntry theirs = new ItemEntry(2, (byte)9, "theirs", true);
         assertSame(Player.current(), mine.owner);
         assertSame(other, theirs.owner);
         assertEquals(0, theirs.spriteIndex);
         Engine.entryList.addElement(mine);
         Engine.entryList.addElement(theirs);
         // clearOwner drops the owner of entries for that id, and relinkEntries finds it again in
         // Engine.players.
         ItemEntry.clearOwner(2);
         assertNull(theirs.owner);
         ItemEntry.relinkEntries();
         assertSame(other, theirs.owner);
         assertSame(Player.current(), mine.owner);
         Engine.entryList.removeAllElements();
         Engine.players.removeAllElements();
      }
   }

   @Test
   public void selectionCursorHidesOutsideTheViewOrWhileItsSpriteIsBusy() {
      synchronized (this.canvas) {
         World.viewX = 0;
         World.viewY = 0;
         World.viewWidth = 100;
         World.viewHeight = 100;
         Sprite sprite = new Sprite();
         sprite.typeId = 202;
         World.sprites.addElement(sprite);
         SelectionCursor cursor = new SelectionCursor(50, 120);
         assertSame(sprite, SelectionCursor.current);
         assertTrue(cursor.isVisible());
         // With a view 100 high, y = 120 still shows but 131 does not.
         assertFalse(new SelectionCursor(50, 131).isVisible());
         assertFalse(new SelectionCursor(-1, 50).isVisible());
         sprite.state = 8;
         assertFalse(cursor.isVisible());
         World.sprites.removeAllElements();
      }
   }

   @Test
   public void objectMapsWithTheSameEntriesAreEqual() {
      ObjectMap a = new ObjectMap();
      ObjectMap b = new ObjectMap();
      a.put("hp", "32");
      b.put("hp", "32");
      assertEquals(a, a);
      assertEquals(a, b);
      assertEquals(a.hashCode(), b.hashCode());
      // One extra entry is enough to break equality.
      b.put("mp", "5");
      assertNotEquals(a, b);
   }

   @Test
   public void arcAnglesAreNotScaled() {
      Image image = Image.createImage(40, 40);
      ScaledGraphics graphics = new ScaledGraphics(image.getGraphics());
      graphics.setColor(0);
      // The frame loop reads the scale while it holds the canvas.
      synchronized (this.canvas) {
         // The finally block puts the scale back even if drawing throws, since every other test
         // draws at 1.
         ScaledGraphics.scale = 2;
         try {
            // A quarter arc from 0 degrees lies right of the centre; a scaled sweep of 180 reaches left.
            graphics.drawArc(0, 0, 15, 15, 0, 90);
         } finally {
            ScaledGraphics.scale = 1;
         }
      }

      // i % 40 is the column within the 40-pixel row, and columns 0 to 13 stay empty only if the
      // sweep stays at 90 degrees.
      int[] rgb = new int[40 * 40];
      image.getRGB(rgb, 0, 40, 0, 0, 40, 40);
      int left = 0;
      int right = 0;
      for (int i = 0; i < rgb.length; ++i) {
         // The arc is drawn in colour 0 on the white of a new mutable image, and alpha is masked
         // off.
         if ((rgb[i] & 0xFFFFFF) == 0) {
            if (i % 40 < 14) {
               ++left;
            } else {
               ++right;
            }
         }
      }

      assertEquals(0, left);
      assertTrue(right > 0);
   }
}
