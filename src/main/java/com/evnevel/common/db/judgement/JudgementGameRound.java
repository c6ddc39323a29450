/*
 * Stores one round of a game as a Sugar ORM row made of a game id, two ints and a playedAt long.
 * It can also travel as a Parcelable. The formatted time and the score list are @Ignore, so
 * callers fill them in memory after loading. The parcel carries the formatted time but not the
 * score list, so a round rebuilt from a parcel comes back with a null score list that the receiver
 * must load or set again.
 */
package com.evnevel.common.db.judgement;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

public class JudgementGameRound extends SugarRecord implements Parcelable {
    private long gameId;
    private int trump;
    private int totalCards;
    /**
     * Stored as a raw long, and the readable text form is kept apart in formattedPlayedAt.
     */
    private long playedAt;
    /**
     * Not stored in the table, so it is null after a database load until a caller formats playedAt
     * and sets it.
     */
    @Ignore
    private String formattedPlayedAt;

    /**
     * In-memory only: it is neither stored nor parcelled, so it is null both after loading and
     * after unparcelling.
     */
    @Ignore
    private List<JudgementGameScore> mScoreList;

    /**
     * Sugar ORM builds loaded rounds through this empty constructor.
     */
    public JudgementGameRound() {
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getTrump() {
        return trump;
    }

    public void setTrump(int trump) {
        this.trump = trump;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public void setTotalCards(int totalCards) {
        this.totalCards = totalCards;
    }

    public long getPlayedAt() {
        return playedAt;
    }

    public void setPlayedAt(long playedAt) {
        this.playedAt = playedAt;
    }

    public String getFormattedPlayedAt() {
        return formattedPlayedAt;
    }

    public void setFormattedPlayedAt(String formattedPlayedAt) {
        this.formattedPlayedAt = formattedPlayedAt;
    }

    @Override
    public String toString() {
        return "JudgementGameRound{" +
                ", gameId='" + gameId + '\'' +
                ", trump=" + trump +
                ", totalCards=" + totalCards +
                ", playedAt=" + playedAt +
                ", formattedPlayedAt='" + formattedPlayedAt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gameId);
        dest.writeInt(this.trump);
        dest.writeInt(this.totalCards);
        dest.writeLong(this.playedAt);
        dest.writeString(this.formattedPlayedAt);
        dest.writeValue(getId());
    }

    /**
     * Restores the fields in write order, sets the row id (null if the sender was unsaved) and
     * leaves mScoreList null.
     */
    protected JudgementGameRound(Parcel in) {
        this.gameId = in.readLong();
        this.trump = in.readInt();
        this.totalCards = in.readInt();
        this.playedAt = in.readLong();
        this.formattedPlayedAt = in.readString();
        setId((Long) in.readValue(Long.class.getClassLoader()));
    }

    public static final Creator<JudgementGameRound> CREATOR = new Creator<JudgementGameRound>() {
        @Override
        public JudgementGameRound createFromParcel(Parcel source) {
            return new JudgementGameRound(source);
        }

        @Override
        public JudgementGameRound[] newArray(int size) {
            return new JudgementGameRound[size];
        }
    };

    public List<JudgementGameScore> getScoreList() {
        return mScoreList;
    }

    public void setScoreList(List<JudgementGameScore> scoreList) {
        mScoreList = scoreList;
    }
}
