/*
 * Dangbei channel: pay starts callbackactivity with ANE_PAY_CHANNEL_DANGBEI, so the payment itself
 * runs in that activity.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;

/**
 * 当贝支付
 * 
 */
public class dangbei extends anepayment implements ianepayment
{

	public dangbei (final bridgecontext context)
	{
		super(context);
	}

	@Override
	public void pay ()
	{
		startcallbackactivity(pandaconst.ANE_PAY_CHANNEL_DANGBEI);
	}
}
