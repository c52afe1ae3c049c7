/*
 * Holds the one label this task logs, building its index and label arrays when the class loads.
 * run() reads both arrays, so after clears() it needs cinitclone() to be called again first.
 */
package app.game2;

import app.game.KeyManager;
import java.util.TimerTask;

/**
 * Each run prints the first label and calls KeyManager.startLoader(). The constructor is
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
		KeyManager.startLoader();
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
		// The length is constants[1], which is 1, so only index 0 exists.
		labels = new String[constants[1]];
		{
				labels[constants[0]] = "auth";
		}
	}
}
