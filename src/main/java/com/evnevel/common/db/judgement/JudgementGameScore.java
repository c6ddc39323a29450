/*
 * Stores one player's result for one round as a Sugar ORM row made of round, game and player ids,
 * a prediction count, a status int and a score. It also travels as a Parcelable. The player object
 * is @Ignore, so a loaded score has only playerId until a caller attaches the matching
 * JudgementGamePlayer. That attached player is written inside the parcel as a nested Parcelable,
 * so it survives a parcel round trip. Parcel write and read both go gameId, roundId, playerId,
 * prediction count, status, score, player, then id.
 */
package com.evnevel.common.db.judgement;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class JudgementGameScore extends SugarRecord implements Parcelable {
    private long roundId;
    private long gameId;
    /**
     * Only the id is stored, and the full player object lives in mPlayer in memory.
     */
    private long playerId;
    private int predictionCount;
    private int predictionStatus;
    private long score;
    /**
     * Not a table column, so it is null after loading from the database until setPlayer is called.
     */
    @Ignore
    private JudgementGamePlayer mPlayer;

    /**
     * Sugar ORM builds loaded scores through this empty constructor.
     */
    public JudgementGameScore() {
    }

    public long getRoundId() {
        return roundId;
    }

    public void setRoundId(long roundId) {
        this.roundId = roundId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public int getPredictionCount() {
        return predictionCount;
    }

    public void setPredictionCount(int predictionCount) {
        this.predictionCount = predictionCount;
    }

    public int getPredictionStatus() {
        return predictionStatus;
    }

    public void setPredictionStatus(int predictionStatus) {
        this.predictionStatus = predictionStatus;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "JudgementGameScore{" +
                "gameId=" + gameId +
                ", roundId=" + roundId +
                ", playerId=" + playerId +
                ", predictionCount=" + predictionCount +
                ", predictionStatus=" + predictionStatus +
                ", score=" + score +
                ", mPlayer=" + mPlayer +
                '}';
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public JudgementGamePlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(JudgementGamePlayer player) {
        mPlayer = player;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel starts with gameId even though roundId is declared first. What matters is
        // that the Parcel constructor reads in this same order.
        dest.writeLong(this.gameId);
        dest.writeLong(this.roundId);
        dest.writeLong(this.playerId);
        dest.writeInt(this.predictionCount);
        dest.writeInt(this.predictionStatus);
        dest.writeLong(this.score);
        // writeParcelable writes the nested player's class name and fields, or a null marker when
        // mPlayer is null, so scores without an attached player still parcel.
        dest.writeParcelable(this.mPlayer, flags);
        dest.writeValue(getId());
    }

    protected JudgementGameScore(Parcel in) {
        this.gameId = in.readLong();
        this.roundId = in.readLong();
        this.playerId = in.readLong();
        this.predictionCount = in.readInt();
        this.predictionStatus = in.readInt();
        this.score = in.readLong();
        // The JudgementGamePlayer class loader lets Android find the nested type's CREATOR. A null
        // written on the sending side comes back as null here.
        this.mPlayer = in.readParcelable(JudgementGamePlayer.class.getClassLoader());
        // The id is read last, matching writeToParcel, and restores the original row id or null
        // for an unsaved score.
        setId((Long) in.readValue(Long.class.getClassLoader()));
    }

    public static final Creator<JudgementGameScore> CREATOR = new Creator<JudgementGameScore>() {
        @Override
        public JudgementGameScore createFromParcel(Parcel source) {
            return new JudgementGameScore(source);
        }

        @Override
        public JudgementGameScore[] newArray(int size) {
            return new JudgementGameScore[size];
        }
    };
}
