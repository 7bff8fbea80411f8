/*
 * Stand-in for the Dangbei payment SDK's activity (a billing service that no registry serves).
 * It finishes at once with back=0 (cancelled); only a test's own call to paid makes it
 * answer back=1 with the order as Out_trade_no.
 */
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {

	/** Set by a test only: the next payments succeed. */
	public static boolean paid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("PID", getIntent().getStringExtra("PID"));
		result.putExtra("back", paid ? 1 : 0);
		if (paid) {
			result.putExtra("Out_trade_no", getIntent().getStringExtra("order"));
		}
		setResult(RESULT_OK, result);
		finish();
	}
}
