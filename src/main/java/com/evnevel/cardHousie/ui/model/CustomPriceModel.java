/*
 * Mutable holder for one price option in the UI: custom price text, a selected flag and amount
 * text, with no checks on any value.
 */
package com.evnevel.cardHousie.ui.model;

public class CustomPriceModel
{
	String customPrice;

	public String getCustomPrice()
	{
		return customPrice;
	}

	public void setCustomPrice(String customPrice)
	{
		this.customPrice = customPrice;
	}

	/**
	 * Starts false until setSelected changes it.
	 */
	boolean isSelected;

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}

	String priceAmount;

	public String getPriceAmount()
	{
		return priceAmount;
	}

	public void setPriceAmount(String priceAmount)
	{
		this.priceAmount = priceAmount;
	}
}
