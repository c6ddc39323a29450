/*
 * Stores one prize row through Sugar ORM. Each row holds a name, an amount and a winner as
 * strings, plus two Long ids and a server id string. Three constructors cover different stages.
 * One sets only the winner. One sets everything except the winner. The third sets every field. Any
 * field a constructor skips stays null until a setter fills it or the row is saved that way.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;

public class HousiePrice extends SugarRecord {

    Long masterPriceId;
    /**
     * Amount and winner are plain strings, so any number or name format is up to the callers that
     * read them.
     */
    String priceAmount;
    String priceWinner;
    String priceName;

    Long housieGameId;
    String priceServerId;

    /**
     * Sugar ORM uses this empty constructor when it turns table rows into objects.
     */
    public HousiePrice()
    {

    }

    /**
     * Sets only the winner, so both ids, the amount, the name and the server id stay null.
     */
    public HousiePrice(String priceWinner) {
        this.priceWinner = priceWinner;
    }

    /**
     * Same as the six-argument constructor without the winner, which stays null, for example a
     * prize defined before anyone has won it.
     */
    public HousiePrice(Long housieGameId, Long masterPriceId, String priceAmount, String priceName, String priceServerId) {
        this.housieGameId = housieGameId;
        this.masterPriceId = masterPriceId;
        this.priceAmount = priceAmount;
        this.priceName = priceName;
        this.priceServerId = priceServerId;
    }

    public HousiePrice(Long housieGameId, Long masterPriceId, String priceAmount, String priceWinner, String priceName, String priceServerId) {
        this.housieGameId = housieGameId;
        this.masterPriceId = masterPriceId;
        this.priceAmount = priceAmount;
        this.priceWinner = priceWinner;
        this.priceName = priceName;
        this.priceServerId = priceServerId;
    }

    public Long getMasterPriceId() {
        return masterPriceId;
    }

    public void setMasterPriceId(Long masterPriceId) {
        this.masterPriceId = masterPriceId;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getPriceWinner() {
        return priceWinner;
    }

    public void setPriceWinner(String priceWinner) {
        this.priceWinner = priceWinner;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public Long getHousieGameId() {
        return housieGameId;
    }

    public void setHousieGameId(Long housieGameId) {
        this.housieGameId = housieGameId;
    }

    public String getPriceServerId() {
        return priceServerId;
    }

    public void setPriceServerId(String priceServerId) {
        this.priceServerId = priceServerId;
    }
}
