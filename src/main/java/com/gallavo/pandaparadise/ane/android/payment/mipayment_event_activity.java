/*
 * Activity that runs one Xiaomi TV payment. It reads a serialized xiaomi_order from the Intent's
 * "order" extra and passes its fields to ThirdPayProxy.createOrderAndPay. It then turns the
 * callback into a status event on xiaomi.CTX and finishes.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.gallavo.pandaparadise.ane.android.pandaconst;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

/**
 * 小米支付 Activity
 * 
 */
public class mipayment_event_activity extends Activity
{

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 窗口背景
		setContentView(new RelativeLayout(this));

		// The "order" extra must be present and hold a xiaomi_order, since the fields are read
		// below without a check.
		final xiaomi_order order = (xiaomi_order) getIntent().getSerializableExtra("order");

		ThirdPayProxy.instance(this).createOrderAndPay(order.app_id, order.order_id,
				order.product_name, order.product_price, order.order_description,
				order.order_extra_data, new ThirdPayProxy.PayCallback()
				{

					@Override
					public void onSuccess (String order_id)
					{
						// Success reports the order id that was sent, not the one the callback
						// passes in.
						xiaomi.CTX.dispatchStatusEventAsync(pandaconst.ANE_PAY_EVENT_SUCCESS,
								order.order_id);
						finish();
					}

					@Override
					public void onError (int code, String message)
					{
						xiaomi.CTX.dispatchStatusEventAsync(pandaconst.ANE_PAY_EVENT_FAIL, message);
						finish();
					}
				});
	}
}
