/*
 * Runs one game of housie (tambola) on a 10-column grid of the numbers 1 to 90, with an optional
 * voice that calls each number. On start it either deals a new shuffled draw order or resumes the
 * most recent saved game at the number after its last call. The draw order and last number are
 * kept in the newest HousieGame row, and the order is also sent to the server. Each "pick next"
 * tap moves currentIndex along that order, marks the grid, saves the last number and briefly locks
 * the button. Interstitial ads, a QR dialog shown until the game is first played, and winner entry
 * against saved prizes hang off the same state.
 */
package com.evnevel.housie.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.response.getgameplayers.GetGamePlayersModel;
import com.evnevel.common.api.response.getgameplayers.GetGamePlayersResponse;
import com.evnevel.common.api.response.savegamenumbers.SaveGameNumbersModel;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.adapter.NumberAdapter;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.dialog.QRCodeDialog;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.evnevel.housie.ui.model.NumberModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HousieDashboardActivity extends BaseActivity {
    private static final String TAG = "HousieDashboardActivity";
    @BindView(R.id.tv_game_name)
    CustomTextView tvGameName;

    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.tv_pick_next)
    CustomTextView tvPickNext;
    @BindView(R.id.ll_pick_next)
    LinearLayout llPickNext;

    @BindView(R.id.rv_number_list)
    RecyclerView rvNumberList;

    @BindView(R.id.ll_add_winner)
    LinearLayout llAddWinner;
    @BindView(R.id.ll_restart)
    LinearLayout llRestart;
    @BindView(R.id.ll_generate_qr_code)
    LinearLayout llGenerateQrCode;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.tv_number)
    CustomTextView tvNumber;
    @BindView(R.id.iv_sound)
    AppCompatImageView ivSound;

    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_game_id)
    CustomTextView tvGameId;

    /**
     * Rebuilt by speakOut and released by speakOff whenever sound, pause or destroy changes;
     * letSpeak uses whichever engine is current.
     */
    private TextToSpeech textToSpeech;
    /**
     * currentIndex is the position in the draw order of the next number to call, from 0 to 90; 90
     * means every number has been drawn. gamePlayer is the player count parsed from the game row
     * and passed to the winner dialog.
     */
    private int currentIndex, gamePlayer;
    private NumberAdapter numberAdapter;
    private RestServices restServices;
    private InterstitialAd mInterstitial;
    DisplayMetrics metrics;

    private boolean soundStatus = true;
    /**
     * Holds the numbers 1 to 90 in order, so number n always sits at position n - 1; the adapter
     * reads the declared flags from here.
     */
    private ArrayList<NumberModel> numberModelsList = new ArrayList<>();
    /**
     * Loaded once when the activity is created; its last element is treated as the current game
     * throughout.
     */
    private List<HousieGame> housieGameList = HousieGame.listAll(HousieGame.class);
    /**
     * Working copy of the current game; init gives it the id of the newest row so each save()
     * writes back to that row rather than adding one.
     */
    private HousieGame housieGame = new HousieGame();

    public boolean isOldGame = false;
    /**
     * Draw order of a resumed game, split from the saved comma-separated list; only read when
     * isOldGame is true.
     */
    private List<String> housieLastNumberList = new ArrayList<>();

    int width = 0;
    int height = 0;
    boolean isGameOver = false;

    /**
     * Draws made since this screen opened, used to show an interstitial on every tenth one.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and fullscreen flags are set before setContentView because window features
        // must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_housie_dashboard);

        ButterKnife.bind(this);

        restServices = RestClient.getWebServices(HousieDashboardActivity.this);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);

        // Once an ad is closed a fresh one is requested, so the next showInterstitial call has one
        // ready.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitial.loadAd(adRequest);
            }
        });

        if (getIntent().hasExtra("old_game")) {
            isOldGame = getIntent().getBooleanExtra("old_game", false);
        }

        metrics = new DisplayMetrics();
        // Only the pixel height is used, passed to NumberAdapter so it can size the grid cells.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        init(isOldGame);

    }

    private void showInterstitial() {
        if (mInterstitial.isLoaded()) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitial.show();
                }
            }, 1000);


        }
    }

    /**
     * This method is for initialize Housie Dashboard
     * it may be create new Housie Game or continue old game.
     *
     * @param isOldGame it depend on new or old game.
     */
    public void init(boolean isOldGame) {

        // soundStatus starts true, so a fresh screen creates the speech engine here.
        if (soundStatus) {
            speakOut();
        } else {
            speakOff();
        }

        tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (isOldGame) {

            //get last number
            String housieLastNumber = housieGameList.get(housieGameList.size() - 1).getGameLastNumber();

            tvNumber.setText(housieLastNumber);

            //get list of Saved Game numbers
            String gameList = housieGameList.get(housieGameList.size() - 1).getGameList();

            // The regex also drops spaces around commas, e.g. "17, 4,88" gives ["17","4","88"].
            housieLastNumberList = Arrays.asList(gameList.split("\\s*,\\s*"));

            numberModelsList.clear();

            // Example: order "17,4,88,..." with last number "4" gives lastindex 1 and currentIndex
            // 2, so 17 and 4 are marked and 88 is drawn next. If nothing was drawn yet the last
            // number is "0", indexOf returns -1, currentIndex becomes 0 and no number is marked.
            int lastindex = housieLastNumberList.indexOf(housieLastNumber);// get Last number index

            currentIndex = lastindex + 1; //set current next number value

            Log.d(TAG, "gameList : " + gameList);
            Log.d(TAG, "housieLastNumber : " + housieLastNumber);
            Log.d(TAG, "lastindex : " + lastindex);

            for (int i = 1; i <= 90; i++) {
                NumberModel number = new NumberModel(String.valueOf(i), false);
                numberModelsList.add(i - 1, number);
            }


            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < housieLastNumberList.size(); i++) {
                // Only entries up to and including the last called number count as already
                // declared.
                if (i <= lastindex) {
                    numberList.add(housieLastNumberList.get(i)); // list of Declared numbers
                }
            }

            //set Number list true which number declared
            for (int j = 0; j < numberModelsList.size(); j++) {
                for (int k = 0; k < numberList.size(); k++) {
                    if (numberModelsList.get(j).getNumber().equals(numberList.get(k))) {
                        numberModelsList.get(j).setDeclared(true);
                    }
                }
            }

            // get and set last pass game from DB
            housieGame.setGameDate(housieGameList.get(housieGameList.size() - 1).getGameDate());
            housieGame.setGameMasterId(housieGameList.get(housieGameList.size() - 1).getGameMasterId());
            housieGame.setGameName(housieGameList.get(housieGameList.size() - 1).getGameName());
            housieGame.setGamePlayers(housieGameList.get(housieGameList.size() - 1).getGamePlayers());
            housieGame.setGameTime(housieGameList.get(housieGameList.size() - 1).getGameTime());
            housieGame.setId(housieGameList.get(housieGameList.size() - 1).getId());
            housieGame.setGameList(housieGameList.get(housieGameList.size() - 1).getGameList());
            housieGame.setGameLastNumber(housieGameList.get(housieGameList.size() - 1).getGameLastNumber());
            housieGame.setGameServerId(housieGameList.get(housieGameList.size() - 1).getGameServerId());
            housieGame.setGameScan(housieGameList.get(housieGameList.size() - 1).getGameScan());
            housieGame.save();

            tvGameName.setText(housieGame.getGameName());

            if (!TextUtils.isEmpty(housieGame.getGameServerId())) {
                tvGameId.setVisibility(View.VISIBLE);
                tvGameId.setText(housieGame.getGameServerId());
            } else {
                tvGameId.setVisibility(View.GONE);
            }

            numberAdapter = new NumberAdapter(this, numberModelsList, height);
            GridLayoutManager manager = new GridLayoutManager(this, 10);
            rvNumberList.setLayoutManager(manager);
            rvNumberList.setAdapter(numberAdapter);

            // The player count is stored as text and must parse as an integer.
            gamePlayer = Integer.parseInt(housieGame.getGamePlayers());

            showQRCodeDialog();

        } else {

            tvNumber.setText("0");

            isGameOver = false;

            currentIndex = 0;

            // Draw values 1 to 90; after shuffling, their order is the order numbers will be
            // called.
            ArrayList<Integer> list = new ArrayList<Integer>();

            numberModelsList.clear();

            //populate number array list
            for (int i = 1; i <= 90; i++) {
                list.add(i);
                NumberModel number = new NumberModel(String.valueOf(i), false);
                numberModelsList.add(i - 1, number);
            }

            //Shuffle number list
            Collections.shuffle(list);

            housieGame.setGameDate(housieGameList.get(housieGameList.size() - 1).getGameDate());
            housieGame.setGameMasterId(housieGameList.get(housieGameList.size() - 1).getGameMasterId());
            housieGame.setGameName(housieGameList.get(housieGameList.size() - 1).getGameName());
            housieGame.setGamePlayers(housieGameList.get(housieGameList.size() - 1).getGamePlayers());
            housieGame.setGameTime(housieGameList.get(housieGameList.size() - 1).getGameTime());
            housieGame.setId(housieGameList.get(housieGameList.size() - 1).getId());
            // The new draw order replaces any earlier one on the same row, and "0" as last number
            // marks that nothing has been drawn yet.
            housieGame.setGameList(TextUtils.join(",", list));
            housieGame.setGameLastNumber("0");
            housieGame.setGameServerId(housieGameList.get(housieGameList.size() - 1).getGameServerId());
            housieGame.setGameScan(housieGameList.get(housieGameList.size() - 1).getGameScan());
            housieGame.save();

            tvGameName.setText(housieGame.getGameName());

            if (!TextUtils.isEmpty(housieGame.getGameServerId())) {
                tvGameId.setVisibility(View.VISIBLE);
                tvGameId.setText(housieGame.getGameServerId());
            } else {
                tvGameId.setVisibility(View.GONE);
            }

            List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);
            // Starting over clears the winner of every prize that belongs to this game so old
            // winners do not carry into the new round.
            for (int i = 0; i < housiePriceList.size(); i++) {
                if (housiePriceList.get(i).getHousieGameId().equals(housieGameList.get(housieGameList.size() - 1).getId())) {
                    housiePriceList.get(i).setPriceWinner("");
                    housiePriceList.get(i).save();
                }
            }

            numberAdapter = new NumberAdapter(this, numberModelsList, height);
            GridLayoutManager manager = new GridLayoutManager(this, 10);
            rvNumberList.setLayoutManager(manager);
            rvNumberList.setAdapter(numberAdapter);

            gamePlayer = Integer.parseInt(housieGame.getGamePlayers());

            // The same joined order stored locally is sent to the server, so both hold one draw
            // order.
            callSaveHousieGameNumbers(TextUtils.join(",", list));
            showQRCodeDialog();

        }
    }

    /**
     * Re-sends the same list five seconds after the call fails or the status code is not 200.
     */
    private void callSaveHousieGameNumbers(final String listNumber) {

        restServices.saveGameNumber(housieGame.getGameServerId(), listNumber).enqueue(new Callback<SaveGameNumbersModel>() {
            @Override
            public void onResponse(Call<SaveGameNumbersModel> call, Response<SaveGameNumbersModel> response) {

                SaveGameNumbersModel model = response.body();
                if (model.getResponse().getStatusCode() != 200) {
                    // The retry is posted on the main thread's Handler, so it keeps trying every
                    // five seconds until a 200 arrives.
                    new Handler().postDelayed(() -> callSaveHousieGameNumbers(listNumber), 5000);
                }

            }

            @Override
            public void onFailure(Call<SaveGameNumbersModel> call, Throwable t) {
                t.printStackTrace();
                new Handler().postDelayed(() -> callSaveHousieGameNumbers(listNumber), 5000);
            }
        });
    }

    private void showQRCodeDialog() {

        // A scan flag of "0" means play has not started; the drawn-number view is hidden and the
        // QR dialog for the newest game row is shown and cannot be dismissed by tapping outside.
        if (housieGame.getGameScan().equalsIgnoreCase("0")) {
            tvNumber.setVisibility(View.GONE);
            llGenerateQrCode.setVisibility(View.VISIBLE);
            QRCodeDialog qrCodeDialog = new QRCodeDialog();
            qrCodeDialog.setCancelable(false);
            qrCodeDialog.setData(housieGameList.get(housieGameList.size() - 1));
            qrCodeDialog.show(getSupportFragmentManager(), AddPriceActivity.class.getName());
        } else {
            llGenerateQrCode.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ll_add_winner, R.id.ll_exit, R.id.ll_generate_qr_code, R.id.ll_pick_next, R.id.tv_number, R.id.ll_restart, R.id.ll_setting, R.id.ll_sound})
    public void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.ll_pick_next: {

                // The first pick of a game flips the scan flag to "1" and saves it, so the QR
                // dialog no longer opens on resume, and fetches the current player count from the
                // server.
                if (housieGame.getGameScan().equalsIgnoreCase("0")) {
                    housieGame.setGameScan("1");
                    housieGame.save();
                    callGetPlayerList();
                }

                llGenerateQrCode.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);

                generateNextNewNumber();
            }
            break;

            case R.id.tv_number: {

                // Repeats the last called number aloud; before any draw the saved value is "0".
                letSpeak(Integer.parseInt(housieGame.getGameLastNumber()));
            }
            break;

            case R.id.ll_restart: {

                openDialog(R.string.restart_dialog);
            }
            break;

            case R.id.ll_generate_qr_code: {

                showQRCodeDialog();
            }
            break;

            case R.id.ll_setting: {

                openDialog(R.string.setting_str);
            }
            break;

            case R.id.ll_add_winner: {

                // The winner dialog opens only when prizes exist, the newest prize belongs to the
                // current game and at least one number has been drawn; every other case shows a
                // notice instead.
                List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);
                if (housiePriceList.size() != 0) {
                    if (housieGameList.get(housieGameList.size() - 1).getId().equals(housiePriceList.get(housiePriceList.size() - 1).getHousieGameId())) {
                        if (currentIndex != 0) {
                            WinnerDialog winnerDialog = new WinnerDialog();
                            winnerDialog.setCancelable(false);
                            winnerDialog.setData(HousieDashboardActivity.this, housiePriceList, gamePlayer);
                            winnerDialog.show(getSupportFragmentManager(), WinnerDialog.class.getName());
                        } else {
                            CustomDialog customDialog = new CustomDialog();
                            customDialog.setCancelable(false);
                            customDialog.setText(R.string.you_can_not_enter_winner_name_without_play_game);
                            customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
                        }
                    } else {
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.setCancelable(false);
                        customDialog.setText(R.string.no_price_found);
                        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
                    }
                } else {
                    CustomDialog customDialog = new CustomDialog();
                    customDialog.setCancelable(false);
                    customDialog.setText(R.string.no_price_found);
                    customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
                }


            }
            break;

            case R.id.ll_sound: {

                setSound();
            }
            break;

            case R.id.ll_exit: {

                openDialog(R.string.exit_dialog);
            }
            break;
        }
    }

    private void callGetPlayerList() {

        restServices.getGamePlayers(housieGame.getGameServerId()).enqueue(new Callback<GetGamePlayersModel>() {
            @Override
            public void onResponse(Call<GetGamePlayersModel> call, Response<GetGamePlayersModel> response) {

                GetGamePlayersModel model = response.body();
                GetGamePlayersResponse response1 = model.getResponse();
                // On status 200 the server's player count is saved to the row and to gamePlayer;
                // any other status retries after five seconds.
                if (response1.getStatusCode() == 200) {
                    housieGame.setGamePlayers("");
                    housieGame.save();
                    housieGame.setGamePlayers(response1.getData().getGamePlayers());
                    housieGame.save();
                    gamePlayer = Integer.parseInt(housieGame.getGamePlayers());
                } else {
                    new Handler().postDelayed(() -> callGetPlayerList(), 5000);
                }

            }

            @Override
            public void onFailure(Call<GetGamePlayersModel> call, Throwable t) {
                t.printStackTrace();
                // A network failure hides the loader from BaseActivity and ends the request
                // without a retry.
                hideLoader();
            }
        });
    }

    private void generateNextNewNumber() {

        int drawIndex = 0;
        int index;

        // currentIndex reaches 90 only after the last of the 90 numbers is called; from then on
        // taps go to the game-over branch.
        if (currentIndex != 90) {

            if (isOldGame) {
                drawIndex = currentIndex;

                // Example: drawing value 37 marks grid item 36 and notifies only that cell, then
                // saves "37" as the last number.
                index = Integer.parseInt(housieLastNumberList.get(drawIndex));// hit when old game
                letSpeak(index);
                tvNumber.setText(String.valueOf(index));
                numberModelsList.get(index - 1).setDeclared(true);
                numberAdapter.notifyItemChanged(index - 1);

                housieGame.setGameLastNumber(String.valueOf(index));// save in DB
                housieGame.setId(housieGameList.get(housieGameList.size() - 1).getId());//Pk
                housieGame.save();

                currentIndex++;

                enableDisablePickNumber();


            } else {

                drawIndex = currentIndex;

                // This local list shadows the field and rereads the database, so a new game draws
                // from the order just saved by init.
                List<HousieGame> housieGameList = HousieGame.listAll(HousieGame.class);
                Log.d("+++", "DB List : " + housieGameList.get(housieGameList.size() - 1).getGameList());

                List<String> generatedNumberList = Arrays.asList(housieGameList.get(housieGameList.size() - 1).getGameList().split("\\s*,\\s*"));

                index = Integer.parseInt(generatedNumberList.get(drawIndex));
                letSpeak(index);
                tvNumber.setText(String.valueOf(index));
                numberModelsList.get(index - 1).setDeclared(true);
                numberAdapter.notifyItemChanged(index - 1);

                housieGame.setGameLastNumber(String.valueOf(index));// save in DB
                housieGame.setId(this.housieGameList.get(this.housieGameList.size() - 1).getId());//Pk
                housieGame.save();

                currentIndex++;
                enableDisablePickNumber();
            }

            ++count;

            // count starts at 0 and is incremented first, so ads appear on draws 10, 20, 30 and so
            // on.
            if (count % 10 == 0) {

                showInterstitial();
            }


        } else {
            // isGameOver makes the game-over ad and dialog appear once; later taps do nothing.
            if (!isGameOver) {

                showInterstitial();

                tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
                CustomDialog customDialog = new CustomDialog();
                customDialog.setCancelable(false);
                customDialog.setText(R.string.game_over);
                customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());

                isGameOver = true;
            }

        }

    }

    /**
     * Greys out and disables the pick button for one second after each draw so numbers cannot be
     * called faster than that.
     */
    private void enableDisablePickNumber() {

        tvPickNext.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
        llPickNext.setEnabled(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                tvPickNext.setTextColor(ContextCompat.getColor(HousieDashboardActivity.this, R.color.colorPrimary));
                llPickNext.setEnabled(true);

            }
        }, 1000);

    }

    private void setSound() {
        if (soundStatus) {
            // The icon and the engine change together, and soundStatus records the new state for
            // init and onPause.
            ivSound.setBackgroundDrawable(ContextCompat.getDrawable(HousieDashboardActivity.this, R.drawable.volume_off));
            speakOff();
            soundStatus = false;
        } else {
            ivSound.setBackgroundDrawable(ContextCompat.getDrawable(HousieDashboardActivity.this, R.drawable.volume_on));
            speakOut();
            soundStatus = true;
        }
    }

    private void letSpeak(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops anything still being spoken, so a new call interrupts the previous
            // number; the four-argument overload exists only from API 21.
            textToSpeech.speak(String.valueOf(index), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            textToSpeech.speak(String.valueOf(index), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void speakOff() {
        if (textToSpeech != null) {
            // Stops current speech and frees the engine; the field keeps the shut-down instance
            // until speakOut replaces it.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    private void speakOut() {

        try {
            // The engine this replaces is shut down first, so only one stays bound.
            speakOff();
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // The language is set only after the engine reports it is ready; on ERROR
                    // nothing is set and calls stay unspoken.
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    } else {
                        Log.e(TAG, "Something went wrong in sound!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onPause() {

        // Rebuilds the engine when sound is on and releases it when sound is off, so the engine's
        // state follows the sound toggle.
        if (soundStatus) {
            speakOut();
        } else {
            speakOff();
        }
        Timber.d("onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        speakOff();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are only logged; the activity keeps its current state.
        Timber.e(newConfig.toString());
    }

    @Override
    public void onBackPressed() {

        // Back opens the exit confirmation instead of closing the screen directly.
        openDialog(R.string.exit_dialog);
    }

    private void openDialog(int textvalue) {

        // Unlike the notice dialogs above, this one is given the activity, so restart, settings
        // and exit choices can act on the dashboard.
        CustomDialog customDialog = new CustomDialog();
        customDialog.setText(textvalue);
        customDialog.setCancelable(false);
        customDialog.setHousieDashboard(HousieDashboardActivity.this);
        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }


}
