package com.evnevel.housie.ui.model;

/**
 * The EventBus message that asks AddPriceActivity to remove a price and subtract its amount.
 */
public class RemovePriceModel {

    private Long id;
    private String priceAmount;

    public RemovePriceModel(Long id, String priceAmount) {
        this.id = id;
        this.priceAmount = priceAmount;
    }

    public Long getId() {
        return id;
    }

    public String getPriceAmount() {
        return priceAmount;
    }
}
