package app.game2;

public final class QueuePump implements Runnable {
	private static int[] constants;
	final Controller owner;

	@Override
	public final void run() {
		// Polls every 10 ms while the owner runs, draining jobs oldest first only while it is
		// processing.
		while (this.owner.running) {
			try {
				if (this.owner.processing) {
					while (Controller.queue(owner).size() > 0) {
						ImageIds.yieldWork();

						Job item = (Job) Controller.queue(owner).elementAt(constants[0]);
						// The job is removed before processing, so one that throws is not run
						// again. The exception is printed and polling goes on.
						Controller.queue(owner).removeElementAt(constants[0]);
						Controller.process(owner, item);
					}
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					// an interrupted sleep does not stop the polling loop
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public QueuePump(Controller ctrl) {
		this.owner = ctrl;
		Controller.setQueue(ctrl, new ItemList());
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
