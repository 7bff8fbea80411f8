/*
 * Stand-in for the Adobe AIR runtime's FREExtension (the host program; no registry serves it):
 * the runtime creates the class named in the extension's descriptor and asks it for a context.
 */
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
