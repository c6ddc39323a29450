/*
 * Gson-mapped request body carrying one price entry as a name and an amount, both kept as strings.
 * The @SerializedName keys set the JSON field names, and @Expose keeps both fields when Gson is
 * built with excludeFieldsWithoutExposeAnnotation.
 */
package com.evnevel.common.api.request.gameprices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricesRequestModel {

    @SerializedName("price_name")
    @Expose
    private String priceName;
    @SerializedName("price_amount")
    @Expose
    private String priceAmount;

    /**
     * Fills both fields at once, so a request is ready to serialize without calling the setters.
     */
    public PricesRequestModel(String priceName, String priceAmount) {
        this.priceName = priceName;
        this.priceAmount = priceAmount;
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
