/*
 * Stand-in for the Shafa TV payment SDK's order (a billing service that no registry serves).
 */
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {

	private JSONObject customData;
	private String notifyUrl;
	private String name;
	private int quantity;
	private double price;
	private String[] extras;
	String callbackOrderID;

	public void setCustomData(JSONObject customData) {
		this.customData = customData;
	}

	public JSONObject getCustomData() {
		return customData;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getPrice() {
		return price;
	}

	public void setExtras(String... extras) {
		this.extras = extras;
	}

	public String getCallbackOrderID() {
		return callbackOrderID;
	}
}
