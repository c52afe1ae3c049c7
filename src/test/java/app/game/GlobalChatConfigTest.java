package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class GlobalChatConfigTest {
   /**
    * Reads a private field of the single instance, so the names passed must match
    * GlobalChatConfig's fields.
    */
   private static Object field(String name) throws Exception {
      java.lang.reflect.Field field = GlobalChatConfig.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(GlobalChatConfig.getInstance());
   }

   /**
    * Toggle index 0 turns auto chat on, 1 turns it off.
    */
   private static void save(String message, String minutes, boolean on) throws Exception {
      ((TextField)field("messageField")).setString(message);
      ((TextField)field("intervalField")).setString(minutes);
      ((ChoiceGroup)field("toggleGroup")).setSelectedIndex(on ? 0 : 1, true);
      GlobalChatConfig.getInstance().commandAction((Command)field("saveCommand"), null);
   }

   @Test
   public void saveKeepsTheValuesAndABadIntervalKeepsTheForm() throws Exception {
      GameCanvas canvas = Emulator.start();
      synchronized (canvas) {
         Game.currentDialog = null;
         Game.stage = GameCanvas.serverScreen;
         // Button 13 fires the right item, which opens the auto chat settings.
         Game.buttonDown[13] = true;
         canvas.tick();
      }

      Form form = (Form)field("form");
      assertTrue(Emulator.showing(form));
      save("xin chao", "15", true);
      assertTrue(Emulator.showing(canvas));

      // Clearing and reloading makes the asserts check what was stored, not what is still in
      // memory.
      GlobalChatConfig.clears();
      GlobalChatConfig.cinitclone();
      assertEquals("xin chao", GlobalChatConfig.chatMessage);
      assertEquals(15, GlobalChatConfig.intervalMinutes);
      assertTrue(GlobalChatConfig.autoChat);

      GlobalChatConfig.getInstance().show();
      form = (Form)field("form");
      assertTrue(Emulator.showing(form));
      assertEquals("15", ((TextField)field("intervalField")).getString());
      // An empty interval is refused: the form stays, and the stored interval and message keep
      // their old values.
      save("other", "", false);
      // Gives the host time to switch displays if it were going to.
      Thread.sleep(100);
      assertTrue(Display.getDisplay(App.midlet).getCurrent() == form);
      GlobalChatConfig.clears();
      GlobalChatConfig.cinitclone();
      assertEquals(15, GlobalChatConfig.intervalMinutes);
      assertFalse("other".equals(GlobalChatConfig.chatMessage));
   }
}
