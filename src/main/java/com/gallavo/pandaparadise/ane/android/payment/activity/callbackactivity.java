/*
 * A blank activity with no title bar that rebuilds the bridge context from its launching Intent
 * and starts one of three payments, chosen by the Intent's channel extra. Dangbei runs as a
 * sub-activity whose result comes back through onActivityResult. Alipay runs on a background
 * thread, and WeChat sends a request through the WeChat API. Results go back to ActionScript as
 * status events on the stored FRE context. Only the Dangbei path reaches onActivityResult and its
 * finish() call; the other paths never call finish() themselves.
 */
package com.gallavo.pandaparadise.ane.android.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.gallavo.pandaparadise.ane.android.common.anelogger;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.pandaconst;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

/**
 * 支付回调 Activity
 * 
 */
public class callbackactivity extends Activity
{

	/**
	 * Set in onCreate before any payment method runs; every payment method and onActivityResult
	 * read it.
	 */
	protected bridgecontext m_bridge_context;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 窗口背景
		setContentView(new RelativeLayout(this));

		// Must come before the switch, because each payment method reads the context and
		// parameters from it.
		m_bridge_context = bridgecontext.create(getIntent());

		// An unknown or missing channel falls to the default branch, which starts nothing and
		// leaves this activity open.
		switch (getIntent().getIntExtra(pandaconst.INTENT_CHANNEL, pandaconst.ANE_PAY_CHANNEL_NONE))
		{
		case pandaconst.ANE_PAY_CHANNEL_PANDA_ALI: // 阿里支付
			mobilealipay();
			break;

		case pandaconst.ANE_PAY_CHANNEL_PANDA_WEIXIN: // 微信支付
			mobileweixinpay();
			break;

		case pandaconst.ANE_PAY_CHANNEL_DANGBEI: // 当贝支付
			dangbei();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// The request code is the channel constant passed to startActivityForResult in dangbei(),
		// so only Dangbei results match; any other code goes straight to finish().
		switch (requestCode)
		{
		case pandaconst.ANE_PAY_CHANNEL_DANGBEI: // 当贝支付
		{
			anelogger.i(m_bridge_context.enabletrace(), "dangbei payment result code: "
					+ resultCode);

			// A result code other than RESULT_OK sends no event, and the activity still finishes.
			if (Activity.RESULT_OK == resultCode)
			{
				Bundle bundle = data.getExtras();
				anelogger.i(m_bridge_context.enabletrace(), "dangbei return code: "
						+ bundle.getInt("back"));

				// "back" 0 sends a cancel event and 1 a success event. 2 or 3 send a fail event
				// carrying the code, for example "3", and any other value sends nothing.
				switch (bundle.getInt("back"))
				{
				case 0:// 取消支付
					m_bridge_context.frecontext().dispatchStatusEventAsync(
							pandaconst.ANE_PAY_EVENT_CANCEL, "");
					break;

				case 1:
					// 支付成功
					m_bridge_context.frecontext().dispatchStatusEventAsync(
							pandaconst.ANE_PAY_EVENT_SUCCESS, "");
					anelogger.i(m_bridge_context.enabletrace(), "dangbei order no: "
							+ bundle.getString("Out_trade_no"));
					break;

				case 2:
				case 3:
				{
					m_bridge_context.frecontext().dispatchStatusEventAsync(
							pandaconst.ANE_PAY_EVENT_FAIL, Integer.toString(bundle.getInt("back")));
				}
					break;
				}
			}
		}
			break;
		}

		// Runs for every result, so the activity closes whether or not an event was sent.
		finish();
	}

	/**
	 * 当贝安卓电视盒子支付
	 */
	protected void dangbei ()
	{
		// With no JSON parameters, nothing is launched and no event is sent, so this activity
		// stays open.
		if (null != m_bridge_context.jsonparameters())
		{
			try
			{
				Intent intent = new Intent();
				intent.setClass(this, DangBeiPayActivity.class);
				Bundle bu = new Bundle();
				intent.putExtras(bu);
				intent.putExtra("PID", m_bridge_context.jsonparameters().getString("PID"));
				intent.putExtra("order", m_bridge_context.jsonparameters().getString("order"));
				// The request code ties the result back to the Dangbei case in onActivityResult.
				startActivityForResult(intent, pandaconst.ANE_PAY_CHANNEL_DANGBEI);
			}
			catch (Exception e)
			{
				anelogger.e(m_bridge_context.enabletrace(), e);
			}
		}
	}

	/**
	 * 阿里移动支付安卓电视盒子支付
	 */
	protected void mobilealipay ()
	{
		String order = null;
		String sign = null;
		String message = null;

		// A missing "order" or "sign" key, or null parameters, lands in the catch and sets a
		// message.
		try
		{
			order = m_bridge_context.jsonparameters().getString("order");
			sign =
					URLEncoder.encode(m_bridge_context.jsonparameters().getString("sign"), "UTF-8");
		}
		catch (Exception e)
		{
			message = e.getMessage() + "----" + e.getLocalizedMessage();
			anelogger.e(m_bridge_context.enabletrace(), e);
		}

		try
		{
			// When the parameters could not be read, an EXCEPTION event carries the message and no
			// payment is attempted.
			if (null != message)
			{
				m_bridge_context.frecontext().dispatchStatusEventAsync(pandaconst.ANE_PAY_EVENT_EXCEPTION, message);
				return;
			}

			// Example: order "a=1" and sign "x+y" give the encoded sign "x%2By", so payinfo is
			// a=1&sign="x%2By"&sign_type="RSA".
			final String payinfo = order + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
			final PayTask task = new PayTask(this);
			// pay() returns only once it has a result, so it runs on a new thread instead of the
			// activity's UI thread.
			Runnable payRunnable = new Runnable()
			{
				@Override
				public void run ()
				{
					String result = task.pay(payinfo, true);
					anelogger.dbg_i("dispatch pandaconst.ANE_PAY_EVENT_SUCCESS event");
					// Sends SUCCESS with the raw result string whatever that string contains, so
					// the ActionScript side must read the result itself.
					m_bridge_context.frecontext().dispatchStatusEventAsync(
							pandaconst.ANE_PAY_EVENT_SUCCESS, result);
				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
		catch (Exception e)
		{
			anelogger.e(m_bridge_context.enabletrace(), e);
		}
	}

	/**
	 * 微信支付安卓电视盒子支付
	 */
	protected void mobileweixinpay ()
	{
		try
		{
			// This instance only registers the app id; the request itself goes through the second
			// instance created below.
			final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
			// 把appId注册到微信
			msgApi.registerApp("YOUR_WECHAT_REGISTER_APP_ID");

			PayReq request = new PayReq();
			// Any missing key throws a JSONException, which is caught below; nothing is sent and
			// no event is sent.
			request.appId = m_bridge_context.jsonparameters().getString("appid");
			request.partnerId = m_bridge_context.jsonparameters().getString("partnerid");
			request.prepayId = m_bridge_context.jsonparameters().getString("prepayid");
			request.nonceStr = m_bridge_context.jsonparameters().getString("noncestr");
			request.timeStamp = m_bridge_context.jsonparameters().getString("timestamp");
			request.packageValue = m_bridge_context.jsonparameters().getString("package");
			request.sign = m_bridge_context.jsonparameters().getString("sign");
			request.extData = "demo";

			final IWXAPI msgApi2 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			boolean bRet = msgApi2.sendReq(request);

			// A rejected request is only logged; no status event reaches ActionScript.
			if (!bRet)
			{
				anelogger.dbg_i("failed to call IWXAPI::sendReq");
			}
		}
		catch (Exception e)
		{
			anelogger.e(m_bridge_context.enabletrace(), e);
		}
	}
}
