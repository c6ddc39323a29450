/*
 * Shows the games joined earlier on this device, with a ticket count for each, and lets the user
 * join a new game by scanning a QR code or restore an old one. The scanner's result comes back in
 * onActivityResult as JSON holding a game id and a game name, and is sent to the join API together
 * with a freshly generated list of ticket numbers. On success, the screen either reuses the stored
 * HousieJoin row whose server id matches or saves a new row, then opens GenerateTicketActivity
 * with the tickets and the server's ticket id. The isRestore field is set while the list is built
 * and cleared by the adapter's reset callback, and it gates the restore button.
 */
package com.evnevel.housie.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.response.joingame.JoinGameModel;
import com.evnevel.common.api.response.joingame.JoinGameResponse;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.listener.ResetActivityInterface;
import com.evnevel.housie.ui.adapter.JoinGameAdapter;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class JoinGameActivity extends BaseActivity implements ResetActivityInterface {
    @BindView(R.id.tv_scan_qr_code)
    CustomTextView tvScanQrCode;
    @BindView(R.id.tv_restore_old_game)
    CustomTextView tvRestoreOldGame;
    @BindView(R.id.tv_scoreboard)
    CustomTextView tvScoreboard;
    @BindView(R.id.v_scoreboard)
    View vScoreboard;
    @BindView(R.id.rv_score_board)
    RecyclerView rvScoreBoard;
    @BindView(R.id.tv_no_game_found)
    CustomTextView tvNoGameFound;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Both are created in init, so they exist before any click or scan result can reach this
     * activity.
     */
    private RestServices restServices;
    private IntentIntegrator qrScan;
    /**
     * Holds the stored games in stored order; it is reloaded from the database both when the list
     * is built and inside the join callback.
     */
    private List<HousieJoin> housieJoinList;
    /**
     * Becomes true when at least one stored game is listed, and false after onClickOfReset; it
     * starts out false.
     */
    private boolean isRestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this line
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_join_game);
        // Binding runs after setContentView so the annotated views exist, and before the ad
        // request and init, which use them.
        ButterKnife.bind(this);

        new AdsWrapper.Builder()
                .with(this)
                .build()
                .requestBannerAd(adView);

        init();
    }

    private void init() {
        qrScan = new IntentIntegrator(this);
        restServices = RestClient.getWebServices(this);
        // onResume runs after onCreate, so the list is also rebuilt on first start.
        getPreviousGameList();
    }

    private void getPreviousGameList() {
        housieJoinList = HousieJoin.listAll(HousieJoin.class);
        // With no stored games, only the empty-state text is shown, and isRestore is left
        // unchanged.
        if (housieJoinList.size() == 0) {
            tvNoGameFound.setVisibility(View.VISIBLE);
            tvScoreboard.setVisibility(View.GONE);
            vScoreboard.setVisibility(View.GONE);
            rvScoreBoard.setVisibility(View.GONE);
        } else {
            tvNoGameFound.setVisibility(View.GONE);
            tvScoreboard.setVisibility(View.VISIBLE);
            vScoreboard.setVisibility(View.VISIBLE);
            rvScoreBoard.setVisibility(View.VISIBLE);
            // Counts ticket rows per game by iterating the query results; for example, three rows
            // whose HOUSIE_JOIN_ID is this game's id give the string "3".
            for (int i = 0; i < housieJoinList.size(); i++) {
                int ticket_number=0;
                for (HousieTicket housieTicket : HousieTicket.find(HousieTicket.class, "HOUSIE_JOIN_ID = ?", String.valueOf(housieJoinList.get(i).getId()))) {
                    ticket_number=ticket_number+1;
                }
                housieJoinList.get(i).setTicketNumber(String.valueOf(ticket_number));
            }
            // Reverses a copy, so the screen shows games in reverse stored order.
            List<HousieJoin> list = new ArrayList<>(housieJoinList);
            Collections.reverse(list);
            // Set the score adapter
            JoinGameAdapter adapter = new JoinGameAdapter(this, list, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvScoreBoard.setLayoutManager(manager);
            rvScoreBoard.setAdapter(adapter);
            isRestore = true;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @OnClick({R.id.tv_scan_qr_code, R.id.tv_restore_old_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_qr_code:
                // Starts the scanner activity; its result arrives in onActivityResult.
                qrScan.initiateScan();
                break;
            case R.id.tv_restore_old_game:
                // When isRestore is false the click does nothing; when it is true, the restore
                // path sends only the old_game flag, without a game payload.
                if (isRestore) {
                    Intent intent = new Intent(this, GenerateTicketActivity.class);
                    intent.putExtra("old_game", true);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Get the scan result
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A null content means the scanner returned without data, so nothing is done and no
            // loader is shown.
            if (result.getContents() != null) {
                try {
                    // The loader is shown before parsing, and each exit hides it: no network, a
                    // JSON error, or either API callback.
                    showLoader();
                    // Expects a JSON object with string keys game_id and game_name; text that is
                    // not JSON, or a missing key, throws JSONException, which hides the loader
                    // without showing any message.
                    JSONObject object = new JSONObject(result.getContents());
                    String game_server_id = object.getString("game_id");
                    String game_name = object.getString("game_name");
                    if (!isNetworkAvailable()) {
                        hideLoader();
                        showToast(R.string.please_check_your_internet_connection);
                    } else {
                        callJoinGameApi(game_server_id, game_name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoader();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void callJoinGameApi(final String gameServerId, final String gameName) {
        // A fresh ticket list is generated on every join; for example, [5, 12, 40] becomes
        // "5,12,40", and that same string is both sent to the server and passed on in the intent.
        ArrayList<Integer> ticket_no_list = new ArrayList<Integer>();
        ticket_no_list.addAll(GenerateTicketActivity.generateTicket());
        // enqueue runs the call in the background, and Retrofit delivers these callbacks on
        // Android's main thread, so they can touch views.
        restServices.joinGame(gameServerId, TextUtils.join(",", ticket_no_list)).enqueue(new Callback<JoinGameModel>() {
            @Override
            public void onResponse(Call<JoinGameModel> call, Response<JoinGameModel> response) {
                JoinGameResponse joinGameResponse = response.body().getResponse();
                // Success is decided by the status code inside the response body, not the HTTP
                // status; any other code shows the server's message.
                if (joinGameResponse.getStatusCode() == 200) {
                    //Getting the date time
                    DateFormat df = new SimpleDateFormat("MMM dd, yyyy");
                    DateFormat tf = new SimpleDateFormat("hh:mm a");
                    Date date = new Date();

                    HousieJoin housieJoin = new HousieJoin();
                    boolean isGame = false;
                    // Matches on server game id ignoring case among the stored games, read
                    // afresh as a delete may have removed one; a match reuses the stored row and
                    // saves nothing new.
                    housieJoinList = HousieJoin.listAll(HousieJoin.class);
                    if (housieJoinList.size() != 0) {
                        // The loop does not stop at the first match, so if several rows share the
                        // id, the last one wins.
                        for (int i = 0; i < housieJoinList.size(); i++) {
                            if (housieJoinList.get(i).getGameServerId().equalsIgnoreCase(gameServerId)) {
                                housieJoin = housieJoinList.get(i);
                                isGame = true;
                            }
                        }
                    }
                    if (isGame) {
                        hideLoader();
                        Gson gson = new Gson();
                        // The matched row is serialized with Gson into the start_old_game extra
                        // for the next screen to read.
                        String join = gson.toJson(housieJoin);
                        Intent intent = new Intent(JoinGameActivity.this, GenerateTicketActivity.class);
                        intent.putExtra("old_game", true);
                        intent.putExtra("start_old_game", join);
                        intent.putExtra("ticket_list", TextUtils.join(",", ticket_no_list));
                        // The key "server_server_id" must match the one GenerateTicketActivity
                        // reads, and it carries the ticket id from the response data.
                        intent.putExtra("server_server_id", joinGameResponse.getData().getTicketId());
                        startActivity(intent);
                    } else {
                        // Every new game is attached to the GameMaster row with id 1.
                        GameMaster gameMaster = GameMaster.findById(GameMaster.class, 1);
                        // The saved row shows up in the list the next time getPreviousGameList
                        // runs, which onResume does when the user comes back.
                        new HousieJoin(gameMaster.getId(), gameServerId, gameName, df.format(date), tf.format(date)).save();
                        hideLoader();
                        Intent intent = new Intent(JoinGameActivity.this, GenerateTicketActivity.class);
                        // A new game's intent carries no old_game or start_old_game extras, unlike
                        // the path for a game found in storage.
                        intent.putExtra("ticket_list", TextUtils.join(",", ticket_no_list));
                        intent.putExtra("server_server_id", joinGameResponse.getData().getTicketId());
                        startActivity(intent);
                    }
                } else {
                    hideLoader();
                    showToastString(joinGameResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JoinGameModel> call, Throwable t) {
                // A failure only logs the error and hides the loader; the user sees no message.
                t.printStackTrace();
                hideLoader();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list on every return, so games saved or removed elsewhere appear here.
        getPreviousGameList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs the new configuration at error level.
        Timber.e(newConfig.toString());
    }

    @Override
    public void onRestoreCheck() {

    }

    /**
     * Reset callback: switches to the empty state and disables restore.
     */
    @Override
    public void onClickOfReset() {
        tvNoGameFound.setVisibility(View.VISIBLE);
        tvScoreboard.setVisibility(View.GONE);
        vScoreboard.setVisibility(View.GONE);
        rvScoreBoard.setVisibility(View.GONE);
        // Only the views and the flag change here; the list and adapter stay as they are until the
        // next getPreviousGameList finds games and sets isRestore again.
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
        isRestore = false;
    }
}
