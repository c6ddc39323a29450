/*
 * Shows the splash layout. With a network available, it stores a device id if none is saved, then
 * waits three seconds before seeding the game list and choosing the next screen. The wait is
 * posted in onResume and cancelled in onPause and onDestroy, so it fires only while the screen is
 * in front and restarts in full after each return. Logged-in users go straight to MainActivity.
 * Otherwise the server's user check leads to MainActivity, or to ProfileActivity with a register
 * extra of edit or register.
 */
package com.evnevel.housie.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.evnevel.R;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.response.userexist.UserExistModel;
import com.evnevel.common.api.response.userexist.UserExistResponse;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.ui.ProfileActivity;
import com.evnevel.common.util.preference.PrefUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash Activity to show Game Logo for few seconds
 */
public class SplashActivity extends BaseActivity {

  /*
  """*******************When app's opened, this screen will be visible for a few seconds***********************
  """
   */
  public static final int DELAY = 3;
  private PrefUtils prefUtils;
  /**
   * Paired with callback: onResume posts it, and onPause and onDestroy remove it.
   */
  private Handler handler;
  private Runnable callback;
  private RestServices restServices;

  /*
  """*******************Activity lifecycle method***********************
  """
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);

    if (!isNetworkAvailable()) {
      showToast(R.string.please_check_your_internet_connection_splash);
      // Returning before init leaves prefUtils and restServices unset too, so the screen only
      // shows the message.
      return;
    }

    init();
  }

  /*
  """*******************initialize reference variables***********************
  """
   */
  private void init() {
    Gson mGson = new Gson();
    /*
    """*******************call constructor of restServices***********************
    """
     */
    restServices = RestClient.getWebServices(this);
    prefUtils = new PrefUtils(this, mGson);

    // osId is written in the same branch. While ANDROID_ID comes back empty, no deviceId is stored
    // and this branch runs again on every launch.
    if (TextUtils.isEmpty(prefUtils.getString("deviceId"))) {
      String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
      if (!TextUtils.isEmpty(androidId)) {
        prefUtils.setString("deviceId", androidId);
      }
      prefUtils.setString("osId", "0");
    }

    // Only prepares the delayed step; nothing runs until onResume posts it.
    goToMainActivity();
  }

  /*
  """*******************open MainActivity.java screen***********************
  """
   */
  private void goToMainActivity() {
    // Created during onCreate on the main thread, so the runnable can start activities.
    handler = new Handler();
    callback = new Runnable() {
      @Override
      public void run() {
        /*
       """*******************create game list in database***********************
       """
        */
        saveGameListInDatabase();

        /*
       """*******************check variable is_login***********************
       """
        */
        if (!prefUtils.getBoolean("isLogin")) {
          // isLogin is set true below after a successful user check, so later launches skip the
          // server.
          checkUserIsExistOrNot();
        } else {
          Intent intent = new Intent(SplashActivity.this, MainActivity.class);
          startActivity(intent);
          finish();
        }

      }
    };
  }

  /*
  """*******************check User is Exist Or Not***********************
  """
   */
  private void checkUserIsExistOrNot() {
     /*
      """*******************enqueue the user exist request***********************
      """
       */
    Call<UserExistModel> call = restServices.checkUserIsExist("");
    call.enqueue(new Callback<UserExistModel>() {
      @Override
      public void onResponse(Call<UserExistModel> call, Response<UserExistModel> response) {
        UserExistResponse userExistResponse = response.body().getResponse();
        if (userExistResponse.getStatusCode() == 200) {
          // Example: a 200 answer with a name caches the user and opens MainActivity. A 200 answer
          // with an empty name opens ProfileActivity with register set to edit. Any other status
          // opens it with register set to register.
          if (!TextUtils.isEmpty(userExistResponse.getData().getName())) {
          /*
         """*******************store user details in shared preference***********************
         """
          */
            prefUtils.setString("userId", userExistResponse.getData().getId());
            prefUtils.setString("userName", userExistResponse.getData().getName());
            prefUtils.setString("userPhoto", userExistResponse.getData().getPhoto());
            prefUtils.setBoolean("isLogin", true);

            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // Each branch finishes the splash, so Back from the next screen does not return to it.
            finish();
          } else {
            Intent intent = new Intent(SplashActivity.this, ProfileActivity.class);
            intent.putExtra("register", "edit");
            startActivity(intent);
            finish();
          }
        } else {
          Intent intent = new Intent(SplashActivity.this, ProfileActivity.class);
          intent.putExtra("register", "register");
          startActivity(intent);
          finish();
        }
      }

      @Override
      public void onFailure(Call<UserExistModel> call, Throwable t) {
        // A failed call navigates nowhere, so the splash screen stays open with a message.
        t.printStackTrace();
        showToast(R.string.please_check_your_internet_connection_splash);
      }
    });
  }

  /*
  """*******************save CustomGame List In Database***********************
  """
   */
  private void saveGameListInDatabase() {
    // The flag limits the four game rows to the first run, though this method is called on every
    // timer run.
    if (!prefUtils.getBoolean("isGameName")) {
      new GameMaster(getResources().getString(R.string.housie)).save();
      new GameMaster(getResources().getString(R.string._3_of_spades)).save();
      new GameMaster(getResources().getString(R.string.judgement)).save();
      new GameMaster(getResources().getString(R.string.card_housie)).save();
      prefUtils.setBoolean("isGameName", true);
    }
  }

  /*
  """*******************activity lifecycle method***********************
  """
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // handler is not created when there is no network connection
    if (handler != null) {
      handler.removeCallbacks(callback);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (handler != null) {
      // DELAY is 3, so TimeUnit turns it into 3000 ms. Each resume starts the full wait again,
      // because onPause removed any pending post.
      handler.postDelayed(callback, TimeUnit.SECONDS.toMillis(DELAY));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (handler != null) {
      // Removing the post on pause keeps navigation from firing while the screen is in the
      // background.
      handler.removeCallbacks(callback);
    }
  }

}
