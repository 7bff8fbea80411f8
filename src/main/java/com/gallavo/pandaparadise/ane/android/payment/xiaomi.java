/*
 * An FRE function with two modes, chosen by its first argument. When that argument is true, it
 * returns whether the Xiaomi TV pay feature is supported. Otherwise it reads six order fields from
 * the next arguments, saves the FRE context in a static field and starts mipayment_event_activity
 * with the order serialized into the Intent. Payment mode always returns null and reports errors
 * as an EXCEPTION event.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gallavo.pandaparadise.ane.android.pandaconst;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

public class xiaomi implements FREFunction
{
	/**
	 * FRE 上下文
	 */
	public static FREContext CTX;

	@Override
	public FREObject call (FREContext context, FREObject[] params)
	{
		FREObject result = null;
		boolean mitv_feature_supported = false;

		// Null or empty arguments leave the mode false, so payment mode runs and then throws on
		// the first argument read, which sends an EXCEPTION event.
		if (null != params)
		{
			try
			{
				if (params.length > 0)
				{
					mitv_feature_supported = params[0].getAsBool();
				}
			}
			catch (Exception e)
			{
				Log.e("ane.studio.example", e.toString());
			}
		}

		try
		{
			if (mitv_feature_supported)
			{
				Log.i("ane.studio.example", "check platform");
				// Preset to false so the caller gets false, not null, if the support check throws.
				result = FREObject.newObject(false);
				result =
						FREObject
								.newObject(ThirdPayProxy.instance(context.getActivity()).isSupportFeature());
			}
			else
			{
				Log.i("ane.studio.example", "make payment through xiaomi platform");
				CTX = context;
				Intent it = new Intent(context.getActivity(), mipayment_event_activity.class);
				// Starts at 1 because argument 0 is the mode flag; arguments 1 to 6 are app id,
				// order id, name, price, description and extra data.
				int idx = 1;
				xiaomi_order order = new xiaomi_order();
				order.app_id = Long.parseLong(params[idx++].getAsString());
				order.order_id = params[idx++].getAsString();
				order.product_name = params[idx++].getAsString();
				// A price or app id that is not a whole number throws NumberFormatException, and
				// no activity is started.
				order.product_price = Long.parseLong(params[idx++].getAsString());
				order.order_description = params[idx++].getAsString();
				order.order_extra_data = params[idx++].getAsString();
				Bundle b = new Bundle();
				b.putSerializable("order", order);
				it.putExtras(b);
				context.getActivity().startActivity(it);
			}
		}
		catch (Exception e)
		{
			Log.e("ane.studio.example", e.toString());
			// In check mode, failures are only logged and the preset result is returned; no event
			// is sent.
			if (!mitv_feature_supported)
			{
				context.dispatchStatusEventAsync(pandaconst.ANE_PAY_EVENT_EXCEPTION, e.toString());
			}
		}

		return result;
	}
}
