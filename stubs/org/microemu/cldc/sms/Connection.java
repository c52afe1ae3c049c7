package org.microemu.cldc.sms;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the phone's SMS service, where MicroEmulator's Connector looks for the handler of
 * sms:// addresses: a sent message is appended, address and text, to the file of sent messages in
 * the working directory (sent-sms.txt, or the sms.sent property). An address that is not sms://
 * followed by digits is refused, as a phone would refuse it.
 */
public final class Connection implements ClosedConnection, MessageConnection {
   private static final String SCHEME = "sms://";

   public javax.microedition.io.Connection open(String name) {
      return this;
   }

   /**
    * Ignores type and always gives text; JSR 120 throws IllegalArgumentException for an unknown
    * type.
    */
   public Message newMessage(String type) {
      return new Text();
   }

   public void send(Message message) throws IOException {
      String to = ((Text)message).address;
      if (to == null || !to.startsWith(SCHEME) || !to.substring(SCHEME.length()).matches("[0-9]+")) {
         throw new IOException("refused address: " + to);
      }
      Writer out = new FileWriter(System.getProperty("sms.sent", "sent-sms.txt"), true);
      try {
         out.write(to + "\t" + ((Text)message).text + "\n");
      } finally {
         out.close();
      }
   }

   public void close() {
   }

   private static final class Text implements TextMessage {
      String address;
      String text;

      public void setAddress(String address) {
         this.address = address;
      }

      public void setPayloadText(String text) {
         this.text = text;
      }
   }
}
