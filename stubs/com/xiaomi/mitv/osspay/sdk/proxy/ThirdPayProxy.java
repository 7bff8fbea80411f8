/*
 * Stand-in for the Xiaomi TV payment SDK (a billing service that no registry serves).
 * This is no Xiaomi TV: the feature check answers false, and a payment ends in onError
 * unless a test's own call to paid makes it end in onSuccess.
 */
package com.xiaomi.mitv.osspay.sdk.proxy;

import android.content.Context;

public class ThirdPayProxy {

	/** Set by a test only: the next payments succeed. */
	public static boolean paid = false;

	public interface PayCallback {
		void onSuccess(String orderId);

		void onError(int code, String message);
	}

	public static ThirdPayProxy instance(Context context) {
		return new ThirdPayProxy();
	}

	public boolean isSupportFeature() {
		return false;
	}

	public void createOrderAndPay(long appId, String orderId, String productName, long price,
			String orderDescription, String extraData, PayCallback callback) {
		if (paid) {
			callback.onSuccess(orderId);
		} else {
			callback.onError(-1, "order " + orderId + " of app " + appId + " not paid");
		}
	}
}
