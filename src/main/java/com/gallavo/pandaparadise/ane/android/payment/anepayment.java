/*
 * Base for payment channels: a subclass's pay calls startcallbackactivity. That method puts the
 * bridge context's JSON parameters, trace flag and channel number into an Intent and starts
 * callbackactivity from the AIR app's Activity.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;
import com.gallavo.pandaparadise.ane.android.payment.activity.callbackactivity;

/**
 * 支付渠道的基类
 * 
 */
public class anepayment
{

	protected bridgecontext m_bridge_context;

	public anepayment (final bridgecontext context)
	{
		m_bridge_context = context;
	}

	/**
	 * 启动 callbackactivity，由它完成 channel 渠道的支付
	 */
	protected void startcallbackactivity (final int channel)
	{
		FREContext context = m_bridge_context.frecontext();

		// Only the context's index in the shared pandaconst.CONTEXTS list goes into the Intent.
		// The contains check keeps a single entry per context, so indexOf points at it.
		if (!pandaconst.CONTEXTS.contains(context))
		{
			pandaconst.CONTEXTS.add(context);
		}

		Intent intent = new Intent(context.getActivity(), callbackactivity.class);
		intent.putExtra(pandaconst.INTENT_JSON, m_bridge_context.jsonparameters().toString());
		intent.putExtra(pandaconst.INTENT_INX_CONTEXT, pandaconst.CONTEXTS.indexOf(context));
		intent.putExtra(pandaconst.INTENT_TRACE, m_bridge_context.enabletrace());
		intent.putExtra(pandaconst.INTENT_CHANNEL, channel);
		context.getActivity().startActivity(intent);
	}
}
