/*
 * Calls the xiaomi function through anehost.call against the ThirdPayProxy stub. A first argument
 * of true runs the feature check and returns the SDK's answer. False starts a payment, with the
 * app id and order id as the next strings, followed by further order fields. unpaid resets the
 * static flag after each test.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import static com.gallavo.pandaparadise.ane.android.anehost.call;
import static org.junit.Assert.assertEquals;

import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class xiaomitest {

	/**
	 * The order fields that follow the app id, closing the JSON array; each test puts the flag and
	 * app id in front.
	 */
	private static final String ORDER = "\"o-38\",\"Bamboo\",\"600\",\"six bamboo\",\"x=1\"]";

	@After
	public void unpaid() {
		ThirdPayProxy.paid = false;
	}

	@Test
	public void featurecheckreturnssdkanswer() throws Exception {
		assertEquals(Arrays.asList("returned: false"), call("xiaomi", "[true]"));
	}

	@Test
	public void payment() throws Exception {
		assertEquals(Arrays.asList("returned: null", "event: ANE_PAY_EVENT_FAIL order o-38 of app 2882303761517 not paid"),
				call("xiaomi", "[false,\"2882303761517\"," + ORDER));
		ThirdPayProxy.paid = true;
		assertEquals(Arrays.asList("returned: null", "event: ANE_PAY_EVENT_SUCCESS o-38"),
				call("xiaomi", "[false,\"2882303761517\"," + ORDER));
	}

	@Test
	public void appidthatisnonumberfails() throws Exception {
		// The app id must parse as a number; a non-numeric one surfaces as an exception event
		// carrying NumberFormatException's text.
		assertEquals(Arrays.asList("returned: null", "event: ANE_PAY_EVENT_EXCEPTION java.lang.NumberFormatException: For input string: \"abc\""),
				call("xiaomi", "[false,\"abc\"," + ORDER));
	}
}
