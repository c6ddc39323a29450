/*
 * Stores one finished or running game as a Sugar ORM row and also lets it be passed between
 * Android components as a Parcelable. Its fields are names, date, time, players and winner data as
 * strings, plus two ints and a Long game master id. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, ending with the SugarRecord id. This lets a parcelled
 * game keep its row id across the trip. CREATOR is the hook Android uses to rebuild an object, and
 * it simply calls that constructor.
 */
package com.evnevel.common.db.judgement;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class JudgementGame extends SugarRecord implements Parcelable {
    Long gameMasterId;
    String gameName;
    String gameDate;
    String gameTime;
    String gamePlayers;
    String gameWinnerName;
    String gameWinnerPoints;
    int deckNo;
    int gamePattern;

    /**
     * Sugar ORM builds loaded rows through this empty constructor, and the parcel path uses the
     * protected one instead.
     */
    public JudgementGame() {

    }

    /**
     * Sets every stored field, but the row id stays unset until the object is saved.
     */
    public JudgementGame(Long gameMasterId, String gameName, String gameDate, String gameTime, String gamePlayers, String gameWinnerName, String gameWinnerPoints, int deckNo, int gamePattern) {
        this.gameMasterId = gameMasterId;
        this.gameName = gameName;
        this.gameDate = gameDate;
        this.gameTime = gameTime;
        this.gamePlayers = gamePlayers;
        this.gameWinnerName = gameWinnerName;
        this.gameWinnerPoints = gameWinnerPoints;
        this.deckNo = deckNo;
        this.gamePattern = gamePattern;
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

    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getGamePlayers() {
        return gamePlayers;
    }

    public void setGamePlayers(String gamePlayers) {
        this.gamePlayers = gamePlayers;
    }

    public String getGameWinnerName() {
        return gameWinnerName;
    }

    public void setGameWinnerName(String gameWinnerName) {
        this.gameWinnerName = gameWinnerName;
    }

    public String getGameWinnerPoints() {
        return gameWinnerPoints;
    }

    public void setGameWinnerPoints(String gameWinnerPoints) {
        this.gameWinnerPoints = gameWinnerPoints;
    }

    public int getDeckNo() {
        return deckNo;
    }

    public void setDeckNo(int deckNo) {
        this.deckNo = deckNo;
    }

    public int getGamePattern() {
        return gamePattern;
    }

    public void setGamePattern(int gamePattern) {
        this.gamePattern = gamePattern;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because the Long can be null, and writeValue
        // records a null marker rather than failing on unboxing.
        dest.writeValue(this.gameMasterId);
        dest.writeString(this.gameName);
        dest.writeString(this.gameDate);
        dest.writeString(this.gameTime);
        dest.writeString(this.gamePlayers);
        dest.writeString(this.gameWinnerName);
        dest.writeString(this.gameWinnerPoints);
        dest.writeInt(this.deckNo);
        dest.writeInt(this.gamePattern);
        // The id is written last through writeValue, so an unsaved game with a null id still
        // parcels and comes back with a null id.
        dest.writeValue(getId());
    }

    /**
     * Mirrors writeToParcel step for step. If any read is out of order, every later field gets the
     * wrong value.
     */
    protected JudgementGame(Parcel in) {
        this.gameMasterId = (Long) in.readValue(Long.class.getClassLoader());
        this.gameName = in.readString();
        this.gameDate = in.readString();
        this.gameTime = in.readString();
        this.gamePlayers = in.readString();
        this.gameWinnerName = in.readString();
        this.gameWinnerPoints = in.readString();
        this.deckNo = in.readInt();
        this.gamePattern = in.readInt();
        // Restoring the id keeps the rebuilt object tied to the same table row, so saving it again
        // updates that row rather than adding a new one.
        setId((Long) in.readValue(Long.class.getClassLoader()));
    }

    /**
     * Android uses this static CREATOR to rebuild objects and arrays from a parcel, and Parcelable
     * requires the name to be exactly CREATOR.
     */
    public static final Parcelable.Creator<JudgementGame> CREATOR = new Parcelable.Creator<JudgementGame>() {
        @Override
        public JudgementGame createFromParcel(Parcel source) {
            return new JudgementGame(source);
        }

        @Override
        public JudgementGame[] newArray(int size) {
            return new JudgementGame[size];
        }
    };
}
