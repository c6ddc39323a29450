package com.evnevel.common.db;

import static org.junit.Assert.assertEquals;

import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousieWinner;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.db.spades.SpadesRound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The records of each game, saved and found with the queries their screens use. */
@RunWith(RobolectricTestRunner.class)
public class GameRecordsTest {

    @Test
    public void housieGamesPricesJoinsAndTicketsAreFoundByTheirKeys() {
        HousieGame game = new HousieGame("Friday", "Jan 01, 2026", "08:00 PM", "10", "0", "31");
        game.save();
        new HousiePrice(game.getId(), 1L, "50", "Early five", "32").save();
        new HousiePrice(0L, 2L, "200", "Full house", "0").save();
        List<HousiePrice> prices = HousiePrice.find(HousiePrice.class, "HOUSIE_GAME_ID = ?", String.valueOf(game.getId()));
        assertEquals(1, prices.size());
        assertEquals("Early five", prices.get(0).getPriceName());

        HousieJoin join = new HousieJoin(1L, "31", "Friday", "Jan 01, 2026", "08:05 PM");
        join.save();
        new HousieTicket(join.getId(), "31", "1,2,3", "40", "").save();
        new HousieTicket(join.getId() + 1, "99", "4,5,6", "41", "").save();
        assertEquals("31", HousieJoin.find(HousieJoin.class, "ID = ?", String.valueOf(join.getId())).get(0).getGameServerId());
        List<HousieTicket> tickets = HousieTicket.find(HousieTicket.class, "HOUSIE_JOIN_ID = ?", String.valueOf(join.getId()));
        assertEquals(1, tickets.size());
        assertEquals("40", tickets.get(0).getTicketServerId());
    }

    @Test
    public void cardHousieWinnersAndPricesAreFoundByGameId() {
        CardHousieGame game = new CardHousieGame(4L, "Cards", 2, "Jan 01, 2026", "08:00 PM", "-", -1, 1L, "");
        game.save();
        new CardHousieWinner(4L, game.getId(), "AS", "1", "Ravi", 0, "20").save();
        new CardHousieWinner(4L, game.getId() + 1, "KH", "2", "Meena", 0, "20").save();
        new CardHousiePrice(4L, game.getId(), "3", "30").save();
        List<CardHousieWinner> winners = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(game.getId()));
        assertEquals(1, winners.size());
        assertEquals("Ravi", winners.get(0).getWinnerName());
        assertEquals("30", CardHousiePrice.findWithQuery(CardHousiePrice.class,
                "SELECT * FROM CARD_HOUSIE_PRICE WHERE GAME_ID = ?", String.valueOf(game.getId())).get(0).getPriceAmount());
    }

    @Test
    public void judgementPlayersRoundsAndScoresAreFoundByGameAndRound() {
        JudgementGame game = new JudgementGame(3L, "Night", "Jan 01, 2026", "08:00 PM", "2", "-", "-", 1, 0);
        game.save();
        JudgementGamePlayer player = new JudgementGamePlayer();
        player.setName("Ravi");
        player.setGameId(game.getId());
        player.save();
        JudgementGameRound round = new JudgementGameRound();
        round.setGameId(game.getId());
        round.setTotalCards(7);
        round.save();
        JudgementGameScore score = new JudgementGameScore();
        score.setGameId(game.getId());
        score.setRoundId(round.getId());
        score.setPlayerId(player.getId());
        score.setScore(12);
        score.save();
        String gameId = String.valueOf(game.getId());
        assertEquals("Ravi", JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", gameId).get(0).getName());
        assertEquals(7, JudgementGameRound.find(JudgementGameRound.class, "GAME_ID = ?", gameId).get(0).getTotalCards());
        List<JudgementGameScore> scores = JudgementGameScore.find(JudgementGameScore.class, "ROUND_ID = ?",
                String.valueOf(round.getId()));
        assertEquals(12, scores.get(0).getScore());
        assertEquals((long) player.getId(), scores.get(0).getPlayerId());
    }

    @Test
    public void spadesPlayersAndRoundsAreFoundByTheLastGame() {
        new SpadesGame(2L, "Old", "Jan 01, 2026", "07:00 PM", "2", "-", "-").save();
        new SpadesGame(2L, "New", "Jan 02, 2026", "08:00 PM", "2", "-", "-").save();
        List<SpadesGame> games = SpadesGame.listAll(SpadesGame.class);
        SpadesGame last = games.get(games.size() - 1);
        assertEquals("New", last.getGameName());
        new SpadesPlayers(last.getId(), "Ravi").save();
        new SpadesPlayers(last.getId() - 1, "Meena").save();
        new SpadesRound(last.getId(), 1L, "40", 1).save();
        String gameId = String.valueOf(last.getId());
        List<SpadesPlayers> players = SpadesPlayers.find(SpadesPlayers.class, "SPADES_GAME_ID = ?", gameId);
        assertEquals(1, players.size());
        assertEquals("Ravi", players.get(0).getPlayerName());
        assertEquals("40", SpadesRound.find(SpadesRound.class, "SPADES_GAME_ID = ?", gameId).get(0).getPoints());
    }
}
