/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that no registry serves).
 * pay answers with Alipay's result string: cancelled (6001) unless a test's own call to paid
 * makes it answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	/** Set by a test only: the next payments succeed. */
	public static boolean paid = false;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return paid
				? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={cancelled};result={}";
	}
}
