package app.game;

/**
 * The chat popup: a text by a player, shown for a time; its widget closes it.
 */
public final class Menu implements EventListener {
   public static Menu current;
   public Widget centerItem;
   private final String text;
   private final long expireTime;
   private final Player player;

   static {
      Static.regClass(418);
   }

   private Menu(String text, int ms, Player player) {
      this.text = text;
      this.expireTime = System.currentTimeMillis() + ms;
      this.player = player;
      this.centerItem = new Widget(Strings.okLabel, this, 1, null);
   }

   public static void show(String text, int ms, Player player) {
      current = new Menu(text, ms, player);
   }

   @Override
   public void handle(int flag, Object data) {
      // Only the popup still shown clears current, so a late event from a replaced popup leaves
      // the newer one open.
      if (current == this) {
         current = null;
      }
   }

   public boolean expired() {
      return System.currentTimeMillis() > this.expireTime;
   }

   public void paint(ScaledGraphics g) {
      // A null name shows the text alone; otherwise it reads as "name: text".
      String line = this.player.name == null ? this.text : this.player.name + ": " + this.text;
      HudPainter.drawBox(4, 4, Game.screenWidth - 8, Fonts.body.getHeight() + 4, g);
      Fonts.body.drawString(g, line, 6, 6, 0);
   }
}
