package lib;

/**
 * Stand-in for the library's form: the host's lcdui Form under the library's name.
 */
public class Form extends javax.microedition.lcdui.Form {
   public Form(String title) {
      super(title);
   }
}
