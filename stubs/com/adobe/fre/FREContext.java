/*
 * Stand-in for the Adobe AIR runtime's FREContext (the host program; no registry serves it):
 * the host hands it the app's Activity, and it keeps the status events that the extension
 * dispatches, in order and from any thread, for the host to read.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class FREContext {

	private Activity activity;

	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}

	/** The next event as "code level", waiting at most timeoutMillis; null when none came. */
	public String nextStatusEvent(long timeoutMillis) throws InterruptedException {
		return events.poll(timeoutMillis, TimeUnit.MILLISECONDS);
	}
}
