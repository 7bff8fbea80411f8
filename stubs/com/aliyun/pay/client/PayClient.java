/*
 * Stand-in for the YunOS payment client (a billing service that no registry serves).
 * It answers unpaid; only a test's own call to paid makes it answer paid.
 */
package com.aliyun.pay.client;

import android.content.Context;
import android.os.Bundle;

public class PayClient {

	/** Set by a test only: the next payments succeed. */
	public static boolean paid = false;

	public YunOSPayResult YunPay(Context context, String order, String sign, Bundle data) {
		return paid
				? new YunOSPayResult(true, "paid: " + order)
				: new YunOSPayResult(false, data.getString("provider") + " payment not made: " + order);
	}
}
