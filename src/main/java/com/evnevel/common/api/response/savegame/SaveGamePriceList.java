/*
 * One price row inside a save-game reply. Gson fills an id, a price name and a price amount from
 * the matching keys, all as strings. It has the same two price keys as PricesRequestModel and adds
 * the "id" key.
 */
package com.evnevel.common.api.response.savegame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveGamePriceList {

    /**
     * The id is a String, not a number, so callers that need a numeric id must parse it.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("price_name")
    @Expose
    private String priceName;
    @SerializedName("price_amount")
    @Expose
    private String priceAmount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

}
