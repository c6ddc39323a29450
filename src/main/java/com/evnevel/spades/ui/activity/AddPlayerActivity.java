/*
 * Collects a game name and at least four player names, saves them as a new game with its players,
 * and then moves on to the spades dashboard. Each tap on the add icon inflates one editable row
 * into llAddPlayer and appends a matching model to addPlayerNameModels. The row's index in the
 * layout and its model's index in the list stay aligned, which is what the delete handler relies
 * on. Clicks reach onViewClicked through the ButterKnife binding. Both the back key and the cancel
 * button open a confirmation dialog.
 */
package com.evnevel.spades.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.ui.model.AddPlayerNameModel;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class AddPlayerActivity extends BaseActivity {
    @BindView(R.id.et_game_name)
    CustomEditText etGameName;
    @BindView(R.id.iv_add_player)
    AppCompatImageView ivAddPlayer;
    @BindView(R.id.tv_no_player)
    CustomTextView tvNoPlayer;
    @BindView(R.id.ll_add_player)
    LinearLayout llAddPlayer;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    @BindView(R.id.tv_start_game)
    CustomTextView tvStartGame;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * One model per inflated row, in the same order as the rows in llAddPlayer. Both are appended
     * together and removed together.
     */
    private List<AddPlayerNameModel> addPlayerNameModels = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_player);
        // Bind only after setContentView, because the binding looks up the fields' views in the
        // inflated layout.
        ButterKnife.bind(this);
        etGameName.addTextChangedListener(new InitialTextWatcher(etGameName, " "));
        // Loads a banner ad into the bound adView, so adView must already be bound.
        new AdsWrapper.Builder()
                .with(this)
                .build()
                .requestBannerAd(adView);


    }

    @OnClick({R.id.iv_add_player, R.id.tv_cancel, R.id.tv_start_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_player:
                addPlayersName();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_start_game:
                startGame();
                break;
        }
    }

    private void addPlayersName() {
        tvNoPlayer.setVisibility(View.GONE);
        llAddPlayer.setVisibility(View.VISIBLE);
        // The layout parameters come from llAddPlayer, but attachToRoot is false, so the row is
        // attached only by the explicit addView below.
        @SuppressLint("InflateParams")
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View viewInflate = inflater.inflate(R.layout.item_add_spades_player, llAddPlayer, false);

        CustomEditText etPlayerName = viewInflate.findViewById(R.id.et_s_player_name);
        etPlayerName.addTextChangedListener(new InitialTextWatcher(etPlayerName, " "));
        AppCompatImageView ivDeletePlayer = viewInflate.findViewById(R.id.iv_delete);
        ivDeletePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's model stands at the row's own index: both keep the order rows were
                // added in.
                int i = llAddPlayer.indexOfChild(viewInflate);
                addPlayerNameModels.remove(i);
                llAddPlayer.removeView(viewInflate);
            }
        });
        // The view is added to the layout and its model is added to the list in the same call,
        // which keeps the two indexes equal.
        llAddPlayer.addView(viewInflate);
        viewInflate.requestFocus();
        // The model wraps the row view; getName is read from it later, at start time.
        AddPlayerNameModel addPlayerNameModel = new AddPlayerNameModel(viewInflate);
        addPlayerNameModels.add(addPlayerNameModel);
    }


    private void startGame() {
        // Checks run in order and stop at the first failure. With zero rows the user sees the
        // add-players message, not the minimum-four one. With three rows the user sees the
        // minimum-four message.
        if (TextUtils.isEmpty(etGameName.getText().toString().trim())) {
            showToast(R.string.please_enter_game_name);
        } else if (addPlayerNameModels.size() == 0) {
            showToast(R.string.please_add_players);
        } else if (addPlayerNameModels.size() < 4) {
            showToast(R.string.please_enter_minimum_4_players_name);
        } else {
            // A single blank row blocks the start, even when four other rows are filled in.
            for (int i = 0; i < addPlayerNameModels.size(); i++) {
               String name = addPlayerNameModels.get(i).getName();
                if (name.isEmpty()){
                    showToast(R.string.please_enter_player_name);
                    return;
                }
            }
            goToSpadesDashboard();
        }
    }

    private void goToSpadesDashboard() {
        // Both formatters read the same Date, so the stored date and time describe the same
        // moment.
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        Date now = new Date();
        GameMaster gameMaster = GameMaster.findById(GameMaster.class, 2);
        // The player count is stored as text. The game is tied to the id of the GameMaster that
        // was looked up.
        SpadesGame spadesGame = new SpadesGame(gameMaster.getId(), etGameName.getText().toString().trim(), dateFormat.format(now), timeFormat.format(now), String.valueOf(addPlayerNameModels.size()), "-", "-");
        spadesGame.save();
        // The last entry of the full game list is used as the game just saved, and its id links
        // each player row below to that game.
        List<SpadesGame> spadesGameList = SpadesGame.listAll(SpadesGame.class);
        for (int i = 0; i < addPlayerNameModels.size(); i++) {
         // Rows with an empty name produce no player record.
         if (!TextUtils.isEmpty(addPlayerNameModels.get(i).getName())){
             SpadesPlayers spadesPlayers = new SpadesPlayers(spadesGameList.get((spadesGameList.size() - 1)).getId(), addPlayerNameModels.get(i).getName());
             spadesPlayers.save();
         }
        }
        Intent intent = new Intent(this, SpadesDashboardActivity.class);
        startActivity(intent);
        // finish removes this screen, so going back from the dashboard does not return to the
        // player form.
        finish();
    }

        /**
         * super is not called, so back opens the confirmation instead of closing the screen.
         * Cancel goes through this same path. Because the dialog is not cancelable, it stays open
         * until one of its options is chosen.
         */
        @Override
    public void onBackPressed() {
        CustomDialog dialog = new CustomDialog();
        dialog.setText(R.string.spades_cancel_dialog);
        dialog.setCancelable(false);
        dialog.setSpadesActivity(this);
        dialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }


    /**
     * Only logs the new configuration; the rows and models are not rebuilt here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Timber.e(newConfig.toString());

    }
}
