package app.game;

/**
 * The dialog: a text with up to three soft-key widgets, id on the left, target in the centre and
 * y on the right. Any widget handled by the dialog itself closes it.
 */
public final class ConnectionSession implements EventListener {
   private static ConnectionSession instance;
   public int mode;
   public boolean visible;
   public String text;
   public Widget id;
   public Widget target;
   public Widget y;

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
      this.id = left;
      this.target = centre;
      this.y = right;
   }

   @Override
   public void handle(int flag, Object data) {
      this.visible = false;
      if (Game.hovered == this) {
         Game.hovered = null;
      }
   }

   // Soft keys and touches go to the dialog's widgets while it is the current one.
   public void update() {
      if (Game.buttonDown[12] || Stage.canMoveTo(this.id)) {
         Game.buttonDown[12] = false;
         fire(this.id);
      } else if (Game.buttonDown[5] || Stage.canMoveTo(this.target)) {
         Game.buttonDown[5] = false;
         fire(this.target);
      } else if (Game.buttonDown[13] || Stage.canMoveTo(this.y)) {
         Game.buttonDown[13] = false;
         fire(this.y);
      }
   }

   private static void fire(Widget widget) {
      if (widget != null) {
         widget.trigger();
      }
   }

   public void paint(ScaledGraphics g) {
      int width = Game.screenWidth - 20;
      int height = Fonts.body.getHeight() * 3;
      HudPainter.drawBox(10, Game.halfHeight - height / 2, width, height, g);
      Fonts.body.drawString(g, this.text, Game.screenCenterX, Game.halfHeight - Fonts.body.getHeight() / 2, 2);
      HudPainter.drawMenuItems(g, this.id, this.target, this.y);
   }
}
