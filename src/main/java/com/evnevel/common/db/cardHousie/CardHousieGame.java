/*
 * Sugar ORM record for one card housie game that can also be passed between Android components as
 * a Parcelable. SugarRecord handles persistence of the fields as columns. For parcelling,
 * writeToParcel and the Parcel constructor must write and read the nine fields in the same order,
 * and CREATOR rebuilds instances from a parcel through that constructor. Any field added here has
 * to be added to both parcel methods at the same position, or every field after it will be read
 * into the wrong slot.
 */
package com.evnevel.common.db.cardHousie;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class CardHousieGame extends SugarRecord implements Parcelable {

    Long gameMasterId;
    String gameName;
    int noOfDeck;
    String startDate;
    String startTime;
    String cardList;
    int decleardNo;
    long priceId;
    /**
     * Defaults to an empty string for records made by the no-argument constructor. Passing null to
     * the full constructor replaces this default.
     */
    String customPrices = "";

    /**
     * No-argument constructor that Sugar ORM uses to create instances when loading rows; it must
     * remain.
     */
    public CardHousieGame() {
    }

    protected CardHousieGame(Parcel in) {
        // readValue with the Long class loader returns a Long or null, mirroring writeValue, so a
        // missing gameMasterId survives the round trip.
        gameMasterId = (Long) in.readValue(Long.class.getClassLoader());
        gameName = in.readString();
        noOfDeck = in.readInt();
        startDate = in.readString();
        startTime = in.readString();
        cardList = in.readString();
        decleardNo = in.readInt();
        priceId = in.readLong();
        customPrices = in.readString();
    }

    /**
     * Fills all nine persisted fields in one call, in the same order as they are declared.
     */
    public CardHousieGame(Long gameMasterId, String gameName, int noOfDeck, String startDate, String startTime, String cardList, int decleardNo, long priceId, String customPrices) {
        this.gameMasterId = gameMasterId;
        this.gameName = gameName;
        this.noOfDeck = noOfDeck;
        this.startDate = startDate;
        this.startTime = startTime;
        this.cardList = cardList;
        this.decleardNo = decleardNo;
        this.priceId = priceId;
        this.customPrices = customPrices;
    }

    public Long getGameMasterId() {
        return gameMasterId;
    }

    public void setGameMasterId(Long gameMasterId) {
        this.gameMasterId = gameMasterId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getNoOfDeck() {
        return noOfDeck;
    }

    public void setNoOfDeck(int noOfDeck) {
        this.noOfDeck = noOfDeck;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCardList() {
        return cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }

    public int getDecleardNo() {
        return decleardNo;
    }

    public void setDecleardNo(int decleardNo) {
        this.decleardNo = decleardNo;
    }

    public long getPriceId() {
        return priceId;
    }

    public void setPriceId(long priceId) {
        this.priceId = priceId;
    }

    public String getCustomPrices() {
        return customPrices;
    }

    public void setCustomPrices(String customPrices) {
        this.customPrices = customPrices;
    }


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here must match the Parcel constructor field for field. writeValue handles the
        // nullable Long, while the int and long fields use fixed-width writes that cannot carry
        // null.
        parcel.writeValue(gameMasterId);
        parcel.writeString(gameName);
        parcel.writeInt(noOfDeck);
        parcel.writeString(startDate);
        parcel.writeString(startTime);
        parcel.writeString(cardList);
        parcel.writeInt(decleardNo);
        parcel.writeLong(priceId);
        parcel.writeString(customPrices);

    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray supplies
     * typed arrays when lists of games are parcelled.
     */
    public static final Creator<CardHousieGame> CREATOR = new Creator<CardHousieGame>() {
        @Override
        public CardHousieGame createFromParcel(Parcel in) {
            return new CardHousieGame(in);
        }

        @Override
        public CardHousieGame[] newArray(int size) {
            return new CardHousieGame[size];
        }
    };
}
