/*
 * Holds shared constants for the extension: argument positions in bridge calls, function codes,
 * payment channel codes, JSON and intent keys, and status event names. It also holds one mutable
 * static list of contexts. anebridge compares incoming values directly against these integers and
 * strings, so any change here also changes which calls and channels it accepts.
 */
package com.gallavo.pandaparadise.ane.android;

import com.adobe.fre.FREContext;

import java.util.List;

public class pandaconst {
	/**
	 * Not final, because anecontext replaces it with a new empty list each time it builds its
	 * function table.
	 */
	public static List<FREContext> CONTEXTS;
	
	/**
	 * Argument positions are chained from one another: function code at 0, trace flag at 1, JSON
	 * parameters at 2.
	 */
	public static final int INX_ANE_BRIDGE_FUNC 	= 0;
	public static final int INX_ANE_BRIDGE_TRACE 	= INX_ANE_BRIDGE_FUNC + 1;
	public static final int INX_ANE_BRIDGE_JSON 	= INX_ANE_BRIDGE_TRACE + 1;
	
	
	public static final String TAG = "ane.company.example";
	
	public static final String INTENT_JSON 			= "INTENT_JSON_PAY_DATA";
	public static final String INTENT_INX_CONTEXT 	= "INTENT_INDEX_ANE_CONTEXT";
	public static final String INTENT_TRACE 		= "INTENT_ENABLE_DEBUG_TRACE";
	public static final String INTENT_CHANNEL 		= "INTENT_CHANNEL";
	
	
	/**
	 * Codes that anebridge.call reads from argument 0; any other value makes it return null.
	 */
	public static final int ANE_FUNC_PACKAGE_NAME 	= 1;
	public static final int ANE_FUNC_DEVICE_INFO 	= 2;
	public static final int ANE_FUNC_PAYMENT 		= 3;
	
	/*
	 * 盼达自设计支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_PANDA 		= 0;
	
	public static final int ANE_PAY_CHANNEL_NONE 		= -1;
	
	
	/**
	 * 针对沙发盒子开放的支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_SHAFA 			= 34;
	
	
	/**
	 * 针对当贝盒子开放的支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_DANGBEI 		= 35;
	
	/**
	 * 针对多盟盒子开放的支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_DOMY 		= 36;
	
	
	/**
	 * 针对乐视盒子开放的支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_LETV 		= 37;
	
	
	/**
	 * 针对小米盒子开放的支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_XIAOMI 		= 38;
	
	/**
	 * 盼达的支付宝支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_PANDA_ALI		= 39;
	
	/**
	 * 盼达的微信支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_PANDA_WEIXIN	= 40;
	
	/**
	 * 支付宝支付渠道
	 */
	public static final int ANE_PAY_CHANNEL_ALIPAY 		= 28;
	
	
	/**
	 * The key anebridge reads with getInt from the JSON parameters to pick a payment handler.
	 */
	public static final String JSON_ANE_PAY_CHANNEL 	= "channel";
	
	
	/**
	 * Status event codes; anebridge itself dispatches only FAIL and EXCEPTION.
	 */
	public static final String ANE_PAY_EVENT_SUCCESS 	= "ANE_PAY_EVENT_SUCCESS";
	public static final String ANE_PAY_EVENT_FAIL 		= "ANE_PAY_EVENT_FAIL";
	public static final String ANE_PAY_EVENT_CANCEL 	= "ANE_PAY_EVENT_CANCEL";
	public static final String ANE_PAY_EVENT_EXCEPTION 	= "ANE_PAY_EVENT_EXCEPTION";
	
}
