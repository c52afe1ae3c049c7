package app.game;

/**
 * The server screen: the servers of ServerList by name, one of them chosen. Left soft key: the key prompt;
 * centre: connect to the chosen server; right: the auto chat settings.
 */
public final class ServerScreen extends Stage implements EventListener {
   /**
    * Slots 0 and 1 are the left and right labels, 2 the connecting text and 3 the title.
    */
   private static String[] strings;
   public int selectedIndex;

   static {
      Static.regClass(427);
      cinitclone();
   }

   public static void cinitclone() {
      strings = new String[]{"Key", "Chat", "\u0110ang k\u1ebft n\u1ed1i...", "M\u00e1y ch\u1ee7"};
   }

   public static void clears() {
      strings = null;
   }

   /**
    * The widget ids 1, 2 and 3 are the branches of handle.
    */
   ServerScreen() {
      this.leftItem = new Widget(strings[0], this, 1, null);
      this.centerItem = new Widget(Strings.selectLabel, this, 2, null);
      this.rightItem = new Widget(strings[1], this, 3, null);
   }

   /**
    * Sends the choice back to the first server once the list has shrunk below it.
    */
   public void refresh() {
      if (this.selectedIndex >= ServerList.names.length) {
         this.selectedIndex = 0;
      }

      GameCanvas.canvas.repaint();
   }

   /**
    * Body font height plus 2, so text drawn 1 pixel down sits centred in the row.
    */
   private int rowHeight() {
      return Fonts.body.getHeight() + 2;
   }

   @Override
   public void updateMenus() {
      super.updateMenus();
      // With no servers there is nothing to choose, and the modulo below would divide by zero.
      if (ServerList.names.length == 0) {
         return;
      }

      // Adding the length before the modulo keeps the sum non-negative, so up from 0 wraps to the
      // last row: (0 + 12 - 1) % 12 = 11.
      if (Game.keys[2]) {
         this.selectedIndex = (this.selectedIndex + ServerList.names.length - 1) % ServerList.names.length;
      }

      if (Game.keys[8]) {
         this.selectedIndex = (this.selectedIndex + 1) % ServerList.names.length;
      }

      // The list starts two rows down, below the title.
      int top = this.rowHeight() * 2;
      if (Game.pointerPressed && Game.isHit(0, top, Game.screenWidth, ServerList.names.length * this.rowHeight())) {
         this.selectedIndex = (Game.pointerY - top) / this.rowHeight();
      }
   }

   @Override
   public void paint(ScaledGraphics g) {
      Game.drawBackground(g);
      Fonts.title.drawString(g, strings[3], Game.screenCenterX, 2, 2);
      int top = this.rowHeight() * 2;
      for (int i = 0; i < ServerList.names.length; ++i) {
         if (i == this.selectedIndex) {
            HudPainter.fillDark(0, top + i * this.rowHeight(), Game.screenWidth, this.rowHeight(), g);
         }

         Fonts.body.drawString(g, ServerList.names[i], Game.screenCenterX, top + i * this.rowHeight() + 1, 2);
      }

      super.paint(g);
   }

   /**
    * selectedIndex follows names, which lags servers until ServerList.update() runs, hence the
    * size check before connecting.
    */
   @Override
   public void handle(int id, Object data) {
      if (id == 1) {
         KeyManager.showKeyPrompt();
      } else if (id == 2 && this.selectedIndex < ServerList.servers.size()) {
         final ServerInfo server = (ServerInfo)ServerList.servers.elementAt(this.selectedIndex);
         KeyManager.connectServer(strings[2], 0, new Widget(Strings.backLabel, ConnectionSession.getInstance(), 1, null));
         // The connect runs on its own thread so the frame loop keeps drawing the connecting text.
         new Thread() {
            public void run() {
               MessageQueue.getInstance().connect(server);
            }
         }.start();
      } else if (id == 3) {
         GlobalChatConfig.getInstance().show();
      }
   }
}
