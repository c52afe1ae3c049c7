/*
 * Polls the owner's message queue every 10 ms on its own thread until owner.running turns false,
 * delivering each queued message through MessageQueue.deliver while owner.enabled is set. The
 * constructor installs a fresh Queue on the owner.
 */
package app.game2;

import app.game.Engine;
import app.game.Message;
import app.game.MessageQueue;
import app.game.Queue;

public final class QueuePump implements Runnable {
	private static int[] constants;
	final MessageQueue owner;

	@Override
	public final void run() {
		while (this.owner.running) {
			try {
				if (this.owner.enabled) {
					while (MessageQueue.getQueue(owner).size() > 0) {
						Engine.notifyActivity();

						// Index constants[0] is 0, so the oldest message goes first.
						Message item = (Message) MessageQueue.getQueue(owner).elementAt(constants[0]);
						MessageQueue.getQueue(owner).removeElementAt(constants[0]);
						MessageQueue.deliver(owner, item);
					}
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					// an interrupted sleep does not stop the polling loop
				}
			} catch (Exception ex) {
				// A failing delivery is printed and polling continues.
				ex.printStackTrace();
			}
		}
	}

	public QueuePump(MessageQueue owner) {
		this.owner = owner;
		MessageQueue.setQueue(owner, new Queue());
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
		constants = null;
	}

	static {
		Static.regClass(295);
		cinitclone();
	}
}
