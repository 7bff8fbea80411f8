/*
 * Entry point the AIR runtime loads; every createContext call, whatever its type argument, returns
 * a new anecontext.
 */
package com.gallavo.pandaparadise.ane.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class aneextension implements FREExtension {

	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String type) {
		return new anecontext();
	}

	@Override
	public void dispose() {}

}
