/*
 * Base for the Judgement tests. Before each test it clears the click timer, writes the game master
 * rows and runs Rx computation work immediately, so the screens load their data before setup
 * returns. Every click drains the main looper, so dialogs and list updates exist by the time
 * assertions run. saveGame and saveRound write game, player, round and score rows directly, which
 * lets a test begin in the middle of a game.
 */
package com.evnevel.judgement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Shared set-up of the Judgement tests: master rows, synchronous loading, clicks and lookups. */
public abstract class JudgementTestBase {

    @Before
    public void setUpBase() {
        // The field is static, so a value left by an earlier test could block the first guarded
        // click of this one.
        BaseActivity.mLastClickTime = 0;
        // The save order sets each master row's id, so it must stay the same.
        for (String name : new String[]{"housie", "_3_of_spades", "judgement", "card_housie"}) {
            new GameMaster(name).save();
        }
        // Work scheduled on the computation scheduler runs on the calling thread, so the data is
        // loaded before setup() returns.
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDownBase() {
        // Clears the hook so it does not carry over into other test classes.
        RxJavaHooks.reset();
    }

    static void idle() {
        // Runs every task queued on the main looper, including fragment transactions and posted
        // runnables.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        // Draining after each click lets a dialog shown or dismissed by the click settle before
        // the test looks for it.
        idle();
    }

    /** Clicks a view guarded by isClickEnable, once its 750 ms have passed. */
    static void clickLater(View view) {
        // One second is past the guard window, and each call moves the clock forward again, so
        // repeated guarded clicks all pass.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(view);
    }

    static String text(View root, int id) {
        // Throws if the id is missing under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view at the position of a list, laid out first. */
    static View row(RecyclerView list, int position) {
        // Without measure and layout a RecyclerView binds no items and findViewByPosition returns
        // null. The 5000-pixel height has to hold every row up to the requested position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The view of the dialog shown under the tag, or null when none is showing. */
    static View dialogView(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dismissed dialog can still be found by its tag until it is removed, so isAdded is
        // checked as well.
        return dialog == null || !dialog.isAdded() ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The cell of the score grid at row and column (row 0 names, column 0 rounds). */
    static View cell(JudgementGameRoundActivity activity, int row, int column) {
        // This relies on the nesting panel → child 0 → table, with each table child being a row of
        // cells. Changing the layout breaks it.
        ViewGroup panel = activity.findViewById(R.id.scrollable_panel);
        ViewGroup table = (ViewGroup) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        return ((ViewGroup) table.getChildAt(row)).getChildAt(column);
    }

    static JudgementGame saveGame(String name, int deck, int pattern, String... players) {
        // The player count is stored as a string. The other arguments are fixed and the same for
        // every game.
        JudgementGame game = new JudgementGame(3L, name, "Jan 01, 2026", "08:00 PM", String.valueOf(players.length), "-", "-", deck, pattern);
        game.save();
        // Players are saved in argument order after game.save() has given the game its id.
        for (String player : players) {
            JudgementGamePlayer p = new JudgementGamePlayer();
            p.setName(player);
            p.setGameId(game.getId());
            p.save();
        }
        return game;
    }

    /** Stores a played round: each player predicted counts[i]; a negative count is a miss. */
    static JudgementGameRound saveRound(JudgementGame game, int cards, int trump, int... counts) {
        JudgementGameRound round = new JudgementGameRound();
        round.setGameId(game.getId());
        round.setTotalCards(cards);
        round.setTrump(trump);
        // playedAt counts rounds across all games, so rounds stored one after another get 1, 2, 3
        // and so on.
        round.setPlayedAt(JudgementGameRound.count(JudgementGameRound.class) + 1);
        round.save();
        int i = 0;
        // Counts are matched to players in the order the query returns them. counts needs an entry
        // for every player, or the index overflows.
        for (JudgementGamePlayer player : JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", String.valueOf(game.getId()))) {
            JudgementGameScore score = new JudgementGameScore();
            score.setGameId(game.getId());
            score.setRoundId(round.getId());
            score.setPlayerId(player.getId());
            score.setPredictionCount(Math.abs(counts[i]));
            // For example, −1 stores a prediction of 1 with status 3 (a miss), and 0 stores a
            // prediction of 0 with status 2 (made).
            score.setPredictionStatus(counts[i++] < 0 ? 3 : 2);
            score.save();
        }
        return round;
    }

    static JudgementGameRoundActivity openRounds(JudgementGame game, boolean old) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JudgementGameRoundActivity.class)
                .putExtra("judgement_game", game);
        // Without old_game the screen treats the game as new and opens the prediction dialog at
        // once.
        if (old) {
            intent.putExtra("old_game", true);
        }
        JudgementGameRoundActivity activity = Robolectric.buildActivity(JudgementGameRoundActivity.class, intent).setup().get();
        // Drains work posted during creation, such as showing the first prediction dialog.
        idle();
        return activity;
    }
}
