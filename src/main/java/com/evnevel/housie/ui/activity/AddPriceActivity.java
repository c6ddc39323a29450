/*
 * Lets the user name a new housie game, enter a player count and pick prizes, then registers the
 * game with the server and stores it locally before opening the dashboard. Prizes chosen in
 * AddPriceDialog come back through setPriceList(true, ...), which saves each as a HousiePrice row
 * with housie game id 0, marking it as not yet tied to any game. Removals arrive as
 * RemovePriceModel events on the EventBus and take the false branch. totalPrice and the list's
 * visibility follow those pending rows. On start, the pending prizes are sent to saveGame; on
 * status 200, goToHousieDashboardActivity stores server ids on them, creates the HousieGame and
 * attaches each pending price to it.
 */
package com.evnevel.housie.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.request.gameprices.PricesRequestModel;
import com.evnevel.common.api.response.savegame.SaveGameModel;
import com.evnevel.common.api.response.savegame.SaveGamePriceList;
import com.evnevel.common.api.response.savegame.SaveGameResponse;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.adapter.AddPriceShowAdapter;
import com.evnevel.housie.ui.dialog.AddPriceDialog;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.model.RemovePriceModel;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AddPriceActivity extends BaseActivity {


    @BindView(R.id.et_game_name)
    CustomEditText etGameName;
    @BindView(R.id.et_game_players)
    CustomEditText etGamePlayers;
    @BindView(R.id.et_game_amount)
    CustomEditText etGameAmount;
    @BindView(R.id.iv_add_price)
    AppCompatImageView ivAddPrice;
    @BindView(R.id.tv_no_price)
    CustomTextView tvNoPrice;
    @BindView(R.id.rv_add_price)
    RecyclerView rvAddPriceShow;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    @BindView(R.id.tv_start_game)
    CustomTextView tvStartGame;
    @BindView(R.id.adView)
    AdView adView;


    /**
     * Running sum of the amounts of pending prizes, kept in step by setPriceList; in the remove
     * path, reaching 0 switches the screen back to the empty label.
     */
    private int totalPrice;
    /**
     * Reloaded from the database each time the add dialog opens. setPriceList reads the checked
     * flags and amounts from these same objects, and also uses them to number duplicate names, so
     * it must be set before setPriceList is called on either path.
     */
    private List<HousiePriceMaster> priceMasterList;
    /**
     * Pending HousiePrice rows (game id 0) with numbered display names, rebuilt by setPriceList
     * and read by callSaveGameApi and goToHousieDashboardActivity in the same order.
     */
    private List<HousiePrice> newHousiePriceList = new ArrayList<>();
    private RestServices restServices;
    /**
     * Holds "00" until a successful save replaces it with the server's game id, which is then
     * stored on the new HousieGame.
     */
    private String gameServerId = "00";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_price);
        // Binding needs the layout set first; init then relies on the bound fields.
        ButterKnife.bind(this);

        new AdsWrapper
                .Builder()
                .with(this)
                .build()
                .requestBannerAd(adView);

        init();

    }

    private void init() {
        restServices = RestClient.getWebServices(this);

        savePriceListInDatabase();

        etGamePlayers.addTextChangedListener(new InitialTextWatcher(etGamePlayers, "0"));

        etGameName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor shows on tap and is hidden again when the add-prize button is
                // pressed.
                etGameName.setCursorVisible(true);
            }
        });

        etGamePlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etGamePlayers.setCursorVisible(true);
            }
        });
    }

    /*For Saving PriceList Name in Database*/
    private void savePriceListInDatabase() {
        // Seeds the ten default prize names into HousiePriceMaster. The "isPriceName" flag is set
        // only after all inserts, so later runs skip them and no duplicate names are added.
        PrefUtils prefUtils = new PrefUtils(this, new Gson());

        if (!prefUtils.getBoolean("isPriceName")) {
            new HousiePriceMaster(getResources().getString(R.string.quick_7)).save();
            new HousiePriceMaster(getResources().getString(R.string.first_row)).save();
            new HousiePriceMaster(getResources().getString(R.string.second_row)).save();
            new HousiePriceMaster(getResources().getString(R.string.third_row)).save();
            new HousiePriceMaster(getResources().getString(R.string.first_column)).save();
            new HousiePriceMaster(getResources().getString(R.string.second_column)).save();
            new HousiePriceMaster(getResources().getString(R.string.third_column)).save();
            new HousiePriceMaster(getResources().getString(R.string.first_full_housie)).save();
            new HousiePriceMaster(getResources().getString(R.string.second_full_housie)).save();
            new HousiePriceMaster(getResources().getString(R.string.third_full_housie)).save();

            prefUtils.setBoolean("isPriceName", true);
        }
    }

    @OnClick({R.id.iv_add_price, R.id.tv_cancel, R.id.tv_start_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_price:
                etGameName.setCursorVisible(false);
                etGamePlayers.setCursorVisible(false);
                // Fresh list so the checked state the dialog sets is read by setPriceList from the
                // same objects.
                priceMasterList = HousiePriceMaster.listAll(HousiePriceMaster.class);
                AddPriceDialog addPriceDialog = new AddPriceDialog();
                // Not cancelable, so back or an outside touch can't dismiss the dialog.
                addPriceDialog.setCancelable(false);
                addPriceDialog.setData(AddPriceActivity.this, priceMasterList);
                addPriceDialog.show(getSupportFragmentManager(), AddPriceActivity.class.getName());
                break;

            case R.id.tv_cancel:
                onBackPressed();
                break;

            case R.id.tv_start_game:
                startGame();
                break;
        }
    }

    private void startGame() {
        // Checks run in order: name, then players, then at least one prize. The list's visibility
        // serves as the prize check, because setPriceList hides it when the total drops to 0.
        if (TextUtils.isEmpty(etGameName.getText().toString().trim())) {
            showToast(R.string.please_enter_game_name);
        } else if (TextUtils.isEmpty(etGamePlayers.getText().toString().trim())) {
            showToast(R.string.please_enter_game_players);
        } else if (rvAddPriceShow.getVisibility() == View.GONE) {
            showToast(R.string.please_add_at_least_one_price);
        } else {
            if (isNetworkAvailable()) {
                String gameName = etGameName.getText().toString().trim();
                callSaveGameApi(gameName);
            } else {
                showToast(R.string.please_check_your_internet_connection);
            }
        }
    }

    private void callSaveGameApi(String gameName) {
        // The loader shown here is hidden on every response and failure path below.
        showLoader();
        List<PricesRequestModel> pricesRequestModels = new ArrayList<>();
        // Each pending price becomes a name/amount pair in list order. goToHousieDashboardActivity
        // later pairs server price ids with newHousiePriceList by that same index.
        for (int i = 0; i < newHousiePriceList.size(); i++) {
            pricesRequestModels.add(new PricesRequestModel(newHousiePriceList.get(i).getPriceName(), newHousiePriceList.get(i).getPriceAmount()));
        }

        // The whole prize list is sent as a single JSON-array string parameter.
        String pricesList = new Gson().toJson(pricesRequestModels);

        restServices.saveGame(gameName, pricesList).enqueue(new Callback<SaveGameModel>() {
            @Override
            public void onResponse(Call<SaveGameModel> call, Response<SaveGameModel> response) {
                SaveGameResponse saveGameResponse = response.body().getResponse();

                // Success is judged by the status code inside the response body.
                if (saveGameResponse.getStatusCode() == 200) {

                    // Kept in the field so goToHousieDashboardActivity stores it on the
                    // HousieGame.
                    gameServerId = saveGameResponse.getData().getGameId();

                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("game_id", gameServerId);
                        jsonObject.put("game_name", gameName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Local rows are written only after the server accepted the game.
                    goToHousieDashboardActivity(saveGameResponse.getData().getPriceList());

                    hideLoader();
                } else {
                    hideLoader();
                    showToastString(saveGameResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SaveGameModel> call, Throwable t) {
                // Any transport or conversion failure is reported to the user as a connection
                // problem.
                t.printStackTrace();
                hideLoader();
                showToast(R.string.please_check_your_internet_connection);
            }
        });
    }

    /**
     * Matches each stored HousiePrice to newHousiePriceList by row id and copies across the
     * numbered name and the server price id at the same index j, so the server's price list must
     * come back in the order it was sent. Then it saves a HousieGame stamped with the current date
     * and time, links it to GameMaster row 1, and attaches every price still at game id 0 to the
     * last HousieGame row.
     */
    public void goToHousieDashboardActivity(List<SaveGamePriceList> saveGamePriceLists) {
        List<HousiePrice> priceList = HousiePrice.listAll(HousiePrice.class);

        for (int i = 0; i < priceList.size(); i++) {
            for (int j = 0; j < newHousiePriceList.size(); j++) {
                if (priceList.get(i).getId().equals(newHousiePriceList.get(j).getId())) {
                    // Game id stays 0 here so the linking loop further down still finds these
                    // rows.
                    priceList.get(i).setHousieGameId((long) 0);
                    priceList.get(i).setMasterPriceId(priceList.get(i).getMasterPriceId());
                    priceList.get(i).setPriceAmount(priceList.get(i).getPriceAmount());
                    // Copies the numbered display name, e.g. "First Row (2)", into the stored row.
                    priceList.get(i).setPriceName(newHousiePriceList.get(j).getPriceName());
                    priceList.get(i).setPriceServerId(saveGamePriceLists.get(j).getId());
                    priceList.get(i).save();
                }
            }
        }

        // Both patterns use the default locale: abbreviated month, two-digit day and four-digit
        // year, then 12-hour time with an AM/PM marker.
        DateFormat dateFormatDate = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat dateFormatTime = new SimpleDateFormat("hh:mm a");
        Date date = new Date();

        HousieGame housieGame = new HousieGame(etGameName.getText().toString().trim(),
                dateFormatDate.format(date), dateFormatTime.format(date),
                etGamePlayers.getText().toString().trim(), "0", gameServerId);

        // Saved once to insert the row, then again after the GameMaster link is set. Requires a
        // GameMaster row with id 1, since findById returns null otherwise.
        housieGame.save();

        housieGame.setGameMasterId(GameMaster.findById(GameMaster.class, 1).getId());
        housieGame.save();

        // Takes the last element of listAll as the game just saved, so this relies on rows coming
        // back in insertion order.
        List<HousieGame> housieGameList = HousieGame.listAll(HousieGame.class);
        List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);

        for (int i = 0; i < housiePriceList.size(); i++) {
            if (String.valueOf(housiePriceList.get(i).getHousieGameId()).equals("0")) {
                housiePriceList.get(i).setHousieGameId(housieGameList.get(housieGameList.size() - 1).getId());
                housiePriceList.get(i).save();
            }
        }

        // finish() removes this form, so back from the dashboard does not return to it.
        Intent intent = new Intent(this, HousieDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Delivered on the main thread only while registered between onStart and onStop. Each event
     * removes one pending prize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemovePriceModel removePriceModel) {
        setPriceList(false, removePriceModel);
    }

    @SuppressLint("SetTextI18n")
    public void setPriceList(boolean isChecked, RemovePriceModel removePriceModel) {
        if (isChecked) {
            for (int i = 0; i < priceMasterList.size(); i++) {
                // Only checked entries with a non-empty amount are added. The amount must parse as
                // an int, or Integer.parseInt throws NumberFormatException.
                if (priceMasterList.get(i).isPriceChecked() && !TextUtils.isEmpty(priceMasterList.get(i).getPriceAmount())) {
                    tvNoPrice.setVisibility(View.GONE);
                    rvAddPriceShow.setVisibility(View.VISIBLE);
                    // Saved with game id 0, which marks the prize as pending until a game is
                    // created.
                    new HousiePrice((long) 0, priceMasterList.get(i).getId(),
                            priceMasterList.get(i).getPriceAmount(),
                            priceMasterList.get(i).getMasterPriceName(), "0").save();
                    // Example: adding prizes of 100 and 50 to a total of 0 gives 150, shown as "Rs
                    // 150".
                    totalPrice += Integer.parseInt(priceMasterList.get(i).getPriceAmount());
                }
            }
            etGameAmount.setText("Rs " + totalPrice);
        } else {
            List<HousiePrice> priceList = HousiePrice.listAll(HousiePrice.class);
            for (int i = 0; i < priceList.size(); i++) {
                // Matched by row id; the row is reloaded with findById before it is deleted.
                if (priceList.get(i).getId().equals(removePriceModel.getId())) {
                    HousiePrice priceToBeDeleted = HousiePrice.findById(HousiePrice.class, priceList.get(i).getId());
                    priceToBeDeleted.delete();
                }
            }
            // Example: with a total of 150, removing a 50 prize leaves 100. Reaching exactly 0
            // shows the empty label again.
            totalPrice -= Integer.parseInt(removePriceModel.getPriceAmount());
            etGameAmount.setText("");
            etGameAmount.setText("Rs " + totalPrice);

            if (totalPrice == 0) {
                tvNoPrice.setVisibility(View.VISIBLE);
                rvAddPriceShow.setVisibility(View.GONE);
            } else {
                tvNoPrice.setVisibility(View.GONE);
                rvAddPriceShow.setVisibility(View.VISIBLE);
            }
        }

        // Rebuilt from the database, not patched, so both branches end with the same set of
        // pending rows.
        List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);
        newHousiePriceList = new ArrayList<>();

        for (int i = 0; i < housiePriceList.size(); i++) {
            if (String.valueOf(housiePriceList.get(i).getHousieGameId()).equals("0")) {
                newHousiePriceList.add(housiePriceList.get(i));
            }
        }

        // Finding duplicates and set numbering with string
        HashMap<String, String> priceHashMap = new HashMap<>();
        // Counts, for each master name, how many pending prizes share it; e.g. two "First Row"
        // entries give a count of "2".
        for (int i = 0; i < priceMasterList.size(); i++) {
            int count = 0;
            for (int j = 0; j < newHousiePriceList.size(); j++) {
                if (priceMasterList.get(i).getMasterPriceName().equals(newHousiePriceList.get(j).getPriceName())) {
                    count++;
                }
            }
            priceHashMap.put(priceMasterList.get(i).getMasterPriceName(), String.valueOf(count));
        }

        // Names that occur once are left unchanged. Repeated names get suffixes in list order,
        // e.g. "First Row (1)", "First Row (2)". Only the in-memory objects change here; the names
        // reach the database in goToHousieDashboardActivity.
        for (Object key : priceHashMap.keySet()) {
            String nameCount = priceHashMap.get(key);
            int countHelper = 0;
            for (int i = 0; i < newHousiePriceList.size(); i++) {
                if (newHousiePriceList.get(i).getPriceName().equals(key)) {
                    if (nameCount.equals("1")) {
                        newHousiePriceList.get(i).setPriceName(newHousiePriceList.get(i).getPriceName());
                    } else {
                        countHelper = countHelper + 1;
                        newHousiePriceList.get(i).setPriceName(newHousiePriceList.get(i).getPriceName() + " (" + countHelper + ")");
                    }
                }

            }
        }

        // A new adapter is attached on every call rather than refreshing the old one.
        AddPriceShowAdapter housiePriceAdapter = new AddPriceShowAdapter(this, newHousiePriceList);
        RecyclerView.LayoutManager housiePriceLayoutMan = new LinearLayoutManager(this);
        rvAddPriceShow.setLayoutManager(housiePriceLayoutMan);
        rvAddPriceShow.setAdapter(housiePriceAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so removal events are not delivered to this activity
        // while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: the confirm dialog receives all HousiePrice rows, not only
        // the pending ones.
        List<HousiePrice> housiePrices = HousiePrice.listAll(HousiePrice.class);
        CustomDialog customDialog = new CustomDialog();
        customDialog.setText(R.string.housie_cancel_dialog);
        customDialog.setCancelable(false);
        customDialog.setHousieActivity(this, housiePrices);
        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs each configuration change at error level.
        Timber.e(newConfig.toString());
    }

}
