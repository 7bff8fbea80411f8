package com.gallavo.pandaparadise.ane.android.payment;

import java.io.Serializable;

/**
 * 小米支付的支付信息收集类
 * 
 *
 */
public class xiaomi_order implements Serializable
{
	/**
	 * Fixed so the form serialized into the Intent Bundle does not rely on a computed version id.
	 */
	private static final long serialVersionUID = 7133699621410796249L;

	/** 小米 TV 分配的 App Id */
	public long app_id;

	/** 订单号 */
	public String order_id;

	/** 商品名字 */
	public String product_name;

	/** 商品价格 */
	public long product_price;

	/** 订单描述 */
	public String order_description;

	/** 订单额外数据 */
	public String order_extra_data;
}
