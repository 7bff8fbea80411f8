/*
 * Pays through the Aliyun PayClient, using the order and sign from the JSON parameters. The call
 * runs on the calling thread, and exactly one status event follows it.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import android.os.Bundle;

import com.aliyun.pay.client.PayClient;
import com.aliyun.pay.client.YunOSPayResult;
import com.gallavo.pandaparadise.ane.android.common.anelogger;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;

/**
 * 阿里支付
 * 
 */
public class ali extends anepayment implements ianepayment
{

	public ali (final bridgecontext context)
	{
		super(context);
	}

	@Override
	public void pay ()
	{
		String message = null;

		try
		{
			Bundle data = new Bundle();
			data.putString("provider", "alipay");
			PayClient pay_client = new PayClient();
			YunOSPayResult pay_result =
					pay_client.YunPay(m_bridge_context.frecontext().getActivity().getBaseContext(),
										m_bridge_context.jsonparameters().getString("order"),
										m_bridge_context.jsonparameters().getString("sign"), data);

			// A false pay result turns the SDK's feedback text into the failure message.
			if (!pay_result.getPayResult())
			{
				message = pay_result.getPayFeedback();
				anelogger.i(m_bridge_context.enabletrace(), message);
			}
		}
		catch (Exception e)
		{
			message = e.getMessage() + "----" + e.getLocalizedMessage();
			anelogger.e(m_bridge_context.enabletrace(), e);
		}

		try
		{
			// A non-null message, whether from the SDK's feedback or an exception, selects FAIL
			// with that text; otherwise SUCCESS is sent with an empty string.
			m_bridge_context.frecontext().dispatchStatusEventAsync(
					((null != message) ?
							pandaconst.ANE_PAY_EVENT_FAIL :
							pandaconst.ANE_PAY_EVENT_SUCCESS),
					(null != message) ? message : "");
		}
		catch (Exception e)
		{
			anelogger.e(m_bridge_context.enabletrace(), e);
		}
	}
}
