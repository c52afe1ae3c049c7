package app.game2;

import java.util.TimerTask;

/**
 * Each run prints the first label and calls LicenseManager.startServers(). The constructor is
 * package-private.
 */
public class AuthTimerTask
		extends TimerTask {

	private static int[] constants;
	private static String[] labels;

	static {
		Static.regClass(249);
		cinitclone();
	}

	AuthTimerTask() {
	}
	
	public static void cinitclone()
	{
		initConstants();
		initLabels();
	}
	
	public static void clears()
	{
		constants = null;
		labels = null;
	}
	
	@Override
	public void run() {
		System.out.println(labels[constants[0]]);
		LicenseManager.startServers();
	}
	
	private static void initConstants()
	{
		constants = new int[3];
		{
			constants[0] = 0;
			constants[1] = 1;
			constants[2] = 2;
		}
	}
	
	
	private static void initLabels()
	{
		labels = new String[constants[1]];
		{
				labels[constants[0]] = "auth";
		}
	}
}
