package com.evnevel.spades.ui.model;

/**
 * One player column of the Spades table, with what AddPointsDialog holds for the round being
 * entered: the round's points, whether the player takes them, and the player's share ("zero" for 0).
 */
public class AddPlayerPointsModel {

    private Long playerId;
    private String playerName;
    private String playerPoints;
    private String mainPoints;
    private boolean checked;

    public AddPlayerPointsModel(Long playerId, String playerName) {
        this.playerId = playerId;
        this.playerName = playerName;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(String playerPoints) {
        this.playerPoints = playerPoints;
    }

    public String getMainPoints() {
        return mainPoints;
    }

    public void setMainPoints(String mainPoints) {
        this.mainPoints = mainPoints;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
