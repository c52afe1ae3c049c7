/*
 * Runs a background loop that drains the owner's message queue for as long as owner.running stays
 * true. While owner.enabled is set, each queued Message is taken out and passed to
 * MessageQueue.deliver(). The loop then sleeps 10 ms before checking again. The constructor
 * installs a fresh Queue in the owner, so the pump must be built before run() starts. Exceptions
 * are printed and the loop carries on.
 */
package app.game;

public final class MessageQueuePump implements Runnable {
   final MessageQueue owner;
   private static int[] constants;

   static {
      Static.regClass(295);
      cinitclone();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (79 ^ 89 ^ 54 ^ 117) & (79 ^ 116 ^ 175 ^ 193 ^ -" ".length());
   }

   @Override
   public final void run() {
      while(!isZero(this.owner.running?1:0)) {
         loop: {
            try {
               if(isNonZero(this.owner.enabled?1:0)) {
                  "".length();
                  if(" ".length() >= "   ".length()) {
                     return;
                  }
                  // The queue is drained fully in one pass, so messages added while others are
                  // being delivered go out before the next sleep.
                  while(!isNotPositive(MessageQueue.getQueue(this.owner).size())) {
                     Engine.notifyActivity();
                     // The same index is read and then removed before delivery, so a message whose
                     // delivery throws is not retried.
                     Message message = (Message)MessageQueue.getQueue(this.owner).elementAt(constants[0]);
                     MessageQueue.getQueue(this.owner).removeElementAt(constants[0]);
                     MessageQueue.deliver(this.owner, message);
                  }
               }

               try {
                  Thread.sleep(10L);
               } catch (InterruptedException interrupted) {
                  break loop;
               }

               "".length();
               if("   ".length() == (135 + 91 - 67 + 4 ^ 59 + 0 - -54 + 54)) {
                  return;
               }
               continue;
            } catch (Exception e) {
               e.printStackTrace();
               continue;
            }
         }

         "".length();
         if(("  ".length() & "  ".length() ^ -" ".length()) <= -" ".length()) {
            return;
         }
      }

   }

   public MessageQueuePump(MessageQueue owner) {
      this.owner = owner;
      MessageQueue.setQueue(owner, new Queue());
   }

   public static void clears() {
      constants = null;
   }
}
