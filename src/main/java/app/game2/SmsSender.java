/*
 * Sends one text message on whatever thread runs it: it opens a MessageConnection on the address,
 * builds a text message with the body, sends it, logs the body and target, and activates onSent;
 * any exception activates onFailed instead. The connection is closed in finally whether or not
 * sending worked.
 */
package app.game2;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
	private final String address;
	private final String body;
	private final String target;
	private final MenuItem onSent;
	private final MenuItem onFailed;
	private static String[] texts;
	private static int[] constants;

	@Override
	public final void run() {
		MessageConnection conn = null;
		try {
			Object data = null;

			conn = (MessageConnection) Connector.open(this.address);

			TextMessage msg = (TextMessage) conn.newMessage(
	                "text");
			msg.setAddress(this.address);
			msg.setPayloadText(this.body);
			conn.send(msg);
			System.out.println(String.valueOf(texts[1]) + this.body + texts[2] + this.target);
			// Reached only when send returned normally.
			this.onSent.activate();
		} catch (Exception ex) {
			this.onFailed.activate();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	SmsSender(String address, String body, String desc, MenuItem onSuccess,
			MenuItem onError) {
		this.address = address;
		this.body = body;
		this.target = desc;
		this.onSent = onSuccess;
		this.onFailed = onError;
	}

	private static void initStrings() {
		// The array length comes from constants[3], which is 3, so cinitclone runs initConstants
		// first, and after clears cinitclone must run again before the next send logs.
		texts = new String[constants[3]];
		texts[0] = "text";
		texts[1] = "SMS data: ";
		texts[2] = ", to: ";
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 8;
	}

	public static void cinitclone() {
		initConstants();
		initStrings();
	}

	public static void clears() {
		constants = null;
		texts = null;
	}

	static {
		Static.regClass(256);
		cinitclone();
	}
}
