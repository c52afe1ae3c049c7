package app.game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Text entry form: an info line, the text field and one OK command that fires the given widget.
 * When the widget does not show the dialog again, the canvas comes back.
 */
public final class InputDialog implements CommandListener {
   public TextField textField;
   final Form form;
   final StringItem info;
   private Command okCommand;
   private Widget okWidget;

   static {
      Static.regClass(404);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   InputDialog() {
      this.form = new Form("");
      this.info = new StringItem(null, "");
      // Holds up to 64 characters of any kind.
      this.textField = new TextField(null, "", 64, TextField.ANY);
      this.form.append(this.info);
      this.form.append(this.textField);
      this.form.setCommandListener(this);
   }

   public void showMessage(String info, Widget okWidget, int type) {
      this.info.setText(info);
      this.okWidget = okWidget;
      // Only one OK command at a time. The old one is removed before the new one is added.
      if (this.okCommand != null) {
         this.form.removeCommand(this.okCommand);
      }

      // okWidget must not be null, because its label is read here.
      this.okCommand = new Command(okWidget.label, Command.OK, 1);
      this.form.addCommand(this.okCommand);
      // Shown again only when it is not showing, so the text field keeps its focus.
      if (Display.getDisplay(App.midlet).getCurrent() != this.form) {
         Display.getDisplay(App.midlet).setCurrent(this.form);
      }
   }

   @Override
   public void commandAction(Command command, Displayable displayable) {
      // A local copy is compared after trigger. If trigger installed a new widget, the canvas is
      // not brought back.
      Widget widget = this.okWidget;
      widget.trigger();
      if (this.okWidget == widget) {
         Display.getDisplay(App.midlet).setCurrent(GameCanvas.canvas);
      }
   }
}
