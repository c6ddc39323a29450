/*
 * Describes a named prize type that Sugar ORM saves as the name alone. The amount and the checked
 * flag are marked @Ignore, so they exist only on the object in memory and are reset to null and
 * false whenever the row is loaded again.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class HousiePriceMaster extends SugarRecord {

    String masterPriceName;
    /**
     * Not stored, so a loaded row always starts with a null amount.
     */
    @Ignore
    String priceAmount;

    /**
     * Not stored, and a primitive, so a loaded row always starts as false.
     */
    @Ignore
    boolean priceChecked;


    public HousiePriceMaster()
    {

    }

    public HousiePriceMaster(String masterPriceName, String priceAmount, boolean priceChecked) {
        this.masterPriceName = masterPriceName;
        this.priceAmount = priceAmount;
        this.priceChecked = priceChecked;
    }

    /**
     * Leaves the amount null and the checked flag false.
     */
    public HousiePriceMaster(String masterPriceName) {
        this.masterPriceName = masterPriceName;
    }

    public String getMasterPriceName() {
        return masterPriceName;
    }

    public void setMasterPriceName(String masterPriceName) {
        this.masterPriceName = masterPriceName;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public boolean isPriceChecked() {
        return priceChecked;
    }

    public void setPriceChecked(boolean priceChecked) {
        this.priceChecked = priceChecked;
    }
}
