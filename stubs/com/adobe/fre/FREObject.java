/*
 * Stand-in for the Adobe AIR runtime's FREObject (the host program; no registry serves it):
 * holds one ActionScript value, a boolean, an int or a String.
 */
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public boolean getAsBool() {
		// Wrong type: ClassCastException here; AIR throws FRETypeMismatchException.
		return (Boolean) value;
	}

	public int getAsInt() {
		return (Integer) value;
	}

	public String getAsString() {
		return (String) value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
