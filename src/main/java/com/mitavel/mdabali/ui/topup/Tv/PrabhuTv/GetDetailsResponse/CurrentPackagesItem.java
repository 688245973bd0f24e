/*
 * Holds one package the subscriber already has: the same ids, numbers and bill amount as an
 * offered package, plus service start and expiry dates. The dates stay as raw strings, and the
 * package list adapter shows them unparsed. Fields nothing fills keep their Java defaults.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse;

public class CurrentPackagesItem{

	private String expiryDate;

	private double billAmount;

	private String serviceStartDate;

	private String serialNumber;

	private String macVcNumber;

	private int productId;

	private int stockId;

	private String productName;

	/**
	 * Returned as received, with no parsing or validation, so its format is whatever the reply
	 * carried.
	 */
	public String getExpiryDate(){
		return expiryDate;
	}

	public double getBillAmount(){
		return billAmount;
	}

	public String getServiceStartDate(){
		return serviceStartDate;
	}

	public String getSerialNumber(){
		return serialNumber;
	}

	public String getMacVcNumber(){
		return macVcNumber;
	}

	public int getProductId(){
		return productId;
	}

	public int getStockId(){
		return stockId;
	}

	public String getProductName(){
		return productName;
	}

	@Override
 	public String toString(){
		return 
			"CurrentPackagesItem{" + 
			"expiryDate = '" + expiryDate + '\'' + 
			",billAmount = '" + billAmount + '\'' + 
			",serviceStartDate = '" + serviceStartDate + '\'' + 
			",serialNumber = '" + serialNumber + '\'' + 
			",macVcNumber = '" + macVcNumber + '\'' + 
			",productId = '" + productId + '\'' + 
			",stockId = '" + stockId + '\'' + 
			",productName = '" + productName + '\'' + 
			"}";
		}
}
