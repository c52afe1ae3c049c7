/*
 * Keeps the auto-chat settings in three statics and lets the player edit them on an LCDUI form.
 * When the class loads it fills them with defaults, then with any saved record. show() builds a
 * fresh form from the current statics each time. commandAction() copies the fields back and saves
 * on Save, then returns to the game canvas. The record holds a UTF string, an int and a boolean in
 * that order, and load() and save() must keep that order.
 */
package app.game2;

import app.game.GameCanvas;
import app.game.RecordStore;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form for the auto-chat settings: message text, interval in minutes, and on/off. The values live
 * in statics and are persisted as one record through RecordStore.
 */
public class ChatSettingsForm implements CommandListener {
	private static ChatSettingsForm instance;
	private Form form;
	private TextField contentField;
	private TextField intervalField;
	private ChoiceGroup toggleGroup;
	public static String chatMessage;
	public static int intervalMinutes;
	public static boolean autoChatEnabled;
	private Command saveCommand;
	private Command cancelCommand;
	private static String[] labels;
	private static int[] constants;
	private static void initConstants()
	{
		// Index 1 (30) is the default interval, index 6 (1000) the message field length and index
		// 7 (5) the interval field length; the others are array indexes or small API codes.
		constants = new int[14];
		{
			constants[0] = 0;
			constants[1] = 30;
			constants[2] = 1;
			constants[3] = 2;
			constants[4] = 3;
			constants[5] = 4;
			constants[6] = 1000;
			constants[7] = 5;
			constants[8] = 6;
			constants[9] = 7;
			constants[10] = 8;
			constants[11] = 9;
			constants[12] = 10;
			constants[13] = 11;
		}
	}
	private static void initLabels()
	{
		// There are eleven slots. Index 1 is read only by load() and index 3 only by save(), and
		// both hold the same record name "GlobalChat".
		labels = new String[constants[13]];
		{
				labels[constants[0]] = "";
				labels[constants[2]] = "GlobalChat";
				labels[constants[3]] = "GlobalChat";
				labels[constants[4]] = "Cài đặt auto chat kênh thế giới";
				labels[constants[5]] = "Nội dung chat kênh thế giới";
				labels[constants[7]] = "Khoảng cách chat (phút)";
				labels[constants[8]] = "Bật / Tắt auto chat";
				labels[constants[9]] = "Bật";
				labels[constants[10]] = "Tắt";
				labels[constants[11]] = "Lưu";
				labels[constants[12]] = "Huỷ";
		}
	}
	
	static {
		Static.regClass(228);
		cinitclone();
	}

	public ChatSettingsForm() {
	}

	/**
	 * Initialise static members of the class.
	 */
	public static void cinitclone() {
		initConstants();
		initLabels();
		// The defaults are an empty message, 30 minutes and auto chat off. load() then overwrites
		// them one field at a time, so a record that fails after the string leaves the later
		// defaults in place.
		chatMessage = labels[constants[0]];
		intervalMinutes = constants[1];
		autoChatEnabled = (constants[0] != 0);
		load();
	}

	/**
	 * Clear static members of the class.
	 */
	public static void clears() {
		chatMessage = null;
		instance = null;
		labels = null;
		intervalMinutes = 0;
		constants = null;
		autoChatEnabled = false;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	public static ChatSettingsForm getInstance() {
		if (isNull(instance)) {
			instance = new ChatSettingsForm();
		}
		return instance;
	}

	public void show() {
		this.form = new Form(labels[constants[4]]);

		this.contentField = new TextField(
				labels[constants[5]],
				chatMessage,
				constants[6],
				constants[0]);
		// Max length 5 with constraint 2, which is TextField.NUMERIC, so only digit input reaches
		// the parse in commandAction().
		this.intervalField = new TextField(
				labels[constants[7]],
				String.valueOf(intervalMinutes),
				constants[7],
				constants[3]);

		// Type 1 is Choice.EXCLUSIVE. Index 0 means on and index 1 means off, the order that the
		// selection below and commandAction() rely on.
		this.toggleGroup = new ChoiceGroup(labels[constants[8]],
				constants[2], new String[] { labels[constants[9]], labels[constants[10]] }, null);

		// Both commands use type 4, Command.OK; Save gets priority 0 and Cancel priority 1.
		this.saveCommand = new Command(labels[constants[11]], constants[5], constants[0]);
		this.cancelCommand = new Command(labels[constants[12]], constants[5], constants[2]);

		form.append(contentField);
		form.append(intervalField);
		form.append(toggleGroup);
		form.addCommand(saveCommand);
		form.addCommand(cancelCommand);

		// Selects index 0 when enabled, else index 1; the second argument is true.
		toggleGroup.setSelectedIndex(autoChatEnabled ? constants[0] : constants[2], constants[2] != 0);

		form.setCommandListener(this);

		Display.getDisplay(app.game.App.midlet).setCurrent(form);
	}

	@Override
	public void commandAction(Command command, Displayable displayable) {
		if (isSame(command, saveCommand)) {
			try {
				chatMessage = contentField.getString();
				// chatMessage is assigned before the parse. An empty or invalid interval therefore
				// keeps the new text in memory, saves nothing, and leaves the form on screen.
				intervalMinutes = Integer.parseInt(intervalField.getString());
				// Auto chat is enabled only when the first choice, on, is selected.
				autoChatEnabled = toggleGroup.isSelected(constants[0]);
				// save() catches its own exceptions, so a failed write still falls through to
				// leaving the form.
				save();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		// Reached after Cancel or after a save attempt that did not throw, and returns to
		// GameCanvas.canvas.
		Display.getDisplay(app.game.App.midlet).setCurrent(GameCanvas.canvas);
	}

	private static void load() {
		try {
			// Any exception thrown while reading or decoding is caught and printed, leaving
			// whatever values were already set.
			ByteArrayInputStream bais = new ByteArrayInputStream(RecordStore.read(labels[constants[2]]));
			DataInputStream dis = new DataInputStream(bais);
			chatMessage = dis.readUTF();
			intervalMinutes = dis.readInt();
			autoChatEnabled = dis.readBoolean();
			bais.close();
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void save() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(chatMessage);
			dos.writeInt(intervalMinutes);
			dos.writeBoolean(autoChatEnabled);
			RecordStore.write(labels[constants[3]], baos.toByteArray());
			baos.close();
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
