/*
 * Shows the tickets a player holds for one joined housie game and adds more by scanning a game QR
 * code. onCreate picks the HousieJoin record, either from intent JSON or the last one stored, and
 * init saves and/or loads HousieTicket rows into the ticketList map and hands it to the
 * RecyclerView adapter. A scan whose game_id matches the joined game's server id leads to
 * callJoinGameApi, which builds a ticket with generateTicket, registers it with the server, saves
 * it and adds it to the same map under the running ticketCount key. generateTicket returns 27
 * numbers in column-major order, three slots for each of nine columns, with 0 marking a blank
 * slot. init must run before any scan, because it creates the scanner and the REST client.
 */
package com.evnevel.housie.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.adapter.GenerateTicketAdapter;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.model.TicketModel;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Uses BaseActivity helpers such as showLoader, hideLoader, showToast, showToastString and
 * isNetworkAvailable for the scan and join flow.
 */
public class GenerateTicketActivity extends BaseActivity {

    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.tv_generate_ticket)
    AppCompatTextView tvGenerateTicket;
    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;
    @BindView(R.id.tv_game_name)
    AppCompatTextView tvGameName;

    /**
     * Key for the next ticket put into ticketList; keys start at 0 and this is incremented after
     * each put, so it also counts the tickets added.
     */
    private int ticketCount = 0;
    /**
     * Created in init; onViewClicked starts a scan with it, and the result comes back through
     * onActivityResult.
     */
    private IntentIntegrator qrScan;
    private RestServices restServices;
    /**
     * The game whose tickets are shown: its id keys the stored HousieTicket rows, and its server
     * id must match a scanned game_id.
     */
    private HousieJoin housieJoin;
    private GenerateTicketAdapter generateTicketAdapter;
    /**
     * Maps each ticket's key to its slot numbers with selected flags; the same map is given to the
     * adapter and to the back-press dialog.
     */
    private HashMap<Integer, ArrayList<TicketModel>> ticketList = new HashMap<>();
    /**
     * Chooses init's path: true loads stored tickets, false stores and shows one ticket from the
     * intent.
     */
    private boolean isOldGame = false;
    /**
     * Set only when the intent carries start_old_game; then init stores the intent's ticket before
     * loading.
     */
    private boolean isStartOldGame = false;
    /**
     * Comma-separated ticket numbers from the ticket_list extra; init's new-ticket path needs it
     * to hold only integers, optionally with spaces.
     */
    private String newTicketList = "";
    /**
     * Server id of the ticket in ticket_list, saved together with it.
     */
    private String newTicketServerId = "";
    private PrefUtils prefUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_generate_ticket);
        // Views must be bound here, before init writes to tvGameName and rvTicket.
        ButterKnife.bind(this);
        AdsWrapper adsWrapper = new AdsWrapper.Builder().with(this).build();
        adsWrapper.requestBannerAd(adView);

        // Without the extra the flag stays false, so init takes the new-ticket path.
        if (getIntent().hasExtra("old_game")) {
            isOldGame = getIntent().getBooleanExtra("old_game", false);
        }
        // The mere presence of start_old_game sets isStartOldGame; its value is the HousieJoin as
        // JSON.
        if (getIntent().hasExtra("start_old_game")) {
            isStartOldGame = true;
            Gson gson = new Gson();
            String json = getIntent().getStringExtra("start_old_game");
            newTicketList = getIntent().getStringExtra("ticket_list");
            newTicketServerId = getIntent().getStringExtra("server_server_id");
            housieJoin = gson.fromJson(json, HousieJoin.class);
        } else {
            // Falls back to the last HousieJoin in the stored list, so at least one must be
            // stored, since get(size - 1) is read.
            List<HousieJoin> listHousieJoin = HousieJoin.listAll(HousieJoin.class);
            housieJoin = listHousieJoin.get(listHousieJoin.size() - 1);
            newTicketList = getIntent().getStringExtra("ticket_list");
            newTicketServerId = getIntent().getStringExtra("server_server_id");
        }
        // Runs before prefUtils exists; init does not use it.
        init(isOldGame);
        Gson gson = new Gson();
        prefUtils = new PrefUtils(this, gson);
        // The hint shows on every launch until the user chooses the do-not-remind button, which
        // stores isTicketSelect as true.
        if (!prefUtils.getBoolean("isTicketSelect")) {
            showDialog();
        }
    }

    /**
     * Builds the hint dialog from dialog_custom; the positive button only closes it, while the
     * negative one also saves the opt-out that onCreate checks.
     */
    private void showDialog() {
        Dialog addDialog = new Dialog(this);
        // The dialog's window also needs its no-title request before setContentView.
        addDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        addDialog.setCancelable(true);
        addDialog.setContentView(R.layout.dialog_custom);
        CustomTextView tvDialogMsg = addDialog.findViewById(R.id.tv_dialog_msg);
        CustomTextView tvNegativeBtn = addDialog.findViewById(R.id.tv_negative_button);
        CustomTextView tvPositiveBtn = addDialog.findViewById(R.id.tv_positive_button);
        tvDialogMsg.setText(getString(R.string.hold_on_to_select_or_unselect_number));
        tvPositiveBtn.setText(getString(R.string.ok));
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        tvNegativeBtn.setText(getString(R.string.do_not_remind_me));
        // Only the negative button gets the bold asset font, loaded from assets each time the
        // dialog is built.
        tvNegativeBtn.setTypeface(Typeface.createFromAsset(getAssets(), "CIRCULARSTD_BOLD.OTF"));
        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefUtils.setBoolean("isTicketSelect", true);
                addDialog.dismiss();
            }
        });
        addDialog.show();
    }

    /**
     * Creates the scanner and REST client, then fills ticketList from stored rows when flag is
     * true, or from the intent's single ticket when false, and attaches the adapter.
     */
    private void init(boolean flag) {
        qrScan = new IntentIntegrator(this);
        restServices = RestClient.getWebServices(this);
        if (flag) {
            // Resuming a game described by JSON: the intent's ticket is stored first, so the query
            // below returns it along with the earlier ones.
            if (isStartOldGame) {
                HousieTicket housieTicket = new HousieTicket(housieJoin.getId(), housieJoin.getGameServerId(), newTicketList, newTicketServerId,"");
                housieTicket.save();
            }
            // Each stored ticket of this join becomes one map entry, in the order the query
            // returns them.
            List<HousieTicket> ticket = HousieTicket.find(HousieTicket.class, "HOUSIE_JOIN_ID = ?", String.valueOf(housieJoin.getId()));
            // Header text, e.g. (42) Evening for server id 42 and game name Evening.
            String s = "(".concat(housieJoin.getGameServerId()).concat(") ").concat(housieJoin.getGameName());
            tvGameName.setText(s);
            for (int i = 0; i < ticket.size(); i++) {
                // Both lists are comma-joined strings; a ticket saved by callJoinGameApi keeps its
                // 0 blanks, so each entry is one slot.
                List<String> numberList = new ArrayList<>(Arrays.asList(ticket.get(i).getTicketSelectNumberList().split(",")));
                List<String> ticketNumberList = new ArrayList<>(Arrays.asList(ticket.get(i).getTicketList().split(",")));
                ArrayList<TicketModel> ticketModelList = new ArrayList<>();
                for (int j = 0; j < ticketNumberList.size(); j++) {
                    // A slot is selected when its text matches a selected entry, e.g. ticket
                    // 3,0,17 with selections 17 gives flags false, false, true.
                    boolean isNumberSelect = checkNumberIsSelected(numberList, ticketNumberList.get(j));
                    // Unlike the new-ticket path, entries are not trimmed here, so a stored ticket
                    // must have no spaces around its numbers.
                    ticketModelList.add(new TicketModel(Integer.parseInt(ticketNumberList.get(j)), isNumberSelect));
                }
                ticketList.put(ticketCount, ticketModelList);
                ticketCount++;
            }
            generateTicketAdapter = new GenerateTicketAdapter(this, ticketList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvTicket.setLayoutManager(linearLayoutManager);
            rvTicket.setAdapter(generateTicketAdapter);
        } else {
            // Entries are trimmed, so 5, 12 parses; an empty ticket_list fails, since splitting it
            // gives one empty entry.
            List<String> newTicketNumbers = new ArrayList<>(Arrays.asList(newTicketList.split(",")));
            List<Integer> intlist = new ArrayList<>();
            for (String s : newTicketNumbers) {
                intlist.add(Integer.parseInt(s.trim()));
            }
            // Stored before display, so a later launch with old_game true loads this ticket from
            // the database.
            HousieTicket housieTicket = new HousieTicket(housieJoin.getId(), housieJoin.getGameServerId(), newTicketList, newTicketServerId,"");
            housieTicket.save();
            String s = "(".concat(housieJoin.getGameServerId()).concat(") ").concat(housieJoin.getGameName());
            tvGameName.setText(s);
            ArrayList<TicketModel> ticketModels = new ArrayList<>();
            for (int i = 0; i < intlist.size(); i++) {
                ticketModels.add(new TicketModel(intlist.get(i), false));
            }
            // Clearing first makes this path show exactly one ticket, under key 0 on a fresh
            // activity.
            ticketList.clear();
            ticketList.put(ticketCount, ticketModels);
            generateTicketAdapter = new GenerateTicketAdapter(this, ticketList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvTicket.setLayoutManager(linearLayoutManager);
            rvTicket.setAdapter(generateTicketAdapter);
            ticketCount++;
        }

    }

    /**
     * Case-insensitive text comparison over the whole list with no early exit; an empty list gives
     * false.
     */
    private boolean checkNumberIsSelected(List<String> numberList, String number) {
        boolean isNumberSelect = false;
        for (int i = 0; i < numberList.size(); i++) {
            if (numberList.get(i).equalsIgnoreCase(number)) {
                isNumberSelect = true;
            }
        }
        return isNumberSelect;
    }


    @OnClick(R.id.tv_generate_ticket)
    public void onViewClicked(View view) {
        // Only the generate button is bound, so this is the one case.
        switch (view.getId()) {
            case R.id.tv_generate_ticket:
                qrScan.initiateScan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for results that did not come from the scanner; those are passed on to
        // super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents means the scan was cancelled or read nothing, and nothing is shown.
            if (result.getContents() == null) {
                /*qrcode not found*/
            } else {
                /*qrcode content*/
                try {
                    // The loader is hidden again in the branches below, or by callJoinGameApi's
                    // callback once the request is sent.
                    showLoader();
                    // The QR text must be a JSON object with game_id and game_name; otherwise the
                    // JSONException branch just hides the loader.
                    JSONObject obj = new JSONObject(result.getContents());
                    String gameId = obj.getString("game_id");
                    // Fails with a JSONException when the code carries no game name
                    obj.getString("game_name");
                    if (isNetworkAvailable()) {
                        // A code for a game other than the joined one is refused; ids are compared
                        // ignoring case.
                        if (housieJoin.getGameServerId().equalsIgnoreCase(gameId)) {
                            callJoinGameApi(gameId);
                        } else {
                            hideLoader();
                            showToast(R.string.ticket_not_generate);
                        }
                    } else {
                        hideLoader();
                        showToast(R.string.please_check_your_internet_connection);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoader();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /*generate a new ticket and register it with the game on the server*/
    private void callJoinGameApi(String gameId) {
        // This local list shadows the field of the same name, which is why the callback reaches
        // the map through GenerateTicketActivity.this.
        ArrayList<Integer> ticketList = new ArrayList<>();
        ticketList.addAll(generateTicket());
        // Sent as 27 comma-joined values with 0 for blanks, e.g. 3,0,0,14,....
        restServices.joinGame(gameId, TextUtils.join(",", ticketList)).enqueue(new Callback<JoinGameModel>() {
            @Override
            public void onResponse(Call<JoinGameModel> call, Response<JoinGameModel> response) {
                // Success is read from the statusCode inside the body, not from the HTTP status.
                JoinGameResponse joinGameResponse = response.body().getResponse();
                if (joinGameResponse.getStatusCode() == 200) {
                    // Saved with the server's ticket id and shown with nothing selected.
                    HousieTicket housieTicket = new HousieTicket(housieJoin.getId(), housieJoin.getGameServerId(), TextUtils.join(",", ticketList), joinGameResponse.getData().getTicketId(),"");
                    housieTicket.save();
                    ArrayList<TicketModel> ticketModels = new ArrayList<>();
                    for (int i = 0; i < ticketList.size(); i++) {
                        ticketModels.add(new TicketModel(ticketList.get(i), false));
                    }
                    // Put under the current key, then the adapter is told to redraw, and the key
                    // moves on so the next ticket gets its own entry.
                    GenerateTicketActivity.this.ticketList.put(ticketCount, ticketModels);
                    if (generateTicketAdapter != null)
                        generateTicketAdapter.notifyDataSetChanged();
                    ticketCount++;
                    hideLoader();
                } else {
                    hideLoader();
                    showToastString(joinGameResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JoinGameModel> call, Throwable t) {
                // A network failure shows no message; only the loader is hidden.
                t.printStackTrace();
                hideLoader();
            }
        });
    }

    /**
     * Builds one ticket of nine columns by three rows: each column draws three distinct numbers
     * from its range, one number per column goes to the row matching its rank, the rows are padded
     * or trimmed to five each, and empty columns take a middle-row number from a donor column when
     * one is found. Returns 27 entries, slot 3*c+r for column c and row r, with 0 for a blank and
     * 15 non-zero numbers.
     */
    public static ArrayList<Integer> generateTicket() {
        // Three numbers per column; after sorting, each column's numbers sit next to each other
        ArrayList<Integer> first = getThreeRandomNumbers(1, 9);
        ArrayList<Integer> second = getThreeRandomNumbers(10, 19);
        ArrayList<Integer> third = getThreeRandomNumbers(20, 29);
        ArrayList<Integer> fourth = getThreeRandomNumbers(30, 39);
        ArrayList<Integer> fifth = getThreeRandomNumbers(40, 49);
        ArrayList<Integer> sixth = getThreeRandomNumbers(50, 59);
        ArrayList<Integer> seventh = getThreeRandomNumbers(60, 69);
        ArrayList<Integer> eight = getThreeRandomNumbers(70, 79);
        // The last range is 80-90, eleven values; the first is 1-9, and the others have ten.
        ArrayList<Integer> ninth = getThreeRandomNumbers(80, 90);
        ArrayList<Integer> mMaxTicketNumberList = new ArrayList<>();
        mMaxTicketNumberList.addAll(first);
        mMaxTicketNumberList.addAll(second);
        mMaxTicketNumberList.addAll(third);
        mMaxTicketNumberList.addAll(fourth);
        mMaxTicketNumberList.addAll(fifth);
        mMaxTicketNumberList.addAll(sixth);
        mMaxTicketNumberList.addAll(seventh);
        mMaxTicketNumberList.addAll(eight);
        mMaxTicketNumberList.addAll(ninth);
        // The ranges are disjoint and ascending, so after sorting, positions 3c to 3c+2 hold
        // column c's numbers smallest first, e.g. first = 7,2,5 ends up as 2,5,7 at positions 0-2.
        Collections.sort(mMaxTicketNumberList);

        // firstColumnList collects each column's smallest number, the top-row candidates; the next
        // two collect the middle and largest numbers.
        ArrayList<Integer> firstColumnList = new ArrayList<>();
        ArrayList<Integer> secondColumnList = new ArrayList<>();
        ArrayList<Integer> thirdColumnList = new ArrayList<>();

        for (int j = 0; j < mMaxTicketNumberList.size(); j += 3) {
            firstColumnList.add(mMaxTicketNumberList.get(j));
        }
        for (int j = 0; j < mMaxTicketNumberList.size(); j += 3) {
            secondColumnList.add(mMaxTicketNumberList.get(j + 1));
        }
        for (int j = 0; j < mMaxTicketNumberList.size(); j += 3) {
            thirdColumnList.add(mMaxTicketNumberList.get(j + 2));
        }
        // One number per column is picked at random; its rank inside its column decides the row it
        // goes to below.
        int firstTicketNumber = first.get(new Random().nextInt(first.size()));
        int secondTicketNumber = second.get(new Random().nextInt(second.size()));
        int thirdTicketNumber = third.get(new Random().nextInt(third.size()));
        int fourthTicketNumber = fourth.get(new Random().nextInt(fourth.size()));
        int fifthTicketNumber = fifth.get(new Random().nextInt(fifth.size()));
        int sixthTicketNumber = sixth.get(new Random().nextInt(sixth.size()));
        int seventhTicketNumber = seventh.get(new Random().nextInt(seventh.size()));
        int eightTicketNumber = eight.get(new Random().nextInt(eight.size()));
        int ninthTicketNumber = ninth.get(new Random().nextInt(ninth.size()));
        ArrayList<Integer> firstRow = new ArrayList<>();
        ArrayList<Integer> secondRow = new ArrayList<>();
        ArrayList<Integer> thirdRow = new ArrayList<>();


        // Sorting makes get(0), get(1) and get(2) the smallest, middle and largest, and since the
        // values are distinct exactly one test matches, e.g. second = 11,14,18 with pick 14 puts
        // 14 in secondRow. This sort also makes get(1) the middle number for the empty-column
        // step.
        Collections.sort(first);
        if (first.get(0) == firstTicketNumber) {
            firstRow.add(first.get(0));
        }
        if (first.get(1) == firstTicketNumber) {
            secondRow.add(first.get(1));
        }
        if (first.get(2) == firstTicketNumber) {
            thirdRow.add(first.get(2));
        }
        Collections.sort(second);
        if (second.get(0) == secondTicketNumber) {
            firstRow.add(second.get(0));
        }
        if (second.get(1) == secondTicketNumber) {
            secondRow.add(second.get(1));
        }
        if (second.get(2) == secondTicketNumber) {
            thirdRow.add(second.get(2));
        }
        Collections.sort(third);
        if (third.get(0) == thirdTicketNumber) {
            firstRow.add(third.get(0));
        }
        if (third.get(1) == thirdTicketNumber) {
            secondRow.add(third.get(1));
        }
        if (third.get(2) == thirdTicketNumber) {
            thirdRow.add(third.get(2));
        }
        Collections.sort(fourth);
        if (fourth.get(0) == fourthTicketNumber) {
            firstRow.add(fourth.get(0));
        }
        if (fourth.get(1) == fourthTicketNumber) {
            secondRow.add(fourth.get(1));
        }
        if (fourth.get(2) == fourthTicketNumber) {
            thirdRow.add(fourth.get(2));
        }
        Collections.sort(fifth);
        if (fifth.get(0) == fifthTicketNumber) {
            firstRow.add(fifth.get(0));
        }
        if (fifth.get(1) == fifthTicketNumber) {
            secondRow.add(fifth.get(1));
        }
        if (fifth.get(2) == fifthTicketNumber) {
            thirdRow.add(fifth.get(2));
        }
        Collections.sort(sixth);
        if (sixth.get(0) == sixthTicketNumber) {
            firstRow.add(sixth.get(0));
        }
        if (sixth.get(1) == sixthTicketNumber) {
            secondRow.add(sixth.get(1));
        }
        if (sixth.get(2) == sixthTicketNumber) {
            thirdRow.add(sixth.get(2));
        }
        Collections.sort(seventh);
        if (seventh.get(0) == seventhTicketNumber) {
            firstRow.add(seventh.get(0));
        }
        if (seventh.get(1) == seventhTicketNumber) {
            secondRow.add(seventh.get(1));
        }
        if (seventh.get(2) == seventhTicketNumber) {
            thirdRow.add(seventh.get(2));
        }
        Collections.sort(eight);
        if (eight.get(0) == eightTicketNumber) {
            firstRow.add(eight.get(0));
        }
        if (eight.get(1) == eightTicketNumber) {
            secondRow.add(eight.get(1));
        }
        if (eight.get(2) == eightTicketNumber) {
            thirdRow.add(eight.get(2));
        }

        Collections.sort(ninth);
        if (ninth.get(0) == ninthTicketNumber) {
            firstRow.add(ninth.get(0));
        }
        if (ninth.get(1) == ninthTicketNumber) {
            secondRow.add(ninth.get(1));
        }
        if (ninth.get(2) == ninthTicketNumber) {
            thirdRow.add(ninth.get(2));
        }

        // After placement the rows hold nine numbers in all, one per column, so at least one row
        // is short. A short row is topped up at random with same-rank numbers it lacks, e.g.
        // firstRow with 3 numbers gets 2 of the other 6 candidates.
        if (firstRow.size() < 5) {
            int value = 5 - firstRow.size();
            ArrayList<Integer> tempFirstColumnList = new ArrayList<>();
            for (int k = 0; k < firstColumnList.size(); k++) {
                if (!checkNumberInList(firstRow, firstColumnList.get(k))) {
                    tempFirstColumnList.add(firstColumnList.get(k));
                }
            }
            Collections.shuffle(tempFirstColumnList);
            for (int k = 0; k < value; k++) {
                firstRow.add(tempFirstColumnList.get(k));
            }
        } else if (firstRow.size() > 5) {
            Collections.shuffle(firstRow);
            ArrayList<Integer> tempFirstColumnList = new ArrayList<>();
            for (int k = 1; k <= 5; k++) {
                tempFirstColumnList.add(firstRow.get(k));
            }
            firstRow.clear();
            firstRow.addAll(tempFirstColumnList);
        }
        if (secondRow.size() < 5) {
            int value = 5 - secondRow.size();
            ArrayList<Integer> tempSecondColumnList = new ArrayList<>();
            for (int k = 0; k < secondColumnList.size(); k++) {
                if (!checkNumberInList(secondRow, secondColumnList.get(k))) {
                    tempSecondColumnList.add(secondColumnList.get(k));
                }
            }
            Collections.shuffle(tempSecondColumnList);
            for (int k = 0; k < value; k++) {
                secondRow.add(tempSecondColumnList.get(k));
            }
        } else if (secondRow.size() > 5) {
            Collections.shuffle(secondRow);
            ArrayList<Integer> tempSecondColumnList = new ArrayList<>();
            for (int k = 1; k <= 5; k++) {
                tempSecondColumnList.add(secondRow.get(k));
            }
            secondRow.clear();
            secondRow.addAll(tempSecondColumnList);
        }

        if (thirdRow.size() < 5) {
            int value = 5 - thirdRow.size();
            ArrayList<Integer> tempThirdColumnList = new ArrayList<>();
            for (int k = 0; k < thirdColumnList.size(); k++) {
                if (!checkNumberInList(thirdRow, thirdColumnList.get(k))) {
                    tempThirdColumnList.add(thirdColumnList.get(k));
                }
            }
            Collections.shuffle(tempThirdColumnList);
            for (int k = 0; k < value; k++) {
                thirdRow.add(tempThirdColumnList.get(k));
            }
        } else if (thirdRow.size() > 5) {
            Collections.shuffle(thirdRow);
            ArrayList<Integer> tempThirdColumnList = new ArrayList<>();
            for (int k = 1; k <= 5; k++) {
                tempThirdColumnList.add(thirdRow.get(k));
            }
            thirdRow.clear();
            thirdRow.addAll(tempThirdColumnList);
        }

        // Only membership in finalNumberRow is used below, so the row order does not change the
        // result.
        ArrayList<Integer> finalNumberRow = new ArrayList<>();
        Collections.sort(firstRow);
        Collections.sort(secondRow);
        Collections.sort(thirdRow);
        finalNumberRow.addAll(firstRow);
        finalNumberRow.addAll(secondRow);
        finalNumberRow.addAll(thirdRow);

        // Walks the 27 sorted numbers, keeping chosen ones and writing 0 for the rest, e.g. if
        // column 0 is 2,5,7 and only 5 was chosen, slots 0-2 become 0,5,0.
        ArrayList<Integer> tickets = new ArrayList<>();
        for (int k = 0; k < mMaxTicketNumberList.size(); k++) {
            if (checkNumberInList(finalNumberRow, mMaxTicketNumberList.get(k))) {
                tickets.add(mMaxTicketNumberList.get(k));
            } else {
                tickets.add(0);
            }
        }

        ArrayList<Integer> tempNullList = new ArrayList<>();

        // Collects the 1-based numbers of columns with no number; 27 slots are 9 columns of 3.
        for (int k = 0; k < 27; k += 3) {
            if (tickets.get(k) == 0 && tickets.get(k + 1) == 0 && tickets.get(k + 2) == 0) {
                int v = k / 3;
                Log.d("+++", v + "1 = Column is null");
                tempNullList.add(v + 1);
            }
        }

        // For each empty column a donor is sought again, since earlier moves change the ticket:
        // first the last column with all three slots filled, else the last with its middle and a
        // neighbour filled. The donor's middle slot is cleared and the empty column's middle
        // number is written into its own middle slot, so the middle row keeps five numbers and the
        // donor keeps one or two. With no donor, the column stays empty.
        if (tempNullList.size() != 0) {
            for (int k = 0; k < tempNullList.size(); k++) {

                int columnThreeValueExist = checkAnyColumnExistThreeValue(tickets);

                if (columnThreeValueExist != 0) {
                    // E.g. empty column 4 with column 7 full: slot 19 becomes 0 and slot 10 gets
                    // fourth.get(1), the middle of column 4's numbers.
                    tickets.set((columnThreeValueExist - 1) * 3 + 1, 0);
                    if (tempNullList.get(k) == 1) {
                        // get(1) is the value the sorted list held at this slot, so the column's
                        // numbers stay in ascending order.
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, first.get(1));
                    } else if (tempNullList.get(k) == 2) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, second.get(1));
                    } else if (tempNullList.get(k) == 3) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, third.get(1));
                    } else if (tempNullList.get(k) == 4) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, fourth.get(1));
                    } else if (tempNullList.get(k) == 5) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, fifth.get(1));
                    } else if (tempNullList.get(k) == 6) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, sixth.get(1));
                    } else if (tempNullList.get(k) == 7) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, seventh.get(1));
                    } else if (tempNullList.get(k) == 8) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, eight.get(1));
                    } else if (tempNullList.get(k) == 9) {
                        tickets.set((tempNullList.get(k) - 1) * 3 + 1, ninth.get(1));
                    }
                } else {

                    // This donor's middle and at least one neighbour are filled, so clearing the
                    // middle still leaves it one number.
                    int columnTwoValueExist = checkAnyColumnExistTwoValue(tickets);
                    if (columnTwoValueExist != 0) {
                        tickets.set((columnTwoValueExist - 1) * 3 + 1, 0);
                        if (tempNullList.get(k) == 1) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, first.get(1));
                        } else if (tempNullList.get(k) == 2) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, second.get(1));
                        } else if (tempNullList.get(k) == 3) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, third.get(1));
                        } else if (tempNullList.get(k) == 4) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, fourth.get(1));
                        } else if (tempNullList.get(k) == 5) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, fifth.get(1));
                        } else if (tempNullList.get(k) == 6) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, sixth.get(1));
                        } else if (tempNullList.get(k) == 7) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, seventh.get(1));
                        } else if (tempNullList.get(k) == 8) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, eight.get(1));
                        } else if (tempNullList.get(k) == 9) {
                            tickets.set((tempNullList.get(k) - 1) * 3 + 1, ninth.get(1));
                        }
                    }

                }
            }
        }

        return tickets;
    }

    /**
     * Returns the 1-based number of the last column whose three slots are all non-zero, or 0 when
     * none is; e.g. only column 7 full gives 7. The list needs at least 27 entries.
     */
    public static int checkAnyColumnExistThreeValue(ArrayList<Integer> ticketList) {
        int returnValue = 0;
        for (int k = 0; k < 27; k += 3) {
            if (!(ticketList.get(k) == 0) && !(ticketList.get(k + 1) == 0) && !(ticketList.get(k + 2) == 0)) {
                returnValue = k / 3;
                returnValue = returnValue + 1;
            }
        }
        return returnValue;
    }

    /**
     * A column qualifies when its middle slot and at least one neighbour are non-zero; one with
     * only its top and bottom filled does not. Returns the last match, 1-based, or 0.
     */
    public static int checkAnyColumnExistTwoValue(ArrayList<Integer> ticketList) {
        int returnValue = 0;
        for (int k = 0; k < 27; k += 3) {
            if ((!(ticketList.get(k) == 0) && !(ticketList.get(k + 1) == 0)) || (!(ticketList.get(k + 1) == 0) && !(ticketList.get(k + 2) == 0))) {
                returnValue = k / 3;
                returnValue = returnValue + 1;
            }
        }
        return returnValue;
    }

    /**
     * Linear membership test; each Integer is unboxed for the == with the int, so values compare
     * by number, not by identity.
     */
    public static boolean checkNumberInList(ArrayList<Integer> moveToList, int number) {
        boolean checkNumber = false;
        for (int i = 0; i < moveToList.size(); i++) {
            if (moveToList.get(i) == number) {
                checkNumber = true;
            }
        }
        return checkNumber;
    }

    /**
     * Removes entries equal to number from the list in place, scanning by index.
     */
    public static void removeNumberFromTicketNumberList(ArrayList<Integer> ticketNumberList, int number) {
        for (int k = 0; k < ticketNumberList.size(); k++) {
            if (ticketNumberList.get(k) == number) {
                ticketNumberList.remove(k);
            }
        }
    }

    /**
     * Fills the inclusive range, shuffles it and takes positions 1-3, so the three values are
     * distinct; the range needs at least four values, or get(3) throws.
     */
    public static ArrayList<Integer> getThreeRandomNumbers(int rangeStartValue, int rangeEndValue) {
        ArrayList<Integer> mRandomNumbersList = new ArrayList<>();
        for (int i = rangeStartValue; i <= rangeEndValue; i++) {
            mRandomNumbersList.add(i);
        }
        Collections.shuffle(mRandomNumbersList);
        ArrayList<Integer> threeNumberList = new ArrayList<>();
        for (int k = 1; k <= 3; k++) {
            threeNumberList.add(mRandomNumbersList.get(k));
        }
        return threeNumberList;
    }

    /**
     * Does not call super, so the press itself never closes the activity; it opens a
     * non-cancelable CustomDialog given the ticket map and the join id.
     */
    @Override
    public void onBackPressed() {
        CustomDialog custom = new CustomDialog();
        custom.setText(R.string.ticket_exit_dialog);
        custom.setCancelable(false);
        custom.setGenerateTicketDialog(this, ticketList, String.valueOf(housieJoin.getId()));
        custom.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    /**
     * Only logs the new configuration through Timber at error level; nothing in the layout or the
     * ticket map is reloaded here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Timber.e(newConfig.toString());

    }
}
