/*
 * Pays through TVPayment. The SDK is set up once per process with the key and secret from the
 * first call's JSON. Each call then fills a PayInfo and registers a callback that turns status
 * codes into status events. Errors while reading parameters or building the request are reported
 * as a single EXCEPTION event.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import com.gallavo.pandaparadise.ane.android.common.anelogger;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.json.JSONObject;

public class shafa extends anepayment implements ianepayment
{

	/**
	 * Static, so every instance shares it. It is set only after init returns without throwing,
	 * which means a failed init is tried again on the next call, and key or secret values from
	 * later calls are ignored.
	 */
	private static boolean Initialized = false;

	public shafa (final bridgecontext context)
	{
		super(context);
	}

	@Override
	public void pay ()
	{
		try
		{
			if (!Initialized)
			{
				anelogger.i(m_bridge_context.enabletrace(), "call TVPayment.init key="
						+ m_bridge_context.jsonparameters().getString("key"));
				TVPayment.init(m_bridge_context.frecontext().getActivity(), m_bridge_context
						.jsonparameters().getString("key"), m_bridge_context.jsonparameters().getString(
						"secret"));
				Initialized = true;
			}

			PayInfo pay_info = new PayInfo();
			JSONObject custom_data = new JSONObject();
			// The game's order id travels in the custom data and is read back in the callback as
			// the event payload.
			custom_data.put("orderid",
					m_bridge_context.jsonparameters().getString("order_id"));
			pay_info.setCustomData(custom_data);
			pay_info.setNotifyUrl(m_bridge_context.jsonparameters().getString("server_notify_url"));
			pay_info.setName(m_bridge_context.jsonparameters().getString("product_name"));
			// The quantity is always 1, so the price below is the whole order amount.
			pay_info.setQuantity(1);
			// The JSON price is divided by 100 in floating point; for example, 650 becomes 6.5.
			pay_info.setPrice(m_bridge_context.jsonparameters().getDouble("price") / 100);
			pay_info.setExtras("收款信息：示例公司", "客服 QQ：400000000", "电话：400000000");

			anelogger.i(m_bridge_context.enabletrace(), "panda order id: "
					+ m_bridge_context.jsonparameters().getString("order_id")
					+ ", server notify url: " + pay_info.getNotifyUrl() + ", product name: "
					+ pay_info.getName() + ", price: " + Double.toString(pay_info.getPrice()));

			TVPayment.create(pay_info, new TVPayment.Callback()
			{

				@Override
				public void onStatusChanged (int status, PayInfo info)
				{
					anelogger.i(m_bridge_context.enabletrace(),
								convertcode(status) + " received, order id: " + info.getCallbackOrderID());
					String message = null;
					String order_id = null;

					try
					{
						// If the custom data cannot be read, order_id stays null and is still sent
						// as the cancel or success payload.
						order_id = info.getCustomData().getString("orderid");
					}
					catch (Exception e)
					{
						anelogger.e(m_bridge_context.enabletrace(), e);
					}

					// -1 sends a cancel event and 11 a success event, both carrying the order id.
					// 1 (order created) sends nothing, and every other code falls to default and
					// becomes a FAIL event.
					switch (status)
					{
					case -1: // PayStatusCode.STATUS_CANCELED
					{
						m_bridge_context.frecontext().dispatchStatusEventAsync(
								pandaconst.ANE_PAY_EVENT_CANCEL, order_id);
					}
						break;

					case 11: // PayStatusCode.STATUS_PAYMENT_SUCCESS
					{
						m_bridge_context.frecontext().dispatchStatusEventAsync(
								pandaconst.ANE_PAY_EVENT_SUCCESS, order_id);
					}
						break;

					case 1: // PayStatusCode.STATUS_CREATE_ORDER_SUCCESS
						break;

					default:
					{
						if (2 == status) // PayStatusCode.STATUS_CREATE_ORDER_FAILED
						{
							message = "fail to create order";
						}
						else if (12 == status) // PayStatusCode.STATUS_PAYMENT_FAILED
						{
							message = "fail to make payment";
						}
						else if (1 != status)
						{
							// Example: status 7 gives the message "unknown status code[7]".
							message = "unknown status code[" + status + "]";
						}

						if (null != message)
						{
							m_bridge_context.frecontext().dispatchStatusEventAsync(
									pandaconst.ANE_PAY_EVENT_FAIL, message);
						}
					}
						break;
					}
				}
			});
		}
		catch (Exception e)
		{
			anelogger.e(m_bridge_context.enabletrace(), e);
			// The exception text becomes the event payload; no callback was registered if this
			// point is reached.
			m_bridge_context.frecontext().dispatchStatusEventAsync(
					pandaconst.ANE_PAY_EVENT_EXCEPTION, e.toString());
		}
	}

	/**
	 * 返回相应的实际的状态码对应的字符串
	 * 
	 * @param status_code
	 * @return
	 */
	protected String convertcode (int status_code)
	{
		// Used only for the log line in the callback; it names the same codes the callback's
		// switch handles.
		String code = null;

		switch (status_code)
		{
		case 1: // PayStatusCode.STATUS_CREATE_ORDER_SUCCESS
			code = "STATUS_CREATE_ORDER_SUCCESS";
			break;
		case 2: // PayStatusCode.STATUS_CREATE_ORDER_FAILED
			code = "STATUS_CREATE_ORDER_FAILED";
			break;
		case 11: // PayStatusCode.STATUS_PAYMENT_SUCCESS
			code = "STATUS_PAYMENT_SUCCESS";
			break;
		case -1: // PayStatusCode.STATUS_CANCELED
			code = "STATUS_CANCELED";
			break;
		case 12: // PayStatusCode.STATUS_PAYMENT_FAILED
			code = "STATUS_PAYMENT_FAILED";
			break;
		default:
			code = "unknown status code[" + status_code + "]";
			break;
		}

		return code;
	}
}
