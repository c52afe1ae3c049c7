package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;

public class KeyManagerTest {
   private GameCanvas canvas;
   private File keyFile;

   @Before
   public void setUp() throws Exception {
      this.canvas = Emulator.start();
      // The temp file reserves a unique name, then delete and mkdirs turn it into a directory.
      File home = File.createTempFile("home", "");
      home.delete();
      home.mkdirs();
      // The key file path is built under this home, so each run starts with no key file.
      System.setProperty("user.home", home.getPath());
      this.keyFile = new File(home.getPath() + "\\.microemulator\\key\\key_PKPRO.lic");
   }

   private static String read(File file) throws Exception {
      FileInputStream in = new FileInputStream(file);
      byte[] data = new byte[in.available()];
      in.read(data);
      in.close();
      return new String(data);
   }

   private static void waitForServers() throws Exception {
      for (int i = 0; i < 200 && !KeyManager.isActivated(); ++i) {
         Thread.sleep(25);
      }
   }

   @Test
   public void keyPromptRejectsEmptyKeyAndSavesTypedKey() throws Exception {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = GameCanvas.serverScreen;
         // Button 12 fires the left item, the key prompt.
         Game.buttonDown[12] = true;
         this.canvas.tick();
      }

      InputDialog dialog = GameCanvas.inputDialog;
      assertTrue(Emulator.showing(dialog.form));
      String prompt = dialog.info.getText();
      // Only spaces count as empty: the prompt text changes, the form stays and no file is
      // written.
      dialog.textField.setString("   ");
      dialog.commandAction(null, null);
      assertFalse(prompt.equals(dialog.info.getText()));
      assertTrue(dialog.info.getText().startsWith("Key k\u00edch ho\u1ea1t"));
      assertTrue(Emulator.showing(dialog.form));
      assertFalse(this.keyFile.exists());

      KeyManager.activeKeyTable = KeyManager.keyTable;
      // The spaces around the key are trimmed before it is saved.
      dialog.textField.setString(" ABC-123 ");
      dialog.commandAction(null, null);
      assertEquals("ABC-123", read(this.keyFile));
      assertTrue(Emulator.showing(this.canvas));
      waitForServers();
      assertTrue(KeyManager.isActivated());
      KeyManager.deleteKeyFile();
   }

   @Test
   public void keyFileIsLoadedAndDeleted() throws Exception {
      KeyManager.deleteKeyFile();
      KeyManager.getInstance();
      GameCanvas.inputDialog.textField.setString("K1");
      // Id 1 saves the text field's contents to the key file.
      KeyManager.getInstance().handle(1, null);
      assertTrue(this.keyFile.isFile());
      // Other ids do nothing.
      GameCanvas.inputDialog.textField.setString("K2");
      KeyManager.getInstance().handle(2, null);
      assertEquals("K1", read(this.keyFile));
      KeyManager.activeKeyTable = KeyManager.keyTable;
      KeyManager.loadKeyFile();
      waitForServers();
      assertTrue(KeyManager.isActivated());
      KeyManager.deleteKeyFile();
      assertFalse(this.keyFile.exists());
   }

   @Test
   public void authTaskLoadsTheTwelveServers() throws Exception {
      KeyManager.activeKeyTable = KeyManager.keyTable;
      // Empties the list so that activation and the count of 12 come from this run.
      ServerList.servers.removeAllElements();
      assertFalse(KeyManager.isActivated());
      new AuthTask().run();
      assertTrue(KeyManager.isActivated());
      assertEquals(12, ServerList.servers.size());
      assertEquals(12, ServerList.names.length);
      ServerInfo tenth = (ServerInfo)ServerList.servers.elementAt(9);
      // The toString format is "name address:port:type".
      assertEquals("Tekkan nj9.server.example:14445:0", tenth.toString());
      assertEquals(9, tenth.index);
      ServerInfo third = (ServerInfo)ServerList.servers.elementAt(2);
      assertEquals("nj2.server.example", third.address);
      assertEquals(14444, third.port);
      assertEquals(1, third.type);
   }
}
