package app.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.Vector;

/**
 * Keeps the activation key file, the key-entry dialog handler and the hard-coded server list. All
 * state is static and is rebuilt only by cinitclone.
 */
public class KeyManager implements EventListener {
   private static String[] strings;
   private static Widget keyLicense;
   public static int[] keyCodes;
   private static String decodedCharset;
   private static int[] codeIndexA;
   private static String unusedText;
   public static boolean serversLoaded;
   public static int[] keyTable;
   private static int[] codeIndexB;
   private static int[] codeIndexC;
   private static Widget keyDialog;
   private static String keyText;
   private static String httpMethod;
   private static int[] keyTableB;
   private static String userAgent;
   private static int[] constants;
   private static KeyManager instance;
   public static boolean enabled;
   private static String contentType;
   private static int[] keyTableC;
   private static int[] formFields;
   private static int[] codeTableD;
   private static int[] codeTableE;
   private static int[] codeTableF;
   private static int[] codeTableG;
   public static int[] activeKeyTable;

   static {
      Static.regClass(328);
      cinitclone();
   }

   public static void cinitclone() {
      // The int table must come first, because the string table and every table below are indexed
      // through it.
      initIntTable();
      initStringTable();
      httpMethod = strings[constants[0]];
      contentType = strings[constants[1]];
      userAgent = strings[constants[2]];
      instance = new KeyManager();
      // decodedCharset must be set before decodeBytes is first called for the dialog specs further
      // down.
      byte[] charsetBytes = new byte[constants[3]];
      charsetBytes[constants[0]] = (byte)constants[4];
      charsetBytes[constants[1]] = (byte)constants[5];
      charsetBytes[constants[2]] = (byte)constants[6];
      charsetBytes[constants[7]] = (byte)constants[8];
      charsetBytes[constants[9]] = (byte)constants[10];
      decodedCharset = new String(charsetBytes);
      int[] table1 = new int[constants[11]];
      table1[constants[0]] = constants[12];
      table1[constants[1]] = constants[13];
      table1[constants[2]] = constants[14];
      table1[constants[7]] = constants[15];
      table1[constants[9]] = constants[16];
      table1[constants[3]] = constants[17];
      table1[constants[18]] = constants[19];
      table1[constants[20]] = constants[21];
      table1[constants[22]] = constants[23];
      table1[constants[24]] = constants[25];
      table1[constants[26]] = constants[17];
      table1[constants[27]] = constants[28];
      table1[constants[29]] = constants[30];
      table1[constants[31]] = constants[32];
      table1[constants[33]] = constants[34];
      table1[constants[35]] = constants[36];
      table1[constants[37]] = constants[25];
      codeTableD = table1;
      int[] table2 = new int[constants[24]];
      table2[constants[0]] = constants[38];
      table2[constants[1]] = constants[21];
      table2[constants[2]] = constants[39];
      table2[constants[7]] = constants[40];
      table2[constants[9]] = constants[17];
      table2[constants[3]] = constants[16];
      table2[constants[18]] = constants[14];
      table2[constants[20]] = constants[41];
      table2[constants[22]] = constants[42];
      codeIndexC = table2;
      int[] table3 = new int[constants[2]];
      table3[constants[0]] = constants[43];
      table3[constants[1]] = constants[44];
      codeTableG = table3;
      int[] table4 = new int[constants[45]];
      table4[constants[0]] = constants[44];
      table4[constants[1]] = constants[42];
      table4[constants[2]] = constants[46];
      table4[constants[7]] = constants[17];
      table4[constants[9]] = constants[47];
      table4[constants[3]] = constants[30];
      table4[constants[18]] = constants[21];
      table4[constants[20]] = constants[48];
      table4[constants[22]] = constants[15];
      table4[constants[24]] = constants[16];
      table4[constants[26]] = constants[17];
      table4[constants[27]] = constants[30];
      table4[constants[29]] = constants[32];
      table4[constants[31]] = constants[34];
      table4[constants[33]] = constants[49];
      table4[constants[35]] = constants[50];
      table4[constants[37]] = constants[17];
      table4[constants[11]] = constants[51];
      table4[constants[52]] = constants[32];
      table4[constants[53]] = constants[34];
      table4[constants[54]] = constants[55];
      keyTableB = table4;
      int[] table5 = new int[constants[56]];
      table5[constants[0]] = constants[44];
      table5[constants[1]] = constants[30];
      table5[constants[2]] = constants[21];
      table5[constants[7]] = constants[48];
      table5[constants[9]] = constants[15];
      table5[constants[3]] = constants[16];
      table5[constants[18]] = constants[17];
      table5[constants[20]] = constants[28];
      table5[constants[22]] = constants[30];
      table5[constants[24]] = constants[32];
      table5[constants[26]] = constants[34];
      table5[constants[27]] = constants[57];
      table5[constants[29]] = constants[17];
      table5[constants[31]] = constants[19];
      table5[constants[33]] = constants[21];
      table5[constants[35]] = constants[23];
      table5[constants[37]] = constants[25];
      table5[constants[11]] = constants[17];
      table5[constants[52]] = constants[28];
      table5[constants[53]] = constants[30];
      table5[constants[54]] = constants[32];
      table5[constants[45]] = constants[34];
      table5[constants[58]] = constants[36];
      table5[constants[59]] = constants[25];
      table5[constants[60]] = constants[17];
      table5[constants[61]] = constants[50];
      table5[constants[62]] = constants[30];
      table5[constants[63]] = constants[64];
      table5[constants[65]] = constants[21];
      table5[constants[66]] = constants[67];
      table5[constants[68]] = constants[15];
      table5[constants[69]] = constants[17];
      table5[constants[17]] = constants[70];
      table5[constants[71]] = constants[32];
      table5[constants[72]] = constants[73];
      table5[constants[74]] = constants[49];
      table5[constants[75]] = constants[15];
      table5[constants[76]] = constants[77];
      table5[constants[78]] = constants[17];
      table5[constants[79]] = constants[5];
      table5[constants[80]] = constants[30];
      table5[constants[81]] = constants[32];
      table5[constants[82]] = constants[34];
      table5[constants[83]] = constants[84];
      table5[constants[85]] = constants[17];
      table5[constants[8]] = constants[51];
      table5[constants[77]] = constants[32];
      table5[constants[86]] = constants[73];
      table5[constants[87]] = constants[23];
      table5[constants[88]] = constants[64];
      table5[constants[89]] = constants[17];
      table5[constants[90]] = constants[91];
      table5[constants[92]] = constants[14];
      table5[constants[93]] = constants[94];
      table5[constants[95]] = constants[17];
      table5[constants[96]] = constants[93];
      table5[constants[10]] = constants[91];
      codeTableF = table5;
      int[] table6 = new int[constants[95]];
      table6[constants[0]] = constants[44];
      table6[constants[1]] = constants[30];
      table6[constants[2]] = constants[21];
      table6[constants[7]] = constants[48];
      table6[constants[9]] = constants[15];
      table6[constants[3]] = constants[16];
      table6[constants[18]] = constants[17];
      table6[constants[20]] = constants[25];
      table6[constants[22]] = constants[21];
      table6[constants[24]] = constants[97];
      table6[constants[26]] = constants[17];
      table6[constants[27]] = constants[98];
      table6[constants[29]] = constants[32];
      table6[constants[31]] = constants[34];
      table6[constants[33]] = constants[99];
      table6[constants[35]] = constants[17];
      table6[constants[37]] = constants[51];
      table6[constants[11]] = constants[64];
      table6[constants[52]] = constants[32];
      table6[constants[53]] = constants[34];
      table6[constants[54]] = constants[55];
      table6[constants[45]] = constants[94];
      table6[constants[58]] = constants[17];
      table6[constants[59]] = constants[19];
      table6[constants[60]] = constants[21];
      table6[constants[61]] = constants[23];
      table6[constants[62]] = constants[25];
      table6[constants[63]] = constants[17];
      table6[constants[65]] = constants[28];
      table6[constants[66]] = constants[30];
      table6[constants[68]] = constants[32];
      table6[constants[69]] = constants[34];
      table6[constants[17]] = constants[36];
      table6[constants[71]] = constants[25];
      table6[constants[72]] = constants[77];
      table6[constants[74]] = constants[17];
      table6[constants[75]] = constants[5];
      table6[constants[76]] = constants[30];
      table6[constants[78]] = constants[32];
      table6[constants[79]] = constants[34];
      table6[constants[80]] = constants[84];
      table6[constants[81]] = constants[17];
      table6[constants[82]] = constants[51];
      table6[constants[83]] = constants[32];
      table6[constants[85]] = constants[73];
      table6[constants[8]] = constants[23];
      table6[constants[77]] = constants[64];
      table6[constants[86]] = constants[17];
      table6[constants[87]] = constants[91];
      table6[constants[88]] = constants[14];
      table6[constants[89]] = constants[94];
      table6[constants[90]] = constants[17];
      table6[constants[92]] = constants[93];
      table6[constants[93]] = constants[91];
      keyTableC = table6;
      // Class initialisation calls GameCanvas.getInstance() here, so GameCanvas is initialised as
      // a side effect of loading this class. If a table fails to decode, the spec receives null
      // text.
      keyLicense = new Widget(decodeBytes(codeIndexC), GameCanvas.getInstance(), constants[100], null);
      keyDialog = new Widget(decodeBytes(codeTableG), GameCanvas.getInstance(), constants[101], null);
      int[] table7 = new int[constants[62]];
      table7[constants[0]] = constants[30];
      table7[constants[1]] = constants[28];
      table7[constants[2]] = constants[28];
      table7[constants[7]] = constants[50];
      table7[constants[9]] = constants[102];
      table7[constants[3]] = constants[86];
      table7[constants[18]] = constants[86];
      table7[constants[20]] = constants[88];
      table7[constants[22]] = constants[87];
      table7[constants[24]] = constants[90];
      table7[constants[26]] = constants[77];
      table7[constants[27]] = constants[10];
      table7[constants[29]] = constants[89];
      table7[constants[31]] = constants[77];
      table7[constants[33]] = constants[89];
      table7[constants[35]] = constants[92];
      table7[constants[37]] = constants[77];
      table7[constants[11]] = constants[88];
      table7[constants[52]] = constants[56];
      table7[constants[53]] = constants[95];
      table7[constants[54]] = constants[102];
      table7[constants[45]] = constants[88];
      table7[constants[58]] = constants[95];
      table7[constants[59]] = constants[93];
      table7[constants[60]] = constants[95];
      table7[constants[61]] = constants[92];
      formFields = table7;
      int[] table8 = new int[constants[22]];
      table8[constants[0]] = constants[86];
      table8[constants[1]] = constants[103];
      table8[constants[2]] = constants[90];
      table8[constants[7]] = constants[86];
      table8[constants[9]] = constants[14];
      table8[constants[3]] = constants[94];
      table8[constants[18]] = constants[28];
      table8[constants[20]] = constants[30];
      codeIndexA = table8;
      int[] table9 = new int[constants[27]];
      table9[constants[0]] = constants[86];
      table9[constants[1]] = constants[103];
      table9[constants[2]] = constants[90];
      table9[constants[7]] = constants[86];
      table9[constants[9]] = constants[104];
      table9[constants[3]] = constants[42];
      table9[constants[18]] = constants[105];
      table9[constants[20]] = constants[104];
      table9[constants[22]] = constants[42];
      table9[constants[24]] = constants[91];
      table9[constants[26]] = constants[30];
      codeTableE = table9;
      int[] table10 = new int[constants[3]];
      table10[constants[0]] = constants[14];
      table10[constants[1]] = constants[51];
      table10[constants[2]] = constants[51];
      table10[constants[7]] = constants[40];
      table10[constants[9]] = constants[106];
      keyCodes = table10;
      int[] table11 = new int[constants[20]];
      table11[constants[0]] = constants[104];
      table11[constants[1]] = constants[42];
      table11[constants[2]] = constants[105];
      table11[constants[7]] = constants[94];
      table11[constants[9]] = constants[91];
      table11[constants[3]] = constants[42];
      table11[constants[18]] = constants[98];
      keyTable = table11;
      // Starts on keyTable rather than keyCodes, so isActivated reports false until loadServerList
      // switches the table.
      activeKeyTable = keyTable;
      // constants[0] is 0, so this is always false.
      enabled = constants[0] != 0;
      int[] table12 = new int[constants[7]];
      table12[constants[0]] = constants[50];
      table12[constants[1]] = constants[47];
      table12[constants[2]] = constants[50];
      codeIndexB = table12;
   }

   public static KeyManager getInstance() {
      return instance;
   }

   private static boolean isNull(Object value) {
      if (value == null) {
         return true;
      }
      return false;
   }

   @Override
   public void handle(int id, Object param) {
      // Only id 1 is acted on; every other id returns with no effect.
      if (KeyManager.isNotEqual(id, " ".length())) {
         "".length();
         if (-" ".length() == " ".length()) return;
         return;
      }
      String key = GameCanvas.inputDialog.textField.getString().trim();
      // strings[39] is the empty string, so a key made only of whitespace also counts as empty.
      boolean empty = key.equals(strings[constants[79]]);
      if (KeyManager.isNonZero(empty ? 1 : 0)) {
         // The OK command carries id 1 and this handler, and the text field is not cleared.
         GameCanvas.inputDialog.showMessage(strings[constants[80]], new Widget(strings[constants[81]], KeyManager.instance, constants[1], null), constants[0]);
         return;
      }
      keyText = key;
      // The file is written on this thread before the task is scheduled, so the task never runs
      // ahead of the save.
      KeyManager.saveKeyFile();
      KeyManager.scheduleTask(0L);
   }

   private static void initIntTable() {
      (constants = new int[108])[0] = 0;
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = 5;
      constants[4] = 85;
      constants[5] = 84;
      constants[6] = 70;
      constants[7] = "   ".length();
      constants[8] = 45;
      constants[9] = 4;
      constants[10] = 56;
      constants[11] = 17;
      constants[12] = -60;
      constants[13] = -112;
      constants[14] = 97;
      constants[15] = 110;
      constants[16] = 103;
      constants[17] = 32;
      constants[18] = 6;
      constants[19] = 120;
      constants[20] = 7;
      constants[21] = -61;
      constants[22] = 8;
      constants[23] = -95;
      constants[24] = 9;
      constants[25] = 99;
      constants[26] = 10;
      constants[27] = 11;
      constants[28] = 116;
      constants[29] = 12;
      constants[30] = 104;
      constants[31] = 13;
      constants[32] = -31;
      constants[33] = 14;
      // Works out to -(0x47 ^ 2) = -0x45 = -69.
      constants[34] = -(0x47 ^ "  ".length());
      constants[35] = 15;
      constants[36] = -79;
      constants[37] = 16;
      constants[38] = 86;
      constants[39] = -96;
      constants[40] = 111;
      constants[41] = 109;
      constants[42] = 101;
      constants[43] = 79;
      constants[44] = 75;
      constants[45] = 21;
      constants[46] = 121;
      constants[47] = 107;
      constants[48] = -76;
      constants[49] = -93;
      constants[50] = 112;
      constants[51] = 108;
      constants[52] = 18;
      constants[53] = 19;
      constants[54] = 20;
      constants[55] = -("  ".length() ^ 0x7b);
      constants[56] = 57;
      constants[57] = -125;
      constants[58] = 22;
      constants[59] = 23;
      constants[60] = 24;
      constants[61] = 25;
      constants[62] = 26;
      constants[63] = 27;
      constants[64] = 105;
      constants[65] = 28;
      constants[66] = 29;
      constants[67] = -86;
      constants[68] = 30;
      constants[69] = 31;
      constants[70] = 98;
      constants[71] = 33;
      constants[72] = 34;
      constants[73] = -70;
      constants[74] = 35;
      constants[75] = 36;
      constants[76] = 37;
      constants[77] = 46;
      constants[78] = 38;
      constants[79] = 39;
      constants[80] = 40;
      constants[81] = 41;
      constants[82] = 42;
      constants[83] = 43;
      constants[84] = -83;
      constants[85] = 44;
      constants[86] = 47;
      constants[87] = 48;
      constants[88] = 49;
      constants[89] = 50;
      constants[90] = 51;
      constants[91] = 115;
      constants[92] = 52;
      constants[93] = 53;
      constants[94] = 117;
      constants[95] = 54;
      constants[96] = 55;
      constants[97] = -77;
      constants[98] = 100;
      constants[99] = -81;
      constants[100] = 8879;
      constants[101] = 10000;
      constants[102] = 58;
      constants[103] = 118;
      constants[104] = 114;
      constants[105] = 102;
      constants[106] = 119;
      constants[107] = 404;
   }

   // True once the active table has been switched to the key codes.
   public static boolean isActivated() {
      // If activeKeyTable is null, decodeBytes returns null and this call throws
      // NullPointerException.
      return KeyManager.decodeBytes(activeKeyTable).equals(KeyManager.decodeBytes(keyCodes));
   }

   /**
    * Reads in a single call only the byte count that available() reports, then decodes the bytes
    * as UTF-8. Returns null on any failure.
    */
   private static String readResponse(HttpURLConnection connection) {
      try {
         InputStream input = connection.getInputStream();
         byte[] data = new byte[input.available()];
         input.read(data);
         "".length();
         return new String(data, strings[constants[78]]);
      }
      catch (Exception ex) {
         return null;
      }
   }

   /**
    * Any failure is swallowed, including a null keyText or an unwritable directory. The caller
    * gets no signal.
    */
   public static void saveKeyFile() {
      try {
         // The file path is user.home followed by a suffix with backslash separators. Entries
         // 86/87 here must match 82/83 in loadKeyFile and 88/89 in deleteKeyFile, or the three
         // methods would touch different files.
         File file = new File(String.valueOf(new StringBuilder(String.valueOf(System.getProperty(strings[constants[86]]))).append(strings[constants[87]])));
         // The parent directory is created only when the file itself is absent. mkdirs creates
         // every missing level.
         if (KeyManager.isZero(file.exists() ? 1 : 0)) {
            KeyManager.ensureDirectory(file.getParent());
         }
         FileOutputStream stream = new FileOutputStream(file);
         // Encoded with the platform default charset. loadKeyFile decodes the same way.
         stream.write(keyText.getBytes());
         stream.close();
         "".length();
         if (" ".length() >= -" ".length()) {
            return;
         }
         return;
      }
      catch (Exception ex) {
         return;
      }
   }

   private static void initStringTable() {
      (strings = new String[constants[93]])[constants[0]] = "POST";
      KeyManager.strings[constants[1]] = "application/json";
      KeyManager.strings[constants[2]] = "Mozilla/5.0";
      KeyManager.strings[constants[7]] = "POST";
      KeyManager.strings[constants[9]] = "User-Agent";
      KeyManager.strings[constants[3]] = "Mozilla/5.0";
      KeyManager.strings[constants[18]] = "Content-Type";
      KeyManager.strings[constants[20]] = "application/json";
      KeyManager.strings[constants[22]] = "Accept";
      KeyManager.strings[constants[24]] = "application/json";
      KeyManager.strings[constants[26]] = "key";
      KeyManager.strings[constants[27]] = "address";
      KeyManager.strings[constants[29]] = "versionId";
      KeyManager.strings[constants[31]] = "text";
      KeyManager.strings[constants[33]] = "result";
      KeyManager.strings[constants[35]] = "message";
      KeyManager.strings[constants[37]] = "sessionId";
      KeyManager.strings[constants[11]] = "servers";
      KeyManager.strings[constants[52]] = "name";
      KeyManager.strings[constants[53]] = "ip";
      KeyManager.strings[constants[54]] = "port";
      KeyManager.strings[constants[45]] = "type";
      KeyManager.strings[constants[58]] = "index";
      KeyManager.strings[constants[59]] = "POST";
      KeyManager.strings[constants[60]] = "User-Agent";
      KeyManager.strings[constants[61]] = "Mozilla/5.0";
      KeyManager.strings[constants[62]] = "Content-Type";
      KeyManager.strings[constants[63]] = "application/json";
      KeyManager.strings[constants[65]] = "Accept";
      KeyManager.strings[constants[66]] = "application/json";
      KeyManager.strings[constants[68]] = "key";
      KeyManager.strings[constants[69]] = "address";
      KeyManager.strings[constants[17]] = "sessionId";
      KeyManager.strings[constants[71]] = "text";
      KeyManager.strings[constants[72]] = "refresh 404";
      KeyManager.strings[constants[74]] = "refresh response data null";
      KeyManager.strings[constants[75]] = "result";
      KeyManager.strings[constants[76]] = "message";
      KeyManager.strings[constants[78]] = "UTF-8";
      KeyManager.strings[constants[79]] = "";
      // The message handle shows when the entered key is empty.
      KeyManager.strings[constants[80]] = "Key k\u00edch ho\u1ea1t kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng! H\u00e3y nh\u1eadp l\u1ea1i";
      KeyManager.strings[constants[81]] = "OK";
      KeyManager.strings[constants[82]] = "user.home";
      KeyManager.strings[constants[83]] = "\\.microemulator\\key\\key_PKPRO.lic";
      KeyManager.strings[constants[85]] = "";
      KeyManager.strings[constants[8]] = "Nh\u1eadp key k\u00edch ho\u1ea1t:";
      KeyManager.strings[constants[77]] = "OK";
      KeyManager.strings[constants[86]] = "user.home";
      KeyManager.strings[constants[87]] = "\\.microemulator\\key\\key_PKPRO.lic";
      KeyManager.strings[constants[88]] = "user.home";
      KeyManager.strings[constants[89]] = "\\.microemulator\\key\\key_PKPRO.lic";
      KeyManager.strings[constants[90]] = "%02X";
      KeyManager.strings[constants[92]] = "-";
   }

   private static boolean isNonZero(int value) {
      if (value != 0) {
         return true;
      }
      return false;
   }

   /**
    * Each call creates a new Timer, and therefore a new thread, for a single AuthTask.
    */
   public static void scheduleTask(long delay) {
      new Timer().schedule(new AuthTask(), delay);
   }

   /**
    * A missing or unreadable file leaves keyText null, and the task is scheduled in either case.
    * The text is taken as stored, without trimming.
    */
   public static void loadKeyFile() {
      try {
         File file = new File(String.valueOf(new StringBuilder(String.valueOf(System.getProperty(strings[constants[82]]))).append(strings[constants[83]])));
         // Creating the directory does not create the file, so the read below still fails on the
         // first run.
         if (KeyManager.isZero(file.exists() ? 1 : 0)) {
            KeyManager.ensureDirectory(file.getParent());
         }
         FileInputStream stream = new FileInputStream(file);
         byte[] data = new byte[stream.available()];
         stream.read(data);
         "".length();
         keyText = new String(data);
         stream.close();
         "".length();
      }
      catch (Exception ex) {
         keyText = null;
      }
      KeyManager.scheduleTask(0L);
   }

   private static boolean isEqual(int left, int right) {
      if (left == right) {
         return true;
      }
      return false;
   }

   /**
    * Does nothing when the path already exists, even if it is a regular file. The result of mkdirs
    * is ignored.
    */
   private static void ensureDirectory(String path) {
      File dir = new File(path);
      if (KeyManager.isNonZero(dir.exists() ? 1 : 0)) {
         return;
      }
      dir.mkdirs();
      "".length();
   }

   /**
    * Deletes only a regular file. A directory at that path is left in place, and failures are
    * silent.
    */
   public static void deleteKeyFile() {
      try {
         File file = new File(String.valueOf(new StringBuilder(String.valueOf(System.getProperty(strings[constants[88]]))).append(strings[constants[89]])));
         if (!KeyManager.isNonZero(file.exists() ? 1 : 0)) return;
         if (KeyManager.isZero(file.isFile() ? 1 : 0)) return;
         file.delete();
         "".length();
      }
      catch (Exception ex) {
         return;
      }
   }

   public static void idle() {
   }

   // Shows the key prompt with its OK, which comes back to handle with id 1.
   public static void showKeyPrompt() {
      GameCanvas.inputDialog.showMessage(strings[constants[8]], new Widget(strings[constants[77]], KeyManager.instance, constants[1], null), constants[0]);
   }

   private static boolean isNotNull(Object value) {
      if (value != null) {
         return true;
      }
      return false;
   }

   /**
    * Each int is narrowed to its low 8 bits, so (byte)200 is -56 and negative values such as -60
    * pass through unchanged. Returns null for a null array or an unsupported charset.
    */
   private static String decodeBytes(int[] codes) {
      try {
         byte[] data = new byte[codes.length];
         int i = constants[0];
         "".length();
         if (4 <= " ".length()) return null;
         while (!KeyManager.isAtLeast(i, codes.length)) {
            data[i] = (byte)codes[i];
            ++i;
         }
         String text = new String(data, decodedCharset);
         return text;
      }
      catch (Exception ex) {
         return null;
      }
   }

   // Shows the given text with the given command as the current dialog.
   public static void connectServer(String text, int mode, Widget command) {
      // Sets the mode before show is called, then forces the session visible and makes it the
      // current dialog, replacing whatever dialog was showing.
      ConnectionSession.getInstance().mode = mode;
      ConnectionSession.getInstance().show(text, null, command, null);
      ConnectionSession.getInstance().visible = constants[1] != 0;
      Game.currentDialog = ConnectionSession.getInstance();
   }

   private static boolean isNotEqual(int left, int right) {
      if (left != right) {
         return true;
      }
      return false;
   }

   private static boolean isLess(int left, int right) {
      if (left < right) {
         return true;
      }
      return false;
   }

   public static void startLoader() {
      KeyManager.loadServerList();
   }

   private static boolean isZero(int value) {
      if (value == 0) {
         return true;
      }
      return false;
   }

   /**
    * Like scheduleTask, this uses its own Timer thread, for an AuthTask.
    */
   private static void scheduleRetry(long delay) {
      new Timer().schedule(new AuthTask(), delay);
   }

   /**
    * Each line is "name:host:port:type". The line's position becomes the entry's index, for
    * example the third line gets index 2.
    */
   private static void loadServerList() {
      try {
         String serverData = "Bokken:nj1.server.example:14444:0\nShuriken:nj2.server.example:14444:0\nTessen:nj2.server.example:14444:1\nKunai:nj4.server.example:14444:0\nKatana:nj3.server.example:14444:0\nTone:nj5.server.example:14444:0\nSanzu:nj5.server.example:14444:1\nSensha:nj9.server.example:14444:0\nFukiya:nj7.server.example:14444:0\nTekkan:nj9.server.example:14445:0\nHirosaki:nj6.server.example:14444:0\nHaruna:nj8.server.example:14444:0";
         String[] lines = serverData.split("\n");
         // Set before parsing, so the list reads as loaded even if no entry parses.
         KeyManager.serversLoaded = true;
         // Replaces any earlier list instead of appending to it.
         ServerList.servers = new Vector();
         try {
            int i = 0;
            while (KeyManager.isLess(i, lines.length)) {
                // A line with fewer than four parts throws ArrayIndexOutOfBoundsException and ends
                // the loop. Entries already added are kept.
                String[] parts = lines[i].trim().split(":");
                ServerInfo server = new ServerInfo();
                server.name = parts[0];
                server.address = parts[ KeyManager.constants[ 1]];
                // A port above 32767 or a type outside -128..127 throws NumberFormatException,
                // which also ends the list at that line.
                server.port = Short.parseShort(parts[ KeyManager.constants[ 2]].trim());
                server.type = Byte.parseByte(parts[3].trim());
                server.index = i;
                ServerList.servers.addElement(server);
                ++i;
            }
        } catch (Exception exception) {
            // a malformed entry ends the list
        }
        // The update and refresh run even after a partial parse. If either one throws, the outer
        // catch skips the table switch below.
        ServerList.update();
        GameCanvas.serverScreen.refresh();
        // From this point isActivated returns true.
        KeyManager.activeKeyTable = KeyManager.keyCodes;
      }
      catch (Exception ex) {
          return;
      }
   }

   private static boolean isAtLeast(int left, int right) {
      if (left >= right) {
         return true;
      }
      return false;
   }

   /**
    * After this call, every method that reads constants or strings throws NullPointerException
    * until cinitclone runs again. cinitclone then also creates a fresh instance.
    */
   public static void clears() {
      KeyManager.strings = null;
      KeyManager.keyLicense = null;
      KeyManager.keyCodes = null;
      KeyManager.decodedCharset = null;
      KeyManager.codeIndexA = null;
      KeyManager.unusedText = null;
      KeyManager.serversLoaded = false;
      KeyManager.keyTable = null;
      KeyManager.codeIndexB = null;
      KeyManager.codeIndexC = null;
      KeyManager.keyDialog = null;
      KeyManager.keyText = null;
      KeyManager.httpMethod = null;
      KeyManager.keyTableB = null;
      KeyManager.userAgent = null;
      KeyManager.constants = null;
      KeyManager.instance = null;
      KeyManager.enabled = false;
      KeyManager.contentType = null;
      KeyManager.keyTableC = null;
      KeyManager.formFields = null;
      KeyManager.codeTableD = null;
      KeyManager.codeTableE = null;
      KeyManager.codeTableF = null;
      KeyManager.codeTableG = null;
      KeyManager.activeKeyTable = null;
   }
}
