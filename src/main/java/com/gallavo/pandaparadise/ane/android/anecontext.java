/*
 * Supplies the extension's function table, mapping ane_bridge to the anebridge dispatcher and
 * xiaomi to its own payment function.
 */
package com.gallavo.pandaparadise.ane.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gallavo.pandaparadise.ane.android.common.anelogger;
import com.gallavo.pandaparadise.ane.android.payment.xiaomi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class anecontext extends FREContext {
	
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		// Each getFunctions call replaces the shared pandaconst.CONTEXTS list with a new empty
		// one.
		pandaconst.CONTEXTS = new ArrayList<FREContext>();
		
		anelogger.dbg_i("ane context list has been created");
		
		Map<String, FREFunction> fun_map = new HashMap<String, FREFunction>();
		fun_map.put("ane_bridge", new anebridge());
		fun_map.put("xiaomi", new xiaomi());
		
		return fun_map;
	}

}
