/*
 * Sets up the next round of a card game. It loads the round's stored scores, or makes one new
 * score per player of the game, and shows the round's card count and a suit picture chosen from
 * the round count. Each player's predicted hands can then be raised or lowered. The game pattern,
 * edit flag and starting counters come from setDialogListener and are read in onViewCreated, so it
 * has to be called before the view is created. OK saves the round and its scores unless the
 * predicted total equals the card count. Cancel steps back the counter that getCurrentTrump
 * advanced and reports the cancel.
 */
package com.evnevel.judgement.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.judgement.listener.NextRoundDialogListener;
import com.evnevel.judgement.ui.adapter.PredictionHandsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener so each row's plus and minus buttons call onIncreaseHand and
 * onDecreaseHand here.
 */
public class NextJudgementRoundDialog extends DialogFragment implements PredictionHandsAdapter.IncreaseDecreaseHandsListener {

    private static final String TAG = "NextJudgementRoundDialog";

    @BindView(R.id.tv_no_of_cards_game)
    CustomTextView tvNoOfCardsGame;
    @BindView(R.id.tv_total_hands)
    CustomTextView tvTotalHands;
    @BindView(R.id.rv_hands)
    RecyclerView rvHands;
    @BindView(R.id.img_current_trump_dialog)
    AppCompatImageView imgCurrentTrumpDialog;
    private JudgementGameRound mGameRound;
    private PredictionHandsAdapter mPredictionHandsAdapter;
    /**
     * One score per player row; it is the list handed to the adapter and the list summed by
     * refreshTotalHands.
     */
    private final List<JudgementGameScore> mGameScores = new ArrayList<>();
    private NextRoundDialogListener mDialogListener;
    /**
     * Loaded when the instance is constructed and holds the players of every game; it is read only
     * by the debug log in onDecreaseHand.
     */
    List<JudgementGamePlayer> players = JudgementGamePlayer.listAll(JudgementGamePlayer.class);

    /**
     * Static, so every instance shares these indexes into trumpList and revTrumpList, and they
     * keep their values from one dialog to the next; setDialogListener overwrites them.
     */
    private static int tCount, revTCount;
    /**
     * Selects the contents of currentTrumpList in setTrumpList; values other than 2, 3 and 4 leave
     * the four base entries.
     */
    private int gamePattern;
    /**
     * Set to "s" or "r" by getCurrentTrump to record which counter it advanced, so decreaseTrump
     * can step back the same one.
     */
    private String sequence;

    private boolean isEdit;

    private List<Integer> trumpList = new ArrayList<>();
    private List<Integer> revTrumpList = new ArrayList<>();

    /**
     * Indexed cyclically by the number of rounds in initView to choose the picture shown.
     */
    private List<Integer> currentTrumpList = new ArrayList<>();

    /**
     * The round is stored under "judgement_round", the key initView reads back with getArguments.
     */
    public static NextJudgementRoundDialog newInstance(JudgementGameRound gameRound) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("judgement_round", gameRound);
        NextJudgementRoundDialog dialog = new NextJudgementRoundDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_next_judgement_round, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each list gets eight entries so a counter can run from 0 to 7 before getCurrentTrump
        // wraps it back to 0.
        trumpList.add(1);
        trumpList.add(2);
        trumpList.add(3);
        trumpList.add(4);

        trumpList.add(1);
        trumpList.add(2);
        trumpList.add(3);
        trumpList.add(4);

        revTrumpList.add(4);
        revTrumpList.add(3);
        revTrumpList.add(2);
        revTrumpList.add(1);

        revTrumpList.add(4);
        revTrumpList.add(3);
        revTrumpList.add(2);
        revTrumpList.add(1);

        // Has to run before initView, which indexes currentTrumpList.
        setTrumpList();

        initView();
    }

    /**
     * Builds the cycle: pattern 2 gives 1,2,3,4,6; pattern 3 gives 1,2,3,4,4,3,2,1; pattern 4
     * gives sixteen entries, 1,2,3,4 twice and then 4,3,2,1 twice; pattern 1 or any other value
     * gives 1,2,3,4.
     */
    private void setTrumpList() {
        currentTrumpList.clear();
        currentTrumpList.add(1);
        currentTrumpList.add(2);
        currentTrumpList.add(3);
        currentTrumpList.add(4);
        if (gamePattern == 1) {

        } else if (gamePattern == 2) {
            currentTrumpList.add(6);
        } else if (gamePattern == 3) {
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
        } else if (gamePattern == 4) {
            currentTrumpList.add(1);
            currentTrumpList.add(2);
            currentTrumpList.add(3);
            currentTrumpList.add(4);
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops both listeners so no callback reaches this dialog after its views are gone.
        mPredictionHandsAdapter.setIncreaseDecreaseHandsListener(null);
        mDialogListener = null;
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; the window feature is requested before the dialog's content is
        // set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void initView() {
        mGameRound = getArguments().getParcelable("judgement_round");
        // Looks for scores already saved under this round's id, which createNewRound writes.
        List<JudgementGameScore> gameScores = JudgementGameScore.find(JudgementGameScore.class, "ROUND_ID = ?", String.valueOf(mGameRound.getId()));
        if (gameScores == null || gameScores.isEmpty()) {
            List<JudgementGamePlayer> gamePlayers = JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", String.valueOf(mGameRound.getGameId()));
            for (JudgementGamePlayer gamePlayer : gamePlayers) {
                JudgementGameScore gameScore = generateInitialScore(gamePlayer);
                mGameScores.add(gameScore);
            }
        } else {
            // When scores exist but this is not an edit, mGameScores stays empty, so no rows are
            // shown and the total is 0.
            if (isEdit) {
                for (JudgementGameScore gamescore : gameScores) {
                    // Each stored score gets its player object attached by id so the adapter row
                    // has the player.
                    JudgementGamePlayer gamePlayer = JudgementGamePlayer.findById(JudgementGamePlayer.class, gamescore.getPlayerId());
                    gamescore.setPlayer(gamePlayer);
                }
                mGameScores.addAll(gameScores);
            }
        }
        tvNoOfCardsGame.setText(getString(R.string.no_of_cards_in_round, mGameRound.getTotalCards()));

        int currentTrump = 0;
        // Loads every stored round and keeps those whose game id matches this round's.
        List<JudgementGameRound> rounds = JudgementGameRound.listAll(JudgementGameRound.class);
        List<JudgementGameRound> currentRounds = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            // The rounds stored for this round's game.
            if (rounds.get(i).getGameId() == mGameRound.getGameId()) {
                currentRounds.add(rounds.get(i));
            }
        }

        // Editing uses size-1 and a new round uses size. For example, with pattern 2 (five
        // entries) and 7 stored rounds, a new round reads index 7%5=2, value 3 (club), while an
        // edit reads index 6%5=1, value 2 (diamond).
        if (isEdit) {
            currentTrump = currentTrumpList.get((currentRounds.size() - 1) % currentTrumpList.size());
        } else {
            currentTrump = currentTrumpList.get((currentRounds.size()) % currentTrumpList.size());
        }

        // This call also advances one shared counter and sets sequence, which a Cancel later steps
        // back.
        Integer nextTrump = getCurrentTrump(currentRounds.size());

        if (nextTrump == 1) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.spade_card);
        } else if (nextTrump == 2) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.diamond_card);
        } else if (nextTrump == 3) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.club_card);
        } else if (nextTrump == 4) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.heart_card);
        }

        // The mapping is 1 spade, 2 diamond, 3 club, 4 heart, 6 the no_sir_card picture; this
        // block runs after the nextTrump block, so it sets the image last.
        if (currentTrump == 1) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.spade_card);
        } else if (currentTrump == 2) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.diamond_card);
        } else if (currentTrump == 3) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.club_card);
        } else if (currentTrump == 4) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.heart_card);
        } else if (currentTrump == 6) {
            imgCurrentTrumpDialog.setImageResource(R.drawable.no_sir_card);
        }

        // The adapter is built only after mGameScores is filled, and the total is then shown from
        // those scores.
        setHandsAdapter();
        refreshTotalHands();
    }

    // Takes the next trump from the forward list for even blocks of eight rounds and from the reversed list for odd ones
    private Integer getCurrentTrump(int roundCount) {

        // Rounds come in blocks of eight. For example, 10 rounds give block 1 (odd), read from the
        // reversed list, and 17 rounds give block 2 (even), read from the forward list.
        int block = roundCount / 8;

        // The counters wrap before they are read, so when they start between 0 and 8 the index
        // stays between 0 and 7.
        if (tCount == 8) {
            tCount = 0;
        }

        if (revTCount == 8) {
            revTCount = 0;
        }

        // Block 0 reads the forward list just as the other even blocks do.
        if (block == 0) {

            int value = trumpList.get(tCount++);
            if (value == 1) {
                sequence = "s";
                return 1;
            } else if (value == 2) {
                sequence = "s";
                return 2;
            } else if (value == 3) {
                sequence = "s";
                return 3;
            } else if (value == 4) {
                sequence = "s";
                return 4;
            }
        } else {

            if (block % 2 == 0) {
                int value = trumpList.get(tCount++);
                if (value == 1) {
                    sequence = "s";
                    return 1;
                } else if (value == 2) {
                    sequence = "s";
                    return 2;
                } else if (value == 3) {
                    sequence = "s";
                    return 3;
                } else if (value == 4) {
                    sequence = "s";
                    return 4;
                }
            } else {
                Integer value = revTrumpList.get(revTCount++);
                if (value == 1) {
                    sequence = "r";
                    return 1;
                } else if (value == 2) {
                    sequence = "r";
                    return 2;
                } else if (value == 3) {
                    sequence = "r";
                    return 3;
                } else if (value == 4) {
                    sequence = "r";
                    return 4;
                }

            }
        }
        return 0;
    }

    /**
     * The round id is not set here; createNewRound assigns it once the round is saved.
     */
    private JudgementGameScore generateInitialScore(JudgementGamePlayer player) {
        JudgementGameScore score = new JudgementGameScore();
        score.setGameId(mGameRound.getGameId());
        score.setPlayer(player);
        score.setPlayerId(player.getId());
        score.setPredictionStatus(1);
        return score;
    }

    /**
     * Vertical list with a divider between rows.
     */
    private void setHandsAdapter() {
        rvHands.setLayoutManager(new LinearLayoutManager(getContext()));
        mPredictionHandsAdapter = new PredictionHandsAdapter(getContext(), mGameScores);
        mPredictionHandsAdapter.setIncreaseDecreaseHandsListener(this);
        rvHands.setAdapter(mPredictionHandsAdapter);
        rvHands.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
    }

    /**
     * Bound to both buttons through the generated binding; the view id tells them apart.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Steps back the counter advanced in initView, so the next dialog reads the same
                // entry again.
                decreaseTrump();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onCancelRound(mGameRound);
                }
                break;
            case R.id.tv_ok:
                createNewRound();
                break;
        }
    }

    private void decreaseTrump() {
        if (sequence.equals("s")) {
            tCount--;
        } else if (sequence.equals("r")) {
            revTCount--;
        }
    }

    private void createNewRound() {
        // The number that leads the total-hands text is parsed. The round is refused when that
        // value equals the round's card count.
        if (Integer.parseInt(tvTotalHands.getText().toString().split("\\D", 2)[0]) == mGameRound.getTotalCards()) {
            Toast.makeText(getContext(), R.string.total_hands_can_not_be_same_as_total_cards, Toast.LENGTH_SHORT).show();
        } else {
            // The id returned by save is put on each score before it is saved, which links the
            // scores to the round through the ROUND_ID column that initView queries.
            long roundId = mGameRound.save();
            for (JudgementGameScore score : mGameScores) {
                score.setRoundId(roundId);
                // Each score's value is set to that player's predicted count.
                score.setScore(score.getPredictionCount());
                score.save();
            }
            mGameRound.setScoreList(mGameScores);
            dismiss();
            if (mDialogListener != null) {
                mDialogListener.onNextRoundCreated(mGameRound, isEdit);
            }
        }
    }

    /**
     * Besides the listener, this stores the pattern and edit flag and overwrites the static
     * counters shared by every instance.
     */
    public void setDialogListener(NextRoundDialogListener dialogListener, int tValue, int revTValue, int gamePattern, boolean isEdit) {
        mDialogListener = dialogListener;
        tCount = tValue;
        revTCount = revTValue;
        this.gamePattern = gamePattern;
        this.isEdit = isEdit;
    }

    @Override
    public void onIncreaseHand(JudgementGameScore gameScore, int position) {
        int predictionCount = gameScore.getPredictionCount() + 1;
        // The prediction is capped at the round's card count; for example, with 5 cards a count of
        // 5 stays at 5.
        if (predictionCount > mGameRound.getTotalCards()) {
            return;
        }
        gameScore.setPredictionCount(predictionCount);
        mPredictionHandsAdapter.notifyItemChanged(position);
        refreshTotalHands();
    }

    @Override
    public void onDecreaseHand(JudgementGameScore gameScore, int position) {
        // The player id is read only for the debug log.
        long playerId = mGameScores.get(position).getPlayerId();
        Log.d(TAG, "onDecreaseHand: " + playerId + "--" + players.get(players.size() - 1).getId());
        int predictionCount = gameScore.getPredictionCount() - 1;
        // The prediction is floored at zero.
        if (predictionCount < 0) {
            return;
        }
        gameScore.setPredictionCount(predictionCount);
        mPredictionHandsAdapter.notifyItemChanged(position);
        refreshTotalHands();
    }

    /**
     * Sums every player's prediction into the text whose leading number createNewRound parses.
     */
    private void refreshTotalHands() {
        int handCount = 0;
        for (JudgementGameScore gameScore : mGameScores) {
            handCount = handCount + gameScore.getPredictionCount();
        }
        tvTotalHands.setText(getString(R.string.hands_count, handCount));
    }
}
