/*
 * Describes one element of Engine.entryList: a type code mapped to a sprite index and a label,
 * plus either an owner found by id or a slot and count. The static table supplies the seven sprite
 * indices and the loop start 0, so it must be filled before these are read. Both list helpers cast
 * every element of Engine.entryList to ItemEntry.
 */
package app.game;

public final class ItemEntry {
    public Player owner;
    public int typeCode;
    public String label;
    public int slot;
    public int count;
    public boolean enabled;
    public int itemId;
    public short spriteIndex;

    private static int[] constants;

    /**
     * Type codes 0 to 6 pick a sprite index from the table, and any other code leaves spriteIndex
     * at 0. An id equal to the current player's id makes that player the owner; any other id is
     * resolved through Engine.findPlayer.
     */
    public ItemEntry(int itemId, byte typeCode, String label, boolean enabled) {
        this.typeCode = typeCode;
        this.itemId = itemId;
        this.enabled = enabled;
        switch (typeCode) {
            case 0: this.spriteIndex = (short)constants[0]; break;
            case 1: this.spriteIndex = (short)constants[1]; break;
            case 2: this.spriteIndex = (short)constants[2]; break;
            case 3: this.spriteIndex = (short)constants[3]; break;
            case 4: this.spriteIndex = (short)constants[4]; break;
            case 5: this.spriteIndex = (short)constants[5]; break;
            case 6: this.spriteIndex = (short)constants[6]; break;
            default: break;
        }
        this.label = label;
        // Player.current() is called twice, so both calls must return the same player for owner
        // to match the id just tested.
        if (isEqual(itemId, Player.current().id)) {
            this.owner = Player.current();
        } else {
            this.owner = Engine.findPlayer(itemId);
        }
    }

    /**
     * Sets slot and count instead, leaving itemId at 0, owner null and enabled false.
     */
    public ItemEntry(byte typeCode, int slot, String label, int count) {
        switch (typeCode) {
            case 0: this.spriteIndex = (short)constants[0]; break;
            case 1: this.spriteIndex = (short)constants[1]; break;
            case 2: this.spriteIndex = (short)constants[2]; break;
            case 3: this.spriteIndex = (short)constants[3]; break;
            case 4: this.spriteIndex = (short)constants[4]; break;
            case 5: this.spriteIndex = (short)constants[5]; break;
            case 6: this.spriteIndex = (short)constants[6]; break;
            default: break;
        }
        this.typeCode = typeCode;
        this.label = label;
        this.slot = slot;
        this.count = count;
    }

    // Drops the owner of the first entry with the given id.
    public static void clearOwner(int itemId) {
        // Stops at the first match, so later entries with the same id keep their owner; when
        // nothing matches, nothing changes.
        int i = constants[7];
        while (!isGreaterOrEqual(i, Engine.entryList.size())) {
            ItemEntry entry = (ItemEntry)Engine.entryList.elementAt(i);
            if (isEqual(entry.itemId, itemId)) {
                entry.owner = null;
                break;
            }
            i++;
        }
    }

    // Looks up the owner again for every entry not belonging to the current player.
    public static void relinkEntries() {
        int i = constants[7];
        while (!isGreaterOrEqual(i, Engine.entryList.size())) {
            ItemEntry entry = (ItemEntry)Engine.entryList.elementAt(i);
            // Player.current() is called again on every pass, and entries matching its id keep
            // their existing owner.
            if (isNotEqual(entry.itemId, Player.current().id)) {
                entry.owner = Engine.findPlayer(entry.itemId);
            }
            i++;
        }
    }

    /**
     * Indices 0 to 6 are sprite indices by type code; index 7 works out to 0 and is the start
     * index of both list loops.
     */
    private static void initConstants() {
        constants = new int[8];
        constants[0] = (-(~0x70da & 0x75db)) & (~0x6838 & 0x6fbf);
        constants[1] = ~0x5221 & 0x56bf;
        constants[2] = (-(~0x4bc & 0x27fd)) & (~0x4020 & 0x67fd);
        constants[3] = ~0x1910 & 0x1b93;
        constants[4] = ~0x447a & 0x46ff;
        constants[5] = (-(~0x840 & 0x7d4b)) & (~0x801 & 0x7faf);
        constants[6] = ~0x73a0 & 0x77ff;
        constants[7] = (219 + 215 - 378 + 186 ^ 161 + 77 - 183 + 119) & (0x47 ^ 0x15 ^ (6 ^ 8) ^ (-" ".length()));
    }

    public static void cinitclone() {
        initConstants();
    }

    static {
        Static.regClass(187);
        cinitclone();
    }

    /**
     * Afterwards the constructors, for codes 0 to 6, and both list helpers throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        constants = null;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }
}
