package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

public class SmsSenderTest {
   @Test
   public void sentMessageIsFiledAndRefusedAddressFails() throws Exception {
      Emulator.start();
      File sent = File.createTempFile("sent", ".txt");
      // Deleted so the stub, which appends, starts a new file holding only this test's messages.
      sent.delete();
      System.setProperty("sms.sent", sent.getPath());
      Emulator.Recorder recorder = new Emulator.Recorder();
      Widget success = new Widget("ok", recorder, 1, null);
      Widget failure = new Widget("fail", recorder, 2, null);

      new SmsSender("sms://8085", "GA 123", "top-up", success, failure).run();
      assertEquals(1, recorder.last);
      FileInputStream in = new FileInputStream(sent);
      byte[] data = new byte[in.available()];
      in.read(data);
      in.close();
      assertTrue(new String(data).contains("sms://8085\tGA 123"));

      // A letter in the number makes the stub refuse the address, so the failure widget fires.
      new SmsSender("sms://80x5", "GA 123", "top-up", success, failure).run();
      assertEquals(2, recorder.last);
      assertEquals(2, recorder.count);
   }
}
