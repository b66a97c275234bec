/*
 * Carries the parameters for paying an order from the my-orders screen: partner, seller, a private
 * and public key, the out trade number and the total price. Every field is a String, TotalPrice
 * included, so the amount arrives as text and is neither parsed nor checked here.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

/**
 * 我的订单界面,去支付的实体类
 */
public class MyOrderForPayInfoModel implements Serializable {

	private String Partner;

	/**
	 * Both keys are plain Strings in a Serializable object and are stored and returned unchanged.
	 */
	private String PrivateKey;

	private String PublicKey;

	private String Seller;

	private String OutTradeNo;
	private String TotalPrice;// 总金额

	public String getPartner() {
		return Partner;
	}

	public void setPartner(String partner) {
		Partner = partner;
	}

	public String getPrivateKey() {
		return PrivateKey;
	}

	public void setPrivateKey(String privateKey) {
		PrivateKey = privateKey;
	}

	public String getPublicKey() {
		return PublicKey;
	}

	public void setPublicKey(String publicKey) {
		PublicKey = publicKey;
	}

	public String getSeller() {
		return Seller;
	}

	public void setSeller(String seller) {
		Seller = seller;
	}

	public String getOutTradeNo() {
		return OutTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		OutTradeNo = outTradeNo;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

}
