package javax.wireless.messaging;

/**
 * Stand-in for JSR 120 (not served): a message whose payload is text.
 */
public interface TextMessage extends Message {
   void setPayloadText(String text);
}
