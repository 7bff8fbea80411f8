/*
 * Serves as the one dispatcher function that the AIR native extension calls, choosing its work
 * from the integer in the first argument. Code 1 returns the app's package name, optionally with
 * its version. Code 2 returns a JSON-like string of package, build and display facts. Code 3
 * starts a payment. Each call first wraps its arguments in a bridgecontext, and the helpers read
 * the activity, trace flag and JSON parameters through it. For payments this class returns null to
 * the caller and itself dispatches only the fail and exception status events.
 */
package com.gallavo.pandaparadise.ane.android;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gallavo.pandaparadise.ane.android.common.anelogger;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.payment.ali;
import com.gallavo.pandaparadise.ane.android.payment.dangbei;
import com.gallavo.pandaparadise.ane.android.payment.ianepayment;
import com.gallavo.pandaparadise.ane.android.payment.mobilepay_ali;
import com.gallavo.pandaparadise.ane.android.payment.mobilepay_weixin;
import com.gallavo.pandaparadise.ane.android.payment.shafa;

public class anebridge implements FREFunction {
	
	/**
	 * Returns null for payment calls, for unknown function codes, and whenever an exception
	 * reaches the outer catch, such as a first argument that is not an int; in that case the error
	 * is only logged.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject rs = null;
		
		// Created before the try so that both catch blocks can read its trace flag for logging.
		final bridgecontext ctx = bridgecontext.create(context, args);
		
		try {
			
			switch (args[pandaconst.INX_ANE_BRIDGE_FUNC].getAsInt()) {
			case pandaconst.ANE_FUNC_PACKAGE_NAME:
				rs = this.packagename(ctx);
				break;
				
			case pandaconst.ANE_FUNC_DEVICE_INFO:
				rs = this.deviceinformation(ctx);
				break;
				
			case pandaconst.ANE_FUNC_PAYMENT:{
				
				try {
					// This break leaves the outer switch, so a call without JSON parameters or
					// without a channel key returns null and dispatches no event.
					if(ctx.jsonparameters() == null || !ctx.jsonparameters().has(pandaconst.JSON_ANE_PAY_CHANNEL)){
						break;
					}
					
					final int channel = ctx.jsonparameters().getInt(pandaconst.JSON_ANE_PAY_CHANNEL);
					
					anelogger.i(ctx.enabletrace(), "ane payment at channel " + channel);
					anelogger.i(ctx.enabletrace(), ctx.jsonparameters().toString());
					
					ianepayment anepay = null;
					
					// Only five channel codes map to handlers. Others defined in pandaconst, such
					// as ANE_PAY_CHANNEL_NONE, leave anepay null and produce the fail event below;
					// for example, channel 38 gives the message not supported payment channel[38].
					// The xiaomi class is instead reached through its own function in anecontext.
					switch (channel) {
					case pandaconst.ANE_PAY_CHANNEL_SHAFA:
						anepay = new shafa(ctx);
						break;
					case pandaconst.ANE_PAY_CHANNEL_DANGBEI:
						anepay = new dangbei(ctx);
						break;
					case pandaconst.ANE_PAY_CHANNEL_ALIPAY:
						anepay = new ali(ctx);
						break;
					case pandaconst.ANE_PAY_CHANNEL_PANDA_ALI:
						anepay = new mobilepay_ali(ctx);
						break;
					case pandaconst.ANE_PAY_CHANNEL_PANDA_WEIXIN:
						anepay = new mobilepay_weixin(ctx);
						break;	
					}
					
					if(anepay != null){
						anepay.pay();
					}else{
						ctx.frecontext().dispatchStatusEventAsync(
								pandaconst.ANE_PAY_EVENT_FAIL, 
								"not supported payment channel["+channel+"]"
						);
					}
					
				} catch (Exception e) {
					// Errors from reading the JSON, or from a handler's constructor or pay(),
					// become an exception event carrying the exception text, so the caller learns
					// of them beyond the log.
					anelogger.e(ctx.enabletrace(), e);
					ctx.frecontext().dispatchStatusEventAsync(
							pandaconst.ANE_PAY_EVENT_EXCEPTION, 
							e.toString()
					);
				}
				
				break;	
			}
			
			}
			
		} catch (Exception e) {
			anelogger.e(ctx.enabletrace(), e);
		}
		
		return rs;
	}


	/**
	 * Returns the package name, and when the JSON flag with_version is true appends version
	 * details, so a.b.c becomes a.b.c [version name: 1.2, version code: 12].
	 */
	protected FREObject packagename(bridgecontext context){
		
		String rs = context.frecontext().getActivity().getPackageName();
		
		try {
			// If the flag lookup or the package query throws, the error is logged and the plain
			// name is still returned.
			if(context.jsonparameters() != null && context.jsonparameters().getBoolean("with_version")){
				PackageInfo version = context.frecontext().getActivity().getPackageManager().getPackageInfo(rs, 0);
				rs += " [version name: "+version.versionName+", version code: " +version.versionCode+"]";
			}
		} catch (Exception e) {
			anelogger.e(context.enabletrace(), e);
		}
		
		FREObject result = null;
		try {
			result = FREObject.newObject(rs);
		} catch (Exception e) {
			anelogger.e(context.enabletrace(), e);
		}
		return result;
	}
	
	/**
	 * Builds the result by hand as a flat object whose values are all quoted strings, numbers
	 * included. Each pair is appended as key":"value"," so its trailing quote opens the next key;
	 * the opening {" supplies the first key's quote, and the last pair closes with "}.
	 */
	protected FREObject deviceinformation(bridgecontext context){
		
		PackageInfo pkg = null;
 
		try {
			pkg = context.frecontext().getActivity().getPackageManager().getPackageInfo(
					context.frecontext().getActivity().getPackageName(), 0);
		} catch (Exception e1) {
			anelogger.e(context.enabletrace(), e1);
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append("{\"");
		
		// When the package query failed, only the package name from the activity is written, so
		// version_name and version_code are absent rather than empty.
		if(pkg != null){
			
			sb.append("package")
			.append("\":\"")
			.append(pkg.packageName).append("\",\"");
			
			sb.append("version_name")
			.append("\":\"")
			.append(pkg.versionName).append("\",\"");
			
			sb.append("version_code")
			.append("\":\"")
			.append(pkg.versionCode).append("\",\"");
			
		}else{
			
			sb.append("package")
			.append("\":\"")
			.append(context.frecontext().getActivity().getPackageName()).append("\",\"");
		}
		
		sb.append("release")
		.append("\":\"")
		.append(Build.VERSION.RELEASE).append("\",\"");
		
		sb.append("sdk_int")
		.append("\":\"")
		.append(Build.VERSION.SDK_INT).append("\",\"");
		
		sb.append("incremental")
		.append("\":\"")
		.append(Build.VERSION.INCREMENTAL).append("\",\"");
		
		sb.append("codename")
		.append("\":\"")
		.append(Build.VERSION.CODENAME).append("\",\"");
		
		sb.append("display")
		.append("\":\"")
		.append(Build.DISPLAY).append("\",\"");
		
		sb.append("manufacture")
		.append("\":\"")
		.append(Build.MANUFACTURER).append("\",\"");
		
		sb.append("device")
		.append("\":\"")
		.append(Build.DEVICE).append("\",\"");
		
		sb.append("model")
		.append("\":\"")
		.append(Build.MODEL).append("\",\"");
		
		sb.append("product")
		.append("\":\"")
		.append(Build.PRODUCT).append("\",\"");
		
		sb.append("brand")
		.append("\":\"")
		.append(Build.BRAND).append("\",\"");
		
		sb.append("board")
		.append("\":\"")
		.append(Build.BOARD).append("\",\"");
		
		sb.append("bootloader")
		.append("\":\"")
		.append(Build.BOOTLOADER).append("\",\"");
		
		sb.append("hardware")
		.append("\":\"")
		.append(Build.HARDWARE).append("\",\"");
		
		sb.append("fingerprint")
		.append("\":\"")
		.append(Build.FINGERPRINT).append("\",\"");
		
		sb.append("host")
		.append("\":\"")
		.append(Build.HOST).append("\",\"");
		
		sb.append("id")
		.append("\":\"")
		.append(Build.ID).append("\",\"");
		
		// Density and pixel sizes come from the activity's default display, written into a fresh
		// DisplayMetrics by getMetrics.
		Display display = context.frecontext().getActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		
		sb.append("density")
		.append("\":\"")
		.append(displayMetrics.density).append("\",\"");
		
		sb.append("scaledDensity")
		.append("\":\"")
		.append(displayMetrics.scaledDensity).append("\",\"");
		
		sb.append("densityDpi")
		.append("\":\"")
		.append(displayMetrics.densityDpi).append("\",\"");
		
		sb.append("heightPixels")
		.append("\":\"")
		.append(displayMetrics.heightPixels).append("\",\"");
		
		sb.append("widthPixels")
		.append("\":\"")
		.append(displayMetrics.widthPixels).append("\",\"");
		
		sb.append("xdpi")
		.append("\":\"")
		.append(displayMetrics.xdpi).append("\",\"");
		
		sb.append("ydpi")
		.append("\":\"")
		.append(displayMetrics.ydpi).append("\"}");
		
		// Returns null, after logging, if wrapping the string as an FREObject fails.
		FREObject result = null;
		try {
			result = FREObject.newObject(sb.toString());
		} catch (Exception e) {
			anelogger.e(context.enabletrace(), e);
		}
		
		return result;
	}
}
