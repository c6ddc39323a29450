/*
 * Collects the settings for a new game (a name, a deck count from the radio group, a pattern
 * picked in PatternDialog, and an ordered list of player names), then saves them and opens the
 * round screen. Players live in mPlayers, which is handed to AddPlayersAdapter. New names go in at
 * the top, ItemTouchHelper reorders them by drag, and removal and drag requests come back through
 * the AddPlayersListener callbacks. Tapping start runs isGameValid, then startNewGame saves a
 * JudgementGame, saves each player with the new game id, and opens JudgementGameRoundActivity.
 * Cancel and back both open a confirmation dialog instead of closing straight away.
 */
package com.evnevel.judgement.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.judgement.listener.AddPlayersListener;
import com.evnevel.judgement.listener.SelectPatternInterface;
import com.evnevel.judgement.ui.adapter.AddPlayersAdapter;
import com.evnevel.judgement.ui.dialog.PatternDialog;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * This class provides facility to create a new Judgement game.
 */
public class StartJudgementGameActivity extends BaseJudgementActivity implements AddPlayersListener, SelectPatternInterface {

  @BindView(R.id.et_game_name)
  CustomEditText etGameName;
  @BindView(R.id.rb_one)
  RadioButton rbOne;
  @BindView(R.id.rb_two)
  RadioButton rbTwo;
  @BindView(R.id.rb_three)
  RadioButton rbThree;
  @BindView(R.id.rb_four)
  RadioButton rbFour;
  @BindView(R.id.rg_deck)
  RadioGroup rgDeck;
  @BindView(R.id.et_player_name)
  CustomEditText etPlayerName;
  @BindView(R.id.btn_add)
  AppCompatButton btnAdd;
  @BindView(R.id.tv_no_price)
  CustomTextView tvNoPrice;
  @BindView(R.id.rv_players)
  RecyclerView rvPlayers;
  @BindView(R.id.tv_cancel)
  CustomTextView tvCancel;
  @BindView(R.id.tv_start_game)
  CustomTextView tvStartGame;
  @BindView(R.id.adView)
  AdView adView;
  @BindView(R.id.tv_game_pattern)
  CustomTextView tvGamePattern;
  @BindView(R.id.ll_one)
  LinearLayout llOne;
  @BindView(R.id.ll_pattern_one)
  LinearLayout llPatternOne;
  @BindView(R.id.ll_two)
  LinearLayout llTwo;
  @BindView(R.id.ll_pattern_two)
  LinearLayout llPatternTwo;
  @BindView(R.id.ll_three)
  LinearLayout llThree;
  @BindView(R.id.ll_pattern_three)
  LinearLayout llPatternThree;
  @BindView(R.id.ll_four)
  LinearLayout llFour;
  @BindView(R.id.ll_pattern_four)
  LinearLayout llPatternFour;
  @BindView(R.id.ll_pattern)
  LinearLayout llPattern;

  private AddPlayersAdapter mAddPlayersAdapter;
  private final List<JudgementGamePlayer> mPlayers = new ArrayList<>();
  private ItemTouchHelper mTouchHelper;
  /**
   * deck starts at 1 and only the radio group listener changes it, to a value from 1 to 4.
   * patternNumber starts at 0, is set by onClickOfOkPattern, and is passed to PatternDialog each
   * time the dialog opens.
   */
  private int deck = 1, patternNumber = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before setContentView adds content, so this order must be
    // kept.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    //set Fullscreen
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_start_judgement_game);
    // Binding must follow setContentView so the ids can be found, and initView must follow binding
    // because it uses the bound fields.
    ButterKnife.bind(this);
    new AdsWrapper.Builder()
        .with(this)
        .build()
        .requestBannerAd(adView);
    initView();
  }

  @Override
  protected void onDestroy() {
    // Detaches the activity from the adapter before teardown so the adapter no longer calls back
    // into a destroyed screen.
    mAddPlayersAdapter.setAddPlayersListener(null);
    super.onDestroy();
  }

  /**
   * Initialize all views.
   */
  private void initView() {

    etGameName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cursor is shown once the name field is tapped and hidden again when the pattern
        // dialog opens.
        etGameName.setCursorVisible(true);
      }
    });

    rgDeck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the four buttons leaves deck at its previous value.
        if (checkedId == R.id.rb_one) {
          deck = 1;
        } else if (checkedId == R.id.rb_two) {
          deck = 2;
        } else if (checkedId == R.id.rb_three) {
          deck = 3;
        } else if (checkedId == R.id.rb_four) {
          deck = 4;
        }
      }
    });

    setPlayersAdapter();
  }

  /**
   * Set adapter to see list of players.
   */
  private void setPlayersAdapter() {
    rvPlayers.setLayoutManager(new LinearLayoutManager(this));
    mAddPlayersAdapter = new AddPlayersAdapter(mPlayers, this);
    mAddPlayersAdapter.setAddPlayersListener(this);
    rvPlayers.setAdapter(mAddPlayersAdapter);
    // The touch helper is attached after the adapter is set, and onDrag later uses it to start
    // drags on demand.
    mTouchHelper = new ItemTouchHelper(mTouchCallback);
    mTouchHelper.attachToRecyclerView(rvPlayers);
  }

  /**
   * mTouchCallback lets the user reorder the players by dragging them.
   */
  private final ItemTouchHelper.Callback mTouchCallback = new ItemTouchHelper.Callback() {
    // Left empty because getMovementFlags grants no swipe directions, so swiping is not enabled.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // The helper reports a drag as a series of moves between positions. Swapping the two entries
      // in the adapter's list and then calling notifyItemMoved keeps the data in the same order as
      // the rows on screen.
      Collections.swap(mAddPlayersAdapter.getList(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
      mAddPlayersAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      return true;
    }

    /**
     * Set drag flags for a player when it's dragged.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
      // Allows dragging in all four directions and no swiping.
      return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
    }
  };

  @Override
  @OnClick({R.id.ll_pattern, R.id.tv_start_game, R.id.tv_cancel, R.id.btn_add})
  public void onViewClicked(View view) {
    super.onViewClicked(view);
    switch (view.getId()) {
      case R.id.ll_pattern:
        etGameName.setCursorVisible(false);
        PatternDialog patternDialog = new PatternDialog();
        // setData is called on the class, not on the instance. This activity is passed both as the
        // context and as the SelectPatternInterface that receives onClickOfOkPattern, together
        // with the current selection.
        PatternDialog.setData(this, this, patternNumber);
        // Not cancelable, so tapping outside or pressing back does not dismiss it; only the
        // dialog's own controls close it.
        patternDialog.setCancelable(false);
        patternDialog.show(getSupportFragmentManager(), PatternDialog.class.getSimpleName());
        break;
      case R.id.tv_cancel:
        onBackPressed();
        break;
      case R.id.tv_start_game:
        if (isGameValid()) {
          startNewGame();
        } else {
          // isGameValid has already shown the reason in a toast, so nothing more is done here.
          return;
        }
        break;
      case R.id.btn_add:
        String player = etPlayerName.getText().toString().trim();
        if (isPlayerValid(player)) {
          if (player.contains(",")) {
            // The regex also removes spaces around each comma. For example, "Ann , Bob,,Cy" splits
            // into "Ann", "Bob", "" and "Cy", and the empty entry is dropped by the loop below,
            // leaving three names.
            List<String> playerList = Arrays.asList(player.split("\\s*,\\s*"));
            List<String> players = new ArrayList<>();
            for (int i = 0; i < playerList.size(); i++) {
              if (!TextUtils.isEmpty(playerList.get(i))) {
                players.add(playerList.get(i));
              }
            }

            // At most 26 names in total. A batch of 27 or more is refused outright, and a smaller
            // batch is refused when it would bring the total to 27 or more. For example, 20
            // existing names plus 7 new ones gives 27, so none of the 7 are added.
            if (players.size() >= 27) {
              showToast(R.string.you_can_not_add_more_than_26_players);
              return;
            } else {
              if (players.size() + mAddPlayersAdapter.getItemCount() >= 27) {
                showToast(R.string.you_can_not_add_more_than_26_players);
                return;
              }
              for (int i = 0; i < players.size(); i++) {
                // Each name is inserted at position 0, so a batch ends up reversed on screen:
                // "a,b,c" is listed as c, b, a from the top.
                addNewPlayer(players.get(i));
              }
            }
          } else if (isPlayerValid(player)) {
            // A single name is refused once the list already holds 26 players.
            if (mAddPlayersAdapter.getItemCount() == 26) {
              showToast(R.string.you_can_not_add_more_than_26_players);
              return;
            }
            addNewPlayer(player);
          }
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so the activity stays open here. Whether it closes is
    // left to CustomDialog, which gets a reference to this activity.
    CustomDialog customDialog = new CustomDialog();
    customDialog.setText(R.string.judgement_cancel_dialog);
    customDialog.setCancelable(false);
    customDialog.setJudgementActivity(this);
    customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
  }

  /**
   * onClickOfOkPattern method help to select type of Game Pattern.
   *
   * @param selectedPattern number of the selected pattern
   */
  @Override
  public void onClickOfOkPattern(int selectedPattern) {
    // The number is stored even when it is outside 1 to 5, in which case no view changes. Values 1
    // to 4 show the matching pattern row and hide tvGamePattern. Value 5 shows tvGamePattern and
    // hides all four rows, and isGameValid refuses to start while tvGamePattern is visible.
    this.patternNumber = selectedPattern;
    if (selectedPattern == 1) {
      tvGamePattern.setVisibility(View.GONE);
      llPatternOne.setVisibility(View.VISIBLE);
      llPatternTwo.setVisibility(View.GONE);
      llPatternThree.setVisibility(View.GONE);
      llPatternFour.setVisibility(View.GONE);
    } else if (selectedPattern == 2) {
      tvGamePattern.setVisibility(View.GONE);
      llPatternOne.setVisibility(View.GONE);
      llPatternTwo.setVisibility(View.VISIBLE);
      llPatternThree.setVisibility(View.GONE);
      llPatternFour.setVisibility(View.GONE);
    } else if (selectedPattern == 3) {
      tvGamePattern.setVisibility(View.GONE);
      llPatternOne.setVisibility(View.GONE);
      llPatternTwo.setVisibility(View.GONE);
      llPatternThree.setVisibility(View.VISIBLE);
      llPatternFour.setVisibility(View.GONE);
    } else if (selectedPattern == 4) {
      tvGamePattern.setVisibility(View.GONE);
      llPatternOne.setVisibility(View.GONE);
      llPatternTwo.setVisibility(View.GONE);
      llPatternThree.setVisibility(View.GONE);
      llPatternFour.setVisibility(View.VISIBLE);
    } else if (selectedPattern == 5) {
      tvGamePattern.setVisibility(View.VISIBLE);
      llPatternOne.setVisibility(View.GONE);
      llPatternTwo.setVisibility(View.GONE);
      llPatternThree.setVisibility(View.GONE);
      llPatternFour.setVisibility(View.GONE);
    }
  }

  /**
   * After validate all data it will help to setUp new Judgement Game.
   */
  private void startNewGame() {
    // Create a new game.
    DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
    // Both formats use the default locale, so the stored date and time text follows the device
    // language.
    DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    Date date = new Date();
    // The game is tied to the GameMaster record with id 3, and that record's id is stored with the
    // new game.
    GameMaster judgementGameMaster = GameMaster.findById(GameMaster.class, 3);
    // The player count is saved as text taken from mPlayers.size(). The two "-" values fill the
    // following constructor arguments.
    JudgementGame judgement = new JudgementGame(judgementGameMaster.getId(), etGameName.getText().toString().trim(), dateFormat.format(date),
        timeFormat.format(date), String.valueOf(mPlayers.size()), "-", "-", deck, patternNumber);
    // save returns the new row id, which is then written into every player so the players are
    // linked to this game.
    long gameId = judgement.save();

    // Add all players of this game.
    for (JudgementGamePlayer player : mAddPlayersAdapter.getList()) {
      player.setGameId(gameId);
      player.save();
    }

    //Open JudgementGameRoundActivity activity
    Intent intent = new Intent(this, JudgementGameRoundActivity.class);
    intent.putExtra("judgement_game", judgement);
    startActivity(intent);
    // finish removes this screen, so going back from the round screen does not return to the setup
    // form.
    finish();
  }

  /**
   * Add new player's name in player list.
   *
   * @param name user name
   */
  private void addNewPlayer(String name) {
    tvNoPrice.setVisibility(View.GONE);
    rvPlayers.setVisibility(View.VISIBLE);
    // Clears the input after each name, including every name of a comma-separated batch.
    etPlayerName.setText(null);
    JudgementGamePlayer player = new JudgementGamePlayer();
    player.setName(name);
    // Inserts at the top, tells the adapter about exactly that position, and scrolls there so the
    // new name can be seen.
    mAddPlayersAdapter.getList().add(0, player);
    mAddPlayersAdapter.notifyItemInserted(0);
    rvPlayers.smoothScrollToPosition(0);
  }

  /**
   * All validation perform to setUp new Judgement Game.
   */
  private boolean isGameValid() {
    // Checks run in order: name, pattern, no players, then fewer than two players. Zero players
    // gets its own message before the general minimum-of-two check.
    String gameName = etGameName.getText().toString().trim();
    if (TextUtils.isEmpty(gameName)) {
      showToast(R.string.err_empty_game_name);
      return false;
    }
    if (tvGamePattern.getVisibility() == View.VISIBLE) {
      showToast(R.string.please_select_any_pattern);
      return false;
    }
    if (mAddPlayersAdapter.getItemCount() == 0) {
      showToast(R.string.err_no_players);
      return false;
    }
    if (mAddPlayersAdapter.getItemCount() < 2) {
      showToast(R.string.please_enter_minimum_2_players_name);
      return false;
    }
    return true;
  }

  /**
   * Validate player name is valid or not.
   *
   * @param player player's name.
   */
  private boolean isPlayerValid(String player) {
    // The caller trims the input first, so a name made only of spaces arrives here empty and is
    // rejected.
    if (TextUtils.isEmpty(player)) {
      showToast(R.string.err_empty_player_name);
      return false;
    }
    return true;
  }

  @Override
  public void onDrag(JudgementGamePlayer playerModel, AddPlayersAdapter.ViewHolder holder) {
    // Starts a drag on the given row when the adapter reports that its drag handle was used,
    // without waiting for a long press.
    mTouchHelper.startDrag(holder);
  }

  @Override
  public void onRemove(JudgementGamePlayer playerModel, int position) {
    // The player is removed by object, while the row is notified by the position the adapter
    // passed in. The empty-state text replaces the list once the last player is gone.
    mAddPlayersAdapter.getList().remove(playerModel);
    mAddPlayersAdapter.notifyItemRemoved(position);
    if (mAddPlayersAdapter.getItemCount() == 0) {
      tvNoPrice.setVisibility(View.VISIBLE);
      rvPlayers.setVisibility(View.GONE);
    } else {
      tvNoPrice.setVisibility(View.GONE);
      rvPlayers.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Logs every configuration change at error level.
    Timber.e(newConfig.toString());
  }
}
