package com.gallavo.pandaparadise.ane.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The AIR app's part, run only when named:
 * mvn -q test -Dtest=anehost -Dane.function=ane_bridge -Dane.args='[1,true,{"with_version":true}]'
 */
@RunWith(RobolectricTestRunner.class)
public class anehost {

	@Test
	public void run() throws Exception {
		for (String line : call(System.getProperty("ane.function", "ane_bridge"), System.getProperty("ane.args", "[1,true]"))) {
			System.out.println(line);
		}
	}

	/**
	 * Loads the extension as the AIR runtime does, calls function with args (a JSON array),
	 * does Android's part, and returns what it prints: the returned value, then each event.
	 */
	public static List<String> call(String function, String args) throws Exception {
		// Each call gets a new activity, so intents started in one call do not reach the next.
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new aneextension();
		extension.initialize();
		FREContext context = extension.createContext(null);
		// Set before any function runs, since the payments start activities from getActivity.
		context.setActivity(app);

		JSONArray json = new JSONArray(args);
		FREObject[] params = new FREObject[json.length()];
		for (int i = 0; i < params.length; i++) {
			Object value = json.get(i);
			// JSON numbers become ints, so 6.5 arrives as 6; objects and arrays are passed as
			// their JSON text.
			if (value instanceof Number) {
				params[i] = FREObject.newObject(((Number) value).intValue());
			} else if (value instanceof Boolean) {
				params[i] = FREObject.newObject((Boolean) value);
			} else {
				params[i] = FREObject.newObject(value.toString());
			}
		}

		List<String> lines = new ArrayList<String>();
		lines.add("returned: " + context.getFunctions().get(function).call(context, params));
		// Activities the function started are created only after it returns, then events are
		// drained.
		startactivities(app);
		// Reading stops at the first one-second wait with no event, so a later event is missed.
		for (String event; (event = context.nextStatusEvent(1000)) != null;) {
			lines.add("event: " + event);
		}
		extension.dispose();
		return lines;
	}

	/** Creates each activity that from started, and hands a finished one's result back to it. */
	private static void startactivities(Activity from) throws Exception {
		ShadowActivity.IntentForResult started;
		// Recursion also runs activities started by a started one.
		while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
			Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, started.intent).setup().get();
			startactivities(activity);
			// A result goes back only for startActivityForResult (requestCode 0 or more) and only
			// if the activity finished.
			if (started.requestCode >= 0 && activity.isFinishing()) {
				shadowOf(from).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
			}
		}
	}
}
