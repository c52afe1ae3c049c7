/*
 * Keeps the world-chat auto-post settings (message, interval in minutes, on or off) in static
 * fields, lets the player edit them on an LCDUI form, and persists them as one record. The static
 * initializer sets defaults, then load overwrites them from the stored record. show builds a fresh
 * form from the current values on each call. commandAction copies the form back into the statics
 * and calls save before returning to GameCanvas.canvas. Other code reads autoChat, chatMessage and
 * intervalMinutes directly.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class GlobalChatConfig implements CommandListener {
   private static GlobalChatConfig instance;
   private Form form;
   private TextField messageField;
   private TextField intervalField;
   private ChoiceGroup toggleGroup;
   private Command saveCommand;
   private Command cancelCommand;
   public static boolean autoChat;
   public static String chatMessage;
   public static int intervalMinutes;
   private static int[] ints;
   private static String[] strings;

   /**
    * Creates the instance on the first call and reuses it after that; show must still be called to
    * put the form on screen.
    */
   public static GlobalChatConfig getInstance() {
      if (isNull(instance)) {
         instance = new GlobalChatConfig();
      }

      return instance;
   }

   private static boolean isSame(final Object o, final Object o2) {
      return o == o2;
   }

   public void show() {
      // Every component is rebuilt on each call, so edits left unsaved in an earlier form are
      // discarded.
      this.form = new Form(strings[ints[4]]);
      // Allows up to ints[6] (1000) characters, with constraints ints[0] (0, TextField.ANY).
      this.messageField = new TextField(strings[ints[5]], chatMessage, ints[6], ints[0]);
      // Allows ints[7] (5) characters, with constraints ints[3] (2, TextField.NUMERIC).
      this.intervalField = new TextField(
         strings[ints[7]], String.valueOf(intervalMinutes), ints[7], ints[3]
      );
      // ints[2] (1) is Choice.EXCLUSIVE, so exactly one of the two options is selected at any
      // time.
      this.toggleGroup = new ChoiceGroup(
         strings[ints[8]], ints[2], new String[]{strings[ints[9]], strings[ints[10]]}, null
      );
      // Both are SCREEN commands (ints[5], 4), with save at priority 0 and cancel at 1;
      // commandAction tells them apart by identity.
      this.saveCommand = new Command(strings[ints[11]], ints[5], ints[0]);
      this.cancelCommand = new Command(strings[ints[12]], ints[5], ints[2]);
      this.form.append(this.messageField);
      "".length();
      this.form.append(this.intervalField);
      "".length();
      this.form.append(this.toggleGroup);
      "".length();
      this.form.addCommand(this.saveCommand);
      this.form.addCommand(this.cancelCommand);
      // First choice means enabled, second means disabled
      this.toggleGroup.setSelectedIndex(isTrue(autoChat ? 1 : 0) ? ints[0] : ints[2], isTrue(ints[2]));
      this.form.setCommandListener(this);
      Display.getDisplay(App.midlet).setCurrent(this.form);
   }

   @Override
   public void commandAction(final Command command, final Displayable displayable) {
      // Any other command, including cancel, goes straight back to the game canvas and leaves the
      // settings untouched.
      if (isSame(command, this.saveCommand)) {
         try {
            // If parseInt throws, chatMessage already holds the new text, but intervalMinutes,
            // autoChat and the stored record stay unchanged, and the form stays on screen.
            chatMessage = this.messageField.getString();
            // An empty interval field makes parseInt throw, even though the field only accepts
            // digits.
            intervalMinutes = Integer.parseInt(this.intervalField.getString());
            // Index ints[0] (0) is the first option, so choosing it turns auto chat on, matching
            // the selection made in show.
            autoChat = this.toggleGroup.isSelected(ints[0]);
            // save catches its own errors, so the form closes even when the write fails, and the
            // new values still apply for this session.
            save();
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
         "".length();
         if ("   ".length() < " ".length()) {
            return;
         }
      }

      Display.getDisplay(App.midlet).setCurrent(GameCanvas.canvas);
   }

   private static void load() {
      try {
         // RecordStore resolves to this package's own class. If the record is missing or short,
         // the exception is printed and any fields read before the failure keep their new values,
         // while the rest keep their defaults.
         ByteArrayInputStream byteStream = new ByteArrayInputStream(
            RecordStore.read(strings[ints[2]])
         );
         DataInputStream dataStream = new DataInputStream(byteStream);
         // The field order must match save (UTF message, then int interval, then boolean flag).
         // Changing the order on one side alone garbles what the other reads.
         chatMessage = dataStream.readUTF();
         intervalMinutes = dataStream.readInt();
         autoChat = dataStream.readBoolean();
         byteStream.close();
         dataStream.close();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      "".length();
      if ("  ".length() < 0) {
         return;
      }
   }

   private static void save() {
      try {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream dataStream = new DataOutputStream(byteStream);
         dataStream.writeUTF(chatMessage);
         dataStream.writeInt(intervalMinutes);
         dataStream.writeBoolean(autoChat);
         // Written under the same key that load reads, because both table entries hold GlobalChat.
         // If the write fails, the statics already hold the new values but the stored record keeps
         // the old ones.
         RecordStore.write(strings[ints[3]], byteStream.toByteArray());
         byteStream.close();
         dataStream.close();
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      "".length();
      if (-" ".length() > " ".length()) {
         return;
      }
   }

   private static boolean isTrue(final int n) {
      return n != 0;
   }

   private static boolean isLess(final int x, final int y) {
      return x < y;
   }

   private static boolean isNull(final Object o) {
      return o == null;
   }

   public static void cinitclone() {
      initInts();
      initStrings();
      // Defaults are set before load: the interval becomes ints[1] (30) minutes and autoChat
      // false. They remain in force when no record can be read.
      chatMessage = strings[ints[0]];
      intervalMinutes = ints[1];
      autoChat = ints[0] != 0;
      load();
   }

   private static void initInts() {
      int[] ints = new int[14];
      ints[0] = (0xcd ^ 0xb7 ^ (0x4a ^ 1)) & (0xe ^ 0x26 ^ (0x54 ^ 0x4d) ^ -" ".length());
      ints[1] = 0x29 ^ 0x37;
      ints[2] = " ".length();
      ints[3] = "  ".length();
      ints[4] = "   ".length();
      ints[5] = 0x3b ^ 0x3f;
      ints[6] = ~0x6817 & 0x6bff;
      ints[7] = 127 + 150 - 171 + 60 ^ 16 + 142 - 139 + 144;
      ints[8] = 0x14 ^ 0x12;
      ints[9] = 44 + 116 - 51 + 43 ^ 24 + 108 - 20 + 47;
      ints[10] = 141 + 108 - 142 + 75 ^ 102 + 95 - 35 + 28;
      ints[11] = 0x84 ^ 0x81 ^ (0x1f ^ 0x13);
      ints[12] = 0xad ^ 0xa7;
      ints[13] = 0x1c ^ 0x17;
      GlobalChatConfig.ints = ints;
   }

   private static void initStrings() {
      GlobalChatConfig.strings = new String[ints[13]];
      GlobalChatConfig.strings[ints[0]] = "";
      GlobalChatConfig.strings[ints[2]] = "GlobalChat";
      GlobalChatConfig.strings[ints[3]] = "GlobalChat";
      GlobalChatConfig.strings[ints[4]] = "C\u00e0i \u0111\u1eb7t auto chat k\u00eanh th\u1ebf gi\u1edbi";
      GlobalChatConfig.strings[ints[5]] = "N\u1ed9i dung chat k\u00eanh th\u1ebf gi\u1edbi";
      GlobalChatConfig.strings[ints[7]] = "Kho\u1ea3ng c\u00e1ch chat (ph\u00fat)";
      GlobalChatConfig.strings[ints[8]] = "B\u1eadt / T\u1eaft auto chat";
      GlobalChatConfig.strings[ints[9]] = "B\u1eadt";
      GlobalChatConfig.strings[ints[10]] = "T\u1eaft";
      GlobalChatConfig.strings[ints[11]] = "L\u01b0u";
      GlobalChatConfig.strings[ints[12]] = "Hu\u1ef7";
   }

   /**
    * Also drops the instance, so the next getInstance builds a new one. Because ints and strings
    * are nulled, show and load fail until cinitclone runs again.
    */
   public static void clears() {
      instance = null;
      autoChat = false;
      chatMessage = null;
      intervalMinutes = 0;
      GlobalChatConfig.ints = null;
      GlobalChatConfig.strings = null;
   }

   static {
      Static.regClass(228);
      cinitclone();
   }
}
