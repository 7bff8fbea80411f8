/*
 * Panda's WeChat channel: pay defers to callbackactivity with ANE_PAY_CHANNEL_PANDA_WEIXIN, and
 * that activity carries out the payment from the bridge context's parameters.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;

/**
 * 盼达的微信支付
 * 
 */
public class mobilepay_weixin extends anepayment implements ianepayment
{

	public mobilepay_weixin (final bridgecontext context)
	{
		super(context);
	}

	@Override
	public void pay ()
	{
		startcallbackactivity(pandaconst.ANE_PAY_CHANNEL_PANDA_WEIXIN);
	}
}
