/*
 * Single-method contract each payment channel implements to begin a payment.
 */
package com.gallavo.pandaparadise.ane.android.payment;

/**
 * 支付渠道
 * 
 */
public interface ianepayment
{

	void pay ();
}
