/*
 * Stores a player as a Sugar ORM row made of a name and a game id, and makes it a Parcelable so it
 * can travel between Android components or sit inside a parcelled JudgementGameScore. The running
 * total is kept off the table with @Ignore but is still written to the parcel, so it survives a
 * parcel round trip but not a database reload. Parcel write and read handle name, gameId, total,
 * then id, in that order.
 */
package com.evnevel.common.db.judgement;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class JudgementGamePlayer extends SugarRecord implements Parcelable {

    private String name;
    /**
     * A primitive long, so a player whose game id was never set is stored as 0, not null.
     */
    private long gameId;

    /**
     * Not a table column, so it is 0 after loading from the database until a caller computes and
     * sets it.
     */
    @Ignore
    private long totalScoreAfterRound;

    /**
     * Sugar ORM builds loaded players through this empty constructor.
     */
    public JudgementGamePlayer() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "JudgementGamePlayer{" +
                "name='" + name + '\'' +
                ", gameId=" + gameId +
                ", totalScoreAfterRound=" + totalScoreAfterRound +
                '}';
    }

    public long getTotalScoreAfterRound() {
        return totalScoreAfterRound;
    }

    public void setTotalScoreAfterRound(long totalScoreAfterRound) {
        this.totalScoreAfterRound = totalScoreAfterRound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.gameId);
        dest.writeLong(this.totalScoreAfterRound);
        dest.writeValue(getId());
    }

    /**
     * Reads in the same order as writeToParcel, and setId gives the rebuilt player its original
     * row id, or null if it had none.
     */
    protected JudgementGamePlayer(Parcel in) {
        this.name = in.readString();
        this.gameId = in.readLong();
        this.totalScoreAfterRound = in.readLong();
        setId((Long) in.readValue(Long.class.getClassLoader()));
    }

    public static final Parcelable.Creator<JudgementGamePlayer> CREATOR = new Parcelable.Creator<JudgementGamePlayer>() {
        @Override
        public JudgementGamePlayer createFromParcel(Parcel source) {
            return new JudgementGamePlayer(source);
        }

        @Override
        public JudgementGamePlayer[] newArray(int size) {
            return new JudgementGamePlayer[size];
        }
    };
}
