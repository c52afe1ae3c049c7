package app.game;

/**
 * Plain holder for one server-list entry. Fields are public and are filled either by the full
 * constructor or one by one after the no-argument constructor.
 */
public class ServerInfo {
   public String name;
   public int index;
   public String address;
   /**
    * Signed 16-bit, so only ports up to 32767 fit.
    */
   public short port;
   public byte type;
   private static String[] separators;
   public boolean active;
   private static int[] constants;

   static {
      Static.regClass(169);
      cinitclone();
   }

   public ServerInfo() {
   }

   private static void initSeparators() {
      separators = new String[constants[3]];
      separators[constants[0]] = " ";
      separators[constants[1]] = ":";
      separators[constants[2]] = ":";
   }

   public static void cinitclone() {
      // Constants must be built first, because initSeparators sizes and indexes its array through
      // them.
      initConstants();
      initSeparators();
   }

   private static void initConstants() {
      constants = new int[5];
      // Evaluates to 0. The left side is 1 ^ 30 = 31, the right side is 216 ^ 199 ^ -1 = ~31, and
      // the AND clears every bit.
      constants[0] = (" ".length() ^ (0xda ^ 0xc4)) & (0 + 9 - -138 + 69
            ^ 170 + 100 - 178 + 107
            ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 140 + 36 - 112 + 84
            ^ 25 + 107 - 82 + 106;
   }

   public ServerInfo(String name, String address, short port, byte type, int index, boolean active) {
      this.name = name;
      this.address = address;
      this.port = port;
      this.type = type;
      this.index = index;
      this.active = active;
   }

   @Override
   public String toString() {
      // Produces "name address:port:type", for example "A host:14444:0". Throws
      // NullPointerException once clears() has run.
      return String.valueOf(new StringBuilder(String.valueOf(this.name)).append(separators[constants[0]]).append(this.address).append(separators[constants[1]]).append(this.port).append(separators[constants[2]]).append(this.type));
   }

   public static void clears() {
      separators = null;
      constants = null;
   }
}
