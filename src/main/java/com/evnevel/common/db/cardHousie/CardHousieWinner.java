/*
 * Sugar ORM record for one winning entry in a card housie game. It is linked by game master id and
 * game id, and carries the card name, its position, the winner's name, an image value and a price
 * amount. The empty constructor is for the ORM's row loading, and the seven-argument one fills
 * every field at once.
 */
package com.evnevel.common.db.cardHousie;

import com.orm.SugarRecord;

public class CardHousieWinner extends SugarRecord {

    Long gameMasterId;
    Long gameId;
    String cardName;
    String cardPosition;
    String winnerName;
   /**
    * Plain int, so a record that never sets it holds 0.
    */
   int cardImg;
    /**
     * Amount kept as text, like priceAmount in CardHousiePrice, so any arithmetic needs it parsed
     * first.
     */
    String priceAmt;

    public CardHousieWinner() {
    }

    /**
     * Several arguments are adjacent Strings (cardName, cardPosition, winnerName), so passing them
     * in the wrong order still compiles; cardImg comes before priceAmt.
     */
    public CardHousieWinner(Long gameMasterId, Long gameId, String cardName, String cardPosition, String winnerName, int cardImg,String priceAmt) {
        this.gameMasterId = gameMasterId;
        this.gameId = gameId;
        this.cardName = cardName;
        this.cardPosition = cardPosition;
        this.winnerName = winnerName;
        this.cardImg = cardImg;
        this.priceAmt = priceAmt;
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

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }
    public int getCardImg() {
        return cardImg;
    }

    public void setCardImg(int cardImg) {
        this.cardImg = cardImg;
    }

    public String getPriceAmt() {
        return priceAmt;
    }

    public void setPriceAmt(String priceAmt) {
        this.priceAmt = priceAmt;
    }
}
