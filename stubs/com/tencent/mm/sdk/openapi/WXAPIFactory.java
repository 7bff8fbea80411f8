/*
 * Stand-in for the WeChat SDK's factory (a billing service that no registry serves).
 * Its API keeps the last request it was handed; sendReq answers false (WeChat is not
 * installed here) unless a test's own call to paid makes it answer true.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	/** Set by a test only: WeChat takes the requests. */
	public static boolean paid = false;

	/** The last request that an API was handed. */
	public static PayReq lastRequest;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String registeredAppId) {
				return paid;
			}

			@Override
			public boolean sendReq(PayReq request) {
				lastRequest = request;
				return paid;
			}
		};
	}
}
