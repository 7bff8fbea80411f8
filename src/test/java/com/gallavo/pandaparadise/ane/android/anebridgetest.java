/*
 * Calls ane_bridge through anehost.call, which returns the printed return value followed by each
 * status event. The first array element picks the action: 1 for the package name, 2 for device
 * details, 3 for a payment. A third element carries JSON parameters. Payment SDKs answer unpaid
 * until a test sets their static paid flag.
 */
package com.gallavo.pandaparadise.ane.android;

import static com.gallavo.pandaparadise.ane.android.anehost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.aliyun.pay.client.PayClient;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xmxgame.pay.TVPayment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class anebridgetest {

	private static final String PACKAGE = "com.TV.A123qibu.chinese.sync16";

	/**
	 * Runs after every test because the paid flags are static, so a success set in one test would
	 * otherwise carry into the next.
	 */
	@After
	public void unpaid() {
		TVPayment.paid = false;
		PayClient.paid = false;
		PayTask.paid = false;
		DangBeiPayActivity.paid = false;
		WXAPIFactory.paid = false;
	}

	private static List<String> lines(String... lines) {
		return Arrays.asList(lines);
	}

	@Test
	public void packagenamecarriesversiononlywhenasked() throws Exception {
		// with_version true appends the version name and code; an empty object returns the bare
		// package name.
		assertEquals(lines("returned: " + PACKAGE + " [version name: 1.0.0, version code: 1]"),
				call("ane_bridge", "[1,true,{\"with_version\":true}]"));
		assertEquals(lines("returned: " + PACKAGE), call("ane_bridge", "[1,true,{}]"));
	}

	@Test
	public void deviceinformationisjson() throws Exception {
		// Device details come back as one line, and the text after the prefix is a JSON object.
		List<String> result = call("ane_bridge", "[2,false]");
		assertEquals(1, result.size());
		JSONObject device = new JSONObject(result.get(0).substring("returned: ".length()));
		assertEquals(PACKAGE, device.getString("package"));
		assertEquals("35", device.getString("sdk_int"));
	}

	@Test
	public void shafa() throws Exception {
		// Channel 34 pays through TVPayment. Success reports the order_id sent (o-1), not the
		// shafa- id assigned to the order.
		String args = "[3,true,{\"channel\":34,\"key\":\"k\",\"secret\":\"s\",\"order_id\":\"o-1\","
				+ "\"server_notify_url\":\"http://localhost/n\",\"product_name\":\"Bamboo\",\"price\":600}]";
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_FAIL fail to make payment"), call("ane_bridge", args));
		TVPayment.paid = true;
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_SUCCESS o-1"), call("ane_bridge", args));
	}

	@Test
	public void yunosalipay() throws Exception {
		// Channel 28 pays through PayClient. A failure relays the client's feedback text, while
		// success dispatches an empty level.
		String args = "[3,true,{\"channel\":28,\"order\":\"o-2\",\"sign\":\"s\"}]";
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_FAIL alipay payment not made: o-2"), call("ane_bridge", args));
		PayClient.paid = true;
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_SUCCESS "), call("ane_bridge", args));
	}

	@Test
	public void unsupportedchannelfailsandnochannelsendsnothing() throws Exception {
		// An unknown channel number fails naming that number, but parameters with no channel key
		// dispatch nothing.
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_FAIL not supported payment channel[37]"),
				call("ane_bridge", "[3,true,{\"channel\":37}]"));
		assertEquals(lines("returned: null"), call("ane_bridge", "[3,true,{\"order\":\"o-3\"}]"));
	}

	@Test
	public void dangbei() throws Exception {
		// Channel 35 goes through DangBeiPayActivity and its returned result; back=0 gives a
		// cancel event rather than a failure.
		String args = "[3,true,{\"channel\":35,\"PID\":\"p-1\",\"order\":\"o-35\"}]";
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_CANCEL "), call("ane_bridge", args));
		DangBeiPayActivity.paid = true;
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_SUCCESS "), call("ane_bridge", args));
	}

	@Test
	public void pandaalipaysendsresultstringandneedssign() throws Exception {
		// Channel 39 sends PayTask's raw result string as a success event even when it reports
		// cancellation; a missing sign gives an exception event.
		assertEquals(lines("returned: null", "event: ANE_PAY_EVENT_SUCCESS resultStatus={6001};memo={cancelled};result={}"),
				call("ane_bridge", "[3,true,{\"channel\":39,\"order\":\"out_trade_no=o-39\",\"sign\":\"a+b/c=\"}]"));
		List<String> nosign = call("ane_bridge", "[3,true,{\"channel\":39,\"order\":\"o-39\"}]");
		assertEquals(2, nosign.size());
		assertTrue(nosign.get(1), nosign.get(1).startsWith("event: ANE_PAY_EVENT_EXCEPTION "));
	}

	@Test
	public void pandaweixinhandswechatthepayrequest() throws Exception {
		// Channel 40 only hands WeChat a PayReq and dispatches nothing; each JSON key must land in
		// its matching field.
		assertEquals(lines("returned: null"), call("ane_bridge", "[3,true,{\"channel\":40,\"appid\":\"wx1\",\"partnerid\":\"p\","
				+ "\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}]"));
		PayReq request = WXAPIFactory.lastRequest;
		assertEquals(lines("wx1", "p", "pp", "n", "1", "Sign=WXPay", "s"), lines(request.appId, request.partnerId,
				request.prepayId, request.nonceStr, request.timeStamp, request.packageValue, request.sign));
	}
}
