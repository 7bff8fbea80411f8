/*
 * Stand-in for the Adobe AIR runtime's FREFunction (the host program; no registry serves it):
 * a function that the AIR app calls by the name its context registers.
 */
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
