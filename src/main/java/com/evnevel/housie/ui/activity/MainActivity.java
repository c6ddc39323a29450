/*
 * Shows the game dashboard. It sets up a full-screen layout, binds its views, requests a banner
 * ad, runs a store version check and shows a rating prompt, then sends each click to a game,
 * profile, web or share screen. The version check keeps its state in preferences: the store
 * version, the installed version it was fetched for, a force flag and a message. checkApiVersion
 * answers from that cache, and only callCheckVersionApi goes to the server. Both dialog builders
 * record their dialog in updateDialog, which checkApiVersion reads so that it does not open a
 * second dialog.
 */
package com.evnevel.housie.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.response.checkappversion.CheckAppVersionModel;
import com.evnevel.common.api.response.checkappversion.CheckAppVersionResponse;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.ui.ProfileActivity;
import com.evnevel.common.ui.WebViewActivity;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.judgement.ui.activity.JudgementDashBoardActivity;
import com.evnevel.spades.ui.activity.SpadesGameActivity;
import com.agileinfoways.appratealert.AppRateAlert;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/*
 """*******************Class used for main dashboard***********************
 """this class used to redirect to the particular game according to user interest.
 */
public class MainActivity extends BaseActivity {

    /**
     * The terms and privacy clicks in onViewClicked hand these pages to an outside app through
     * ACTION_VIEW.
     */
    public static final String TERMS_URL = "https://docs.example/terms_and_conditions.html";
    public static final String PRIVACY_URL = "https://docs.example/privacy_policy.html";
    public static final String ABOUT_URL = "https://docs.example/about_us.html";
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, after setContentView.
     */
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.sv_game)
    HorizontalScrollView svGame;
    @BindView(R.id.ll_housie)
    LinearLayout llHousie;
    @BindView(R.id.ll_3_of_spades)
    LinearLayout ll3OfSpades;
    @BindView(R.id.ll_judgement)
    LinearLayout llJudgement;
    @BindView(R.id.ll_card_housie)
    LinearLayout llCardHousie;
    /*
      """*******************initialize a reference variable***********************
      """
    */
    private RestServices restServices;
    /**
     * Created in onCreate before the first version check, because that check and the review logic
     * both read it.
     */
    private PrefUtils prefUtils;
    /**
     * Starts empty, so a failed package lookup leaves it empty and callCheckVersionApi then skips
     * the request.
     */
    private String versionName = "";
    /**
     * Holds the last dialog built by either update dialog method. checkApiVersion returns early
     * while it shows, so repeated checks from onStop do not stack dialogs.
     */
    private Dialog updateDialog;

    /*
    """************this is Activity life cycle method, to show main dashboard screen**************
   */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform throws. The
        // fullscreen flag hides the status bar on this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Binding after setContentView lets the annotated fields and the @OnClick handler find
        // their views in the inflated layout.
        ButterKnife.bind(this);

        svGame.setSaveFromParentEnabled(true);
        /*
      """*******************call constructor of RestServices***********************
      """
       */
        restServices = RestClient.getWebServices(this);

        // Builds the ad helper around this activity and loads a banner into adView, so binding has
        // to come first.
        AdsWrapper adsWrapper = new AdsWrapper.Builder().with(this).build();
        adsWrapper.requestBannerAd(adView);

        Gson mGson = new Gson();
        // This must come before checkApiVersion and the review check below, since both read
        // preferences at once.
        prefUtils = new PrefUtils(this, mGson);
        checkApiVersion();
        /*
      """*******************check review dialog***********************
      """
       */
        if (!prefUtils.getBoolean("isFirstTimeReview")) {
            // On first launch the flag is set before the prompt, so later launches take the else
            // branch. Launch one shows the interval-0 prompt; launch two and later show the
            // interval-7 prompt.
            prefUtils.setBoolean("isFirstTimeReview", true);
            prefUtils.setBoolean("isFirstTimeCome", false);
            showReviewDialog();
        } else {
            showReview7DayDialog();
        }
    }

    @Override
    protected void onStop() {
        // This re-runs the version check each time the screen stops. Once a store version is
        // cached for the installed version, this uses only preferences and opens a dialog again,
        // unless one still shows, without a network call.
        super.onStop();
         /*
      """*******************check app version again***********************
      """
       */
        checkApiVersion();
    }

    /*
   """*******************check version api***********************
   """
    */
    private void checkApiVersion() {
        // A finishing screen, or one whose update dialog still shows, gets no new dialog.
        if (isFinishing() || updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        /*
      """*******************Check version name of app***********************
      """
       */
        try {
            // The installed version is read again on every check. A lookup failure keeps the
            // previous value, which is empty on the first call.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        /*
      """*******************call check version api***********************
      """
       */
        if (TextUtils.isEmpty(prefUtils.getString("playStoreAppVersion"))) {
            // Nothing is cached yet, so the server is asked. This also happens after an answer
            // that said the app is latest, because nothing was stored then.
            callCheckVersionApi();
        } else {
            /*
      """*******************if version name not equal***********************
      """
       */
            if (!versionName.equalsIgnoreCase(prefUtils.getString("playStoreAppVersion"))) {
                /*
      """*******************update dialog open***********************
      """
       */
                // A store version cached while another version was installed is asked for again,
                // so an app updated past it is not told to update forever.
                if (!versionName.equalsIgnoreCase(prefUtils.getString("versionCheckedFor"))) {
                    // Example: installed 1.3, but the cache holds store version 1.4 fetched for
                    // 1.2. The server is asked again and the cache is refreshed for 1.3.
                    callCheckVersionApi();
                } else if (prefUtils.getBoolean("isForceUpdate")) {
                    // Example: installed 1.2, cached store version 1.3 fetched for 1.2, force flag
                    // true: the force dialog opens from the cache. Once 1.3 is installed the names
                    // match and no dialog opens.
                    openForceUpdateDialog();
                } else {
                    openUpdateDialog();
                }
            }
        }
    }

    /*
  """*******************call check version api***********************
  """
   */
    private void callCheckVersionApi() {
        // Covers a failed package lookup in checkApiVersion; the request carries the installed
        // version name.
        if (TextUtils.isEmpty(versionName)) {
            return;
        }
        // Without a network the check just ends, and the next onStop tries again.
        if (!isNetworkAvailable()) {
            return;
        }
     /*
      """*******************enqueue the check version request***********************
      """
       */
        Call<CheckAppVersionModel> call = restServices.checkAppVersion(versionName);
        // Retrofit delivers this callback on the main thread, possibly after the screen has
        // stopped or closed, hence the guard inside.
        call.enqueue(new Callback<CheckAppVersionModel>() {
            @Override
            public void onResponse(Call<CheckAppVersionModel> call, Response<CheckAppVersionModel> response) {
                // No dialog can show once the screen is finishing or gone.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                CheckAppVersionResponse checkAppVersionResponse = response.body().getResponse();
                // Only a 200 status with a not-latest answer writes the cache. Any other answer
                // leaves the stored values and dialog state as they were.
                if (checkAppVersionResponse.getStatusCode() == 200) {

                    if (!checkAppVersionResponse.getData().getUserAppLatest().equalsIgnoreCase("true")) {
                        /*
      """*******************store version and update message***********************
      """
       */
                        prefUtils.setString("updateMessage", checkAppVersionResponse.getData().getMassege());
                        prefUtils.setString("playStoreAppVersion", checkAppVersionResponse.getData().getCurrentAppVersion());
                        // Recording the installed version this answer was for lets checkApiVersion
                        // tell a current cache from a stale one.
                        prefUtils.setString("versionCheckedFor", versionName);

                        /*
      """*******************check version and force update***********************
      """
       */
                        if (checkAppVersionResponse.getData().getForceUpdateVersion().equalsIgnoreCase("true")) {
                            // The force flag is cached too, so later checks served from the cache
                            // pick the same kind of dialog.
                            prefUtils.setBoolean("isForceUpdate", true);
                            openForceUpdateDialog();
                        } else {
                            prefUtils.setBoolean("isForceUpdate", false);
                            openUpdateDialog();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CheckAppVersionModel> call, Throwable t) {
                // A failure changes nothing, so the next check asks again whenever the cache is
                // empty or was fetched for another version.
                t.printStackTrace();
            }
        });
    }

    /*
   """*******************version update review dialog***********************
   """
    */
    private void openForceUpdateDialog() {
        // A new dialog is built on each call and stored in updateDialog before it shows, so
        // checkApiVersion can see it.
        final Dialog dialog = new Dialog(this);
        updateDialog = dialog;
        // requestFeature must come before setContentView on the dialog window. Since the dialog is
        // not cancelable, Back and outside taps leave it open.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom);

        CustomTextView tvDialogMsg = dialog.findViewById(R.id.tv_dialog_msg);
        CustomTextView tvNegativeButton = dialog.findViewById(R.id.tv_negative_button);
        CustomTextView tvPositiveButton = dialog.findViewById(R.id.tv_positive_button);

        tvDialogMsg.setText(prefUtils.getString("updateMessage"));
        // INVISIBLE hides the negative button but keeps its space, leaving Update now as the only
        // way out.
        tvNegativeButton.setVisibility(View.INVISIBLE);
        tvPositiveButton.setText(getString(R.string.update_now));
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before leaving. When the store opens, this screen stops,
                // onStop finds no dialog showing and, while the cached version still differs,
                // builds it again.
                dialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    // The market scheme opens the store app. If no app handles it, the catch falls
                    // back to the store web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /*
   """*******************update dialog open when version not equal***********************
   """
    */
    private void openUpdateDialog() {
        // Same layout and setup as the force dialog, plus a Remind later button that only
        // dismisses. The next onStop check shows it again while the cached store version differs
        // from the installed one.
        final Dialog dialog = new Dialog(this);
        updateDialog = dialog;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom);

        CustomTextView tvDialogMsg = dialog.findViewById(R.id.tv_dialog_msg);
        CustomTextView tvNegativeButton = dialog.findViewById(R.id.tv_negative_button);
        CustomTextView tvPositiveButton = dialog.findViewById(R.id.tv_positive_button);

        tvDialogMsg.setText(prefUtils.getString("updateMessage"));
        tvNegativeButton.setText(getString(R.string.remind_later));
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvPositiveButton.setText(getString(R.string.update));
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /*
   """*******************this method is used for perform click event on different views***********************
   """
    */
    @OnClick({R.id.ll_housie, R.id.ll_3_of_spades, R.id.ll_judgement, R.id.iv_profile, R.id.iv_about,
            R.id.iv_share, R.id.iv_star, R.id.ll_card_housie, R.id.tv_privacy, R.id.tv_terms_con})
    public void onViewClicked(View view) {
       /*
      """*******************check click enable or not***********************
      """
       */
        if (!isClickEnable()) {
            // isClickEnable comes from BaseActivity; when it returns false the click is dropped.
            return;
        }
        // Each id listed in @OnClick is handled here. The screens started stack on top of this
        // dashboard, which stays open.
        switch (view.getId()) {
            case R.id.ll_card_housie:
                startActivity(new Intent(this, CardHousieHomeScreenActivity.class));
                break;
            case R.id.ll_housie:
                startActivity(new Intent(this, GameActivity.class));
                break;
            case R.id.ll_3_of_spades:
                startActivity(new Intent(this, SpadesGameActivity.class));
                break;
            case R.id.ll_judgement:
                startActivity(new Intent(this, JudgementDashBoardActivity.class));
                break;
            case R.id.iv_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.iv_about:
                // WebViewActivity is started with no extras, so what it loads is decided there.
                showWebsite();
                break;
            case R.id.iv_share:
                shareHousieApp();
                break;
            case R.id.iv_star:
                // The star button reuses the interval-0 prompt from the first launch.
                showReviewDialog();
                break;
            /*
     """*******************these statements are used to redirect to corresponding webpage***********************
     """
     */
            case R.id.tv_privacy:
                // The external pages go to whichever app handles web URLs.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)));
                break;
            case R.id.tv_terms_con:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL)));
                break;
        }
    }

    /*
   """*******************this method is used to open a website***********************
   """
    */
    private void showWebsite() {
        startActivity(new Intent(this, WebViewActivity.class));
    }

    /*
   """*******************review dialog: user can add review or just close***********************
   """
    */
    private void showReview7DayDialog() {
        // Identical to showReviewDialog except that setAlertInterval gets 7 instead of 0. onCreate
        // uses it on every launch after the first.
        AppRateAlert ratingDialog = new AppRateAlert(MainActivity.this, 5);
        ratingDialog.setIcon(R.mipmap.ic_launcher)
                .setTitle("Rate our app")
                .setMessage("Rate our app if you love it.")
                .setPositiveButton("Rate", 0)
                .setNeutralButton("Send Feedback", 1)
                .setFeedbackMail("feedback@mail.example")
                .setNegativeButton("Close", 3)
                .setAlertInterval(7).initialize();
    }

    /*
   """*******************review dialog: user can add review or just close***********************
   """
    */
    private void showReviewDialog() {
        // Used on the first launch and from the star button, with an interval of 0.
        AppRateAlert ratingDialog = new AppRateAlert(MainActivity.this, 5);
        ratingDialog.setIcon(R.mipmap.ic_launcher)
                .setTitle("Rate our app")
                .setMessage("Rate our app if you love it.")
                .setPositiveButton("Rate", 0)
                .setNeutralButton("Send Feedback", 1)
                .setFeedbackMail("feedback@mail.example")
                .setNegativeButton("Close", 3)
                .setAlertInterval(0).initialize();
    }

    /*
   """*******************when user click on share button then share application link to other user***********************
   """
    */
    private void shareHousieApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares a fixed store link as text/plain through ACTION_SEND, so any app that accepts
        // plain text can receive it.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.gameboard");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs the new configuration at error level after the default handling.
        Timber.e(newConfig.toString());
    }
}
