/*
 * Holds one package offered for purchase: bill amount, serialNumber, macVcNumber, product and
 * stock ids, and product name. Nothing in the class assigns the fields, so each keeps its Java
 * default (0, 0.0 or null) unless a field-level deserializer fills it.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse;

public class AvailablePackagesItem{

	private double billAmount;

	private String serialNumber;

	private String macVcNumber;

	private int productId;

	private int stockId;

	private String productName;

	public double getBillAmount(){
		return billAmount;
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
		// Every value is quoted, numbers included, so a billAmount of 150.0 prints as billAmount =
		// '150.0'.
		return 
			"AvailablePackagesItem{" + 
			"billAmount = '" + billAmount + '\'' + 
			",serialNumber = '" + serialNumber + '\'' + 
			",macVcNumber = '" + macVcNumber + '\'' + 
			",productId = '" + productId + '\'' + 
			",stockId = '" + stockId + '\'' + 
			",productName = '" + productName + '\'' + 
			"}";
		}
}
