/*
 * Tests the splash screen's routing and its two failure paths. launch builds the splash from the
 * package's launch intent, advances the main looper by DELAY seconds and waits for the next
 * started activity. It then checks that the splash is finishing and that four GameMaster rows
 * exist. The routing test moves one device through three states, using RestServices calls between
 * launches: unknown, created with no name, then named.
 */
package com.evnevel.housie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.Waits;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.ui.ProfileActivity;
import com.evnevel.common.util.preference.PrefUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PrefUtils prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        prefs = new PrefUtils(context, new Gson());
        prefs.setString("deviceId", "splash-" + System.nanoTime());
    }

    /** Starts the launcher screen, lets its delay pass and returns the screen it opens. */
    private Intent launch() throws Exception {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advancing the looper by DELAY seconds runs the splash's delayed step without a real
        // wait.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY, TimeUnit.SECONDS);
        Intent[] next = new Intent[1];
        // The one-cell array lets the lambda keep the intent it found.
        Waits.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        // Four GameMaster rows are present after every launch, including the repeated launches in
        // the routing test.
        assertEquals(4, GameMaster.count(GameMaster.class));
        return next[0];
    }

    private static RequestBody text(String value) {
        // Plain-text multipart part, used here for the name field.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void theSplashSendsANewUserToRegisterANamelessOneToCompleteAndAKnownOneToTheGames() throws Exception {
        Intent next = launch();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // An unknown device is sent to the profile screen in register mode.
        assertEquals("register", next.getStringExtra("register"));

        RestServices server = RestClient.getWebServices(context);
        // Empty photo part, with an empty file name and an empty body.
        MultipartBody.Part noPhoto = MultipartBody.Part.createFormData("photo", "",
                RequestBody.create(MediaType.parse("image/*"), ""));
        // After a user is created with an empty name, the next launch opens the profile in edit
        // mode.
        server.createNewUser(text(""), noPhoto).execute();
        next = launch();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit", next.getStringExtra("register"));

        // Once a name is set, launch goes to MainActivity and stores isLogin, the user id from the
        // edit reply and the name. A fourth launch goes there too.
        String id = server.editUserProfile(text("Ravi"), noPhoto).execute().body().getResponse().getData().getId();
        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.getBoolean("isLogin"));
        assertEquals(id, prefs.getString("userId"));
        assertEquals("Ravi", prefs.getString("userName"));
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aServerErrorKeepsTheSplashWithItsToast() throws Exception {
        TestServer.withErrors(calls -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // With the server failing, the splash shows the connection toast and starts no screen.
            ShadowLooper.idleMainLooper(SplashActivity.DELAY, TimeUnit.SECONDS);
            Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(context.getString(R.string.please_check_your_internet_connection_splash),
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        });
    }

    @Test
    public void withoutNetworkTheSplashStaysWithItsToast() {
        // With no active network the splash shows the same toast, starts nothing and saves no
        // GameMaster.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of looper time covers the splash delay before the checks run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(context.getString(R.string.please_check_your_internet_connection_splash),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, GameMaster.count(GameMaster.class));
    }
}
