/*
 * Sugar ORM record tying a price amount to a game master id and a game id, with both price_no and
 * the amount held as strings. The no-argument constructor serves the ORM when it loads rows, and
 * the four-argument one fills every field for a new record.
 */
package com.evnevel.common.db.cardHousie;

import com.orm.SugarRecord;

public class CardHousiePrice extends SugarRecord {
    Long gameMasterId;
    Long gameId;
    /**
     * Unlike the other fields, this one is named with an underscore. Sugar ORM derives the column
     * name from the field name, so renaming it changes the stored column.
     */
    String price_no;
    String priceAmount;

    public CardHousiePrice() {
    }

    public CardHousiePrice(Long gameMasterId, Long gameId, String price_no, String priceAmount) {
        this.gameMasterId = gameMasterId;
        this.gameId = gameId;
        this.price_no = price_no;
        this.priceAmount = priceAmount;
    }

    public Long getGameMasterId() {
        return gameMasterId;
    }

    public void setGameMasterId(Long gameMasterId) {
        this.gameMasterId = gameMasterId;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getPrice_no() {
        return price_no;
    }

    public void setPrice_no(String price_no) {
        this.price_no = price_no;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }
}
