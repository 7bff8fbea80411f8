/*
 * Stand-in for the Shafa TV payment SDK (a billing service that no registry serves).
 * It creates the order, then answers unpaid; only a test's own call to paid makes it answer paid.
 */
package com.xmxgame.pay;

import android.app.Activity;

public class TVPayment {

	/** Set by a test only: the next payments succeed. */
	public static boolean paid = false;

	private static int orders = 0;

	public interface Callback {
		void onStatusChanged(int status, PayInfo info);
	}

	public static void init(Activity activity, String key, String secret) {
	}

	public static void create(PayInfo info, Callback callback) {
		info.callbackOrderID = "shafa-" + (++orders);
		callback.onStatusChanged(1, info);
		callback.onStatusChanged(paid ? 11 : 12, info);
	}
}
