/*
 * Sends one text message on its own thread. The phoneNumber string serves both as the URL given to
 * Connector.open() and as the message's address, so it must be in a form the wireless messaging
 * API accepts for a message connection. On success the message is logged and onSuccess is
 * triggered. Any exception triggers onFailure instead. The connection is closed in every case.
 */
package app.game;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
   private final String label;
   private final Widget onSuccess;
   private final String messageText;
   private static int[] constants;
   private static String[] strings;
   private final String phoneNumber;
   private final Widget onFailure;

   static {
      Static.regClass(256);
      cinitclone();
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = (201 + 26 - 34 + 10 ^ 39 + 39 - 7 + 100) & (29 + 159 - 152 + 163 ^ 106 + 111 - 162 + 112 ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 56 ^ 48;
   }

   public static void cinitclone() {
      initConstants();
      initStrings();
   }

   @Override
   public final void run() {
      MessageConnection connection = null;
      try {
         TextMessage message;
         (message = (TextMessage)(connection = (MessageConnection)Connector.open(this.phoneNumber)).newMessage(strings[constants[0]])).setAddress(this.phoneNumber);
         message.setPayloadText(this.messageText);
         connection.send(message);
         System.out.println(String.valueOf((new StringBuilder(strings[constants[1]])).append(this.messageText).append(strings[constants[2]]).append(this.label)));
         // onSuccess.trigger() is inside the try block, so an exception it throws is caught below
         // and onFailure is triggered as well.
         this.onSuccess.trigger();
      } catch (Exception e) {
         this.onFailure.trigger();
         return;
      } finally {
         try {
            if (connection != null) {
               // Errors from close() are ignored, so a failed close cannot change the outcome
               // already reported.
               connection.close();
            }
         } catch (Exception e) {
         }
      }
   }

   SmsSender(String phoneNumber, String messageText, String label, Widget onSuccess, Widget onFailure) {
      this.phoneNumber = phoneNumber;
      this.messageText = messageText;
      this.label = label;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   private static void initStrings() {
      strings = new String[constants[3]];
      strings[constants[0]] = "text";
      strings[constants[1]] = "SMS data: ";
      strings[constants[2]] = ", to: ";
   }

   public static void clears() {
      constants = null;
      strings = null;
   }
}
