package javax.wireless.messaging;

/**
 * Stand-in for JSR 120 (not served): a message with an address.
 */
public interface Message {
   void setAddress(String address);
}
