package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Stand-in for the library's connector: sms:// goes to the phone's SMS service stand-in, every
 * other address to the host's javax.microedition.io.Connector.
 */
public final class Connector {
   public static Connection open(String url) throws IOException {
      if (url.startsWith(SmsService.SCHEME)) {
         return new SmsService(url);
      }
      return javax.microedition.io.Connector.open(url);
   }
}
