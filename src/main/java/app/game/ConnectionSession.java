package app.game;

/**
 * The dialog: a text with up to three soft-key widgets, on the left, in the centre and on the
 * right. Any widget handled by the dialog itself closes it.
 */
public final class ConnectionSession implements EventListener {
   private static ConnectionSession instance;
   public int mode;
   public boolean visible;
   public String text;
   public Widget leftItem;
   public Widget centerItem;
   public Widget rightItem;

   static {
      Static.regClass(403);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new ConnectionSession();
   }

   public static void clears() {
      instance = null;
   }

   public static ConnectionSession getInstance() {
      return instance;
   }

   public void show(String text, Widget left, Widget centre, Widget right) {
      this.text = text;
      this.leftItem = left;
      this.centerItem = centre;
      this.rightItem = right;
   }

   /**
    * Every flag closes the dialog. currentDialog is cleared only when it is this one, so a dialog
    * shown since then stays.
    */
   @Override
   public void handle(int flag, Object data) {
      this.visible = false;
      if (Game.currentDialog == this) {
         Game.currentDialog = null;
      }
   }

   // Soft keys and touches go to the dialog's widgets while it is the current one.
   public void update() {
      // Checked left, centre, right, and only the first match fires in one update. Its flag is
      // cleared, so it does not fire twice.
      if (Game.buttonDown[12] || Stage.wasActivated(this.leftItem)) {
         Game.buttonDown[12] = false;
         fire(this.leftItem);
      } else if (Game.buttonDown[5] || Stage.wasActivated(this.centerItem)) {
         Game.buttonDown[5] = false;
         fire(this.centerItem);
      } else if (Game.buttonDown[13] || Stage.wasActivated(this.rightItem)) {
         Game.buttonDown[13] = false;
         fire(this.rightItem);
      }
   }

   private static void fire(Widget widget) {
      if (widget != null) {
         widget.trigger();
      }
   }

   public void paint(ScaledGraphics g) {
      // A 10-pixel margin on each side and three body lines of height. On a 176-wide screen the
      // box is 156 wide.
      int width = Game.screenWidth - 20;
      int height = Fonts.body.getHeight() * 3;
      HudPainter.drawBox(10, Game.halfHeight - height / 2, width, height, g);
      // The text is vertically centred on halfHeight by moving up half a line.
      Fonts.body.drawString(g, this.text, Game.screenCenterX, Game.halfHeight - Fonts.body.getHeight() / 2, 2);
      HudPainter.drawMenuItems(g, this.leftItem, this.centerItem, this.rightItem);
   }
}
