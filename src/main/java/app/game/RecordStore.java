package app.game;

/**
 * One record a name, over the host's record stores.
 */
public final class RecordStore {
   static {
      Static.regClass(424);
   }

   // Throws when the store does not exist or holds no record.
   public static byte[] read(String name) throws Exception {
      javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore(name, false);
      try {
         // Each name keeps its value in record id 1 only.
         return store.getRecord(1);
      } finally {
         // The store is closed even when getRecord throws.
         store.closeRecordStore();
      }
   }

   public static void write(String name, byte[] data) throws Exception {
      javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore(name, true);
      try {
         // An empty store gets the value through addRecord; otherwise record 1 is overwritten, so
         // a name never holds two values.
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(1, data, 0, data.length);
         }
      } finally {
         store.closeRecordStore();
      }
   }
}
