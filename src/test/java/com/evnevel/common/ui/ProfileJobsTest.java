/*
 * Robolectric tests drive ProfileActivity against TestServer, with native graphics so bitmaps hold
 * real pixels. They cover registering and editing a user name, the checks on that name, a missing
 * network, server errors, and a photo taken from the library or the camera. Each test types a name
 * and taps OK through save, then polls with Waits.until for the next screen or for the activity to
 * finish, because the save completes through a server call. Results are read back from the latest
 * toast, PrefUtils, the started intent and, for photos, the image fetched from the URL stored in
 * the preferences.
 */
package com.evnevel.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.Waits;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.housie.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PrefUtils prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        BaseActivity.mLastClickTime = 0;
        prefs = new PrefUtils(context, new Gson());
        // A deviceId built from System.nanoTime differs from test to test, which keeps each test's
        // user apart from the others.
        prefs.setString("deviceId", "profile-" + System.nanoTime());
        // Picasso takes its context from PicassoProvider, so the provider is set up under the
        // package's authority before any screen loads an image.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.evnevel.com.squareup.picasso");
    }

    private ProfileActivity open(String mode) {
        // The "register" extra selects the mode: "register" for a new user, and "edit" as used for
        // a user already created on the server.
        return Robolectric.buildActivity(ProfileActivity.class,
                new Intent(context, ProfileActivity.class).putExtra("register", mode)).setup().get();
    }

    private static void save(ProfileActivity profile, String name) {
        ((EditText) profile.findViewById(R.id.et_user_name)).setText(name);
        profile.findViewById(R.id.tv_ok).performClick();
        // Idling runs the main-thread work the OK tap posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "Change photo" and the dialog's item; returns what the picker started for a result. */
    private static Intent pick(ProfileActivity profile, int item) {
        profile.findViewById(R.id.ll_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Returns the intent started for a result, which the test answers later with
        // receiveResult.
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    /** A 300 x 200 photo: red on the left two thirds, blue on the right third. */
    private static void writePhoto(OutputStream out) throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The whole image is filled red first, then columns 200 to 299 are painted blue.
        photo.eraseColor(Color.RED);
        for (int x = 200; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // PNG is lossless, so the quality of 100 has no effect and the colours survive exactly.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private Intent nextScreen(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent, since a captured local must be
        // effectively final. Polling is needed because the next screen starts only after the
        // server replies.
        Waits.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aNewUserRegistersWithACheckedName() throws Exception {
        ProfileActivity profile = open("register");
        assertEquals(View.GONE, profile.findViewById(R.id.tv_cancel).getVisibility());
        // A name made only of spaces counts as empty.
        save(profile, "  ");
        assertEquals(context.getString(R.string.please_enter_user_name), ShadowToast.getTextOfLatestToast());
        // " ab " is four characters long but still fails the three-character minimum, so the name
        // is trimmed before its length is checked.
        save(profile, " ab ");
        assertEquals(context.getString(R.string.please_enter_minimum_3_character_in_user_name),
                ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the save stops at the connection check. The network is put back
        // afterwards for the successful save.
        shadowOf(cm).setActiveNetworkInfo(null);
        save(profile, "Asha");
        assertEquals(context.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        save(profile, " Asha ");
        // With the network back, the padded name is saved trimmed and the screen moves on to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertTrue(prefs.getBoolean("isLogin"));
        assertEquals("Asha", prefs.getString("userName"));
        // With no photo picked, the stored photo is empty text.
        assertEquals("", prefs.getString("userPhoto"));
        // Asking the server directly shows that it holds the saved name.
        assertEquals("Asha", RestClient.getWebServices(context).checkUserIsExist("").execute().body().getResponse()
                .getData().getName());
    }

    @Test
    public void aServerErrorHidesTheLoaderAndKeepsTheForm() throws Exception {
        // While the server fails, both modes keep the form: the loader dialog closes, no screen
        // starts and no name is stored.
        TestServer.withErrors(calls -> {
            for (String mode : new String[]{"register", "edit"}) {
                ProfileActivity profile = open(mode);
                save(profile, "Ravi");
                // The loader is captured right after the tap, before any later dialog becomes the
                // latest one.
                Dialog loader = ShadowDialog.getLatestDialog();
                Waits.until(() -> !loader.isShowing());
                assertNull(shadowOf(profile).getNextStartedActivity());
                assertEquals("", prefs.getString("userName"));
            }
        });
    }

    @Test
    public void aNamelessUserCompletesTheProfile() throws Exception {
        // Creates a user with an empty name and an empty photo part through the API, so the edit
        // screen opens for a user who has no name yet.
        RestClient.getWebServices(context).createNewUser(RequestBody.create(MediaType.parse("text/plain"), ""),
                MultipartBody.Part.createFormData("photo", "", RequestBody.create(MediaType.parse("image/*"), "")))
                .execute();
        ProfileActivity profile = open("edit");
        save(profile, "Ravi");
        // Saving a name in edit mode also moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertEquals("Ravi", prefs.getString("userName"));
    }

    @Test
    public void fromTheMainScreenTheNameAndALibraryPhotoAreEdited() throws Exception {
        ProfileActivity registering = open("register");
        save(registering, "Asha");
        Waits.until(registering::isFinishing);
        prefs.setString("playStoreAppVersion", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-thread work posted up to a second ahead before the profile button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.iv_profile).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText name = profile.findViewById(R.id.et_user_name);
        // The name is filled in from the earlier registration, and cancel is offered.
        assertEquals("Asha", name.getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_cancel).getVisibility());

        Intent gallery = pick(profile, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        File notAPhoto = new File(context.getCacheDir(), "notes.txt");
        new FileOutputStream(notAPhoto).close();
        // An empty file is not a readable image, so the screen shows the not-read toast.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPhoto)));
        assertEquals(context.getString(R.string.p_image_not_read), ShadowToast.getTextOfLatestToast());
        // A second pick starts the library again, and this time it is answered with the real
        // photo.
        gallery = pick(profile, 1);
        File photo = new File(context.getCacheDir(), "library.png");
        writePhoto(new FileOutputStream(photo));
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        save(profile, "Asha K");
        Waits.until(profile::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha K", prefs.getString("userName"));
        Bitmap sent = download(prefs.getString("userPhoto"));
        assertEquals(200, sent.getWidth());
        // The 300 by 200 photo comes back 200 by 200, a square on the shorter side.
        assertEquals(200, sent.getHeight());
    }

    private static Bitmap download(String url) throws Exception {
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void aCameraPhotoIsCroppedToAnOvalAfterThePermission() throws Exception {
        ProfileActivity refused = open("register");
        // The first camera pick asks for the camera permission, and denying it shows the denied
        // toast.
        pick(refused, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context.getString(R.string.p_camera_permission_denied), ShadowToast.getTextOfLatestToast());

        ProfileActivity profile = open("register");
        pick(profile, 0);
        request = shadowOf(profile).getLastRequestedPermission();
        // Grants the permission in the shadow application as well, so later checks find it held,
        // then reports the grant to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the screen starts the camera.
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled capture shows the same toast as a denied permission.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(context.getString(R.string.p_camera_permission_denied), ShadowToast.getTextOfLatestToast());
        // With the permission already held, picking the camera starts the capture directly.
        camera = pick(profile, 0);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evnevel.fileprovider", output.getAuthority());
        // The photo is written into the cache directory under the output URI's last path segment,
        // and the screen reads it from there as the capture.
        writePhoto(new FileOutputStream(new File(context.getCacheDir(), output.getLastPathSegment())));
        // The result carries no data, so the capture comes only from the file behind the output
        // URI.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        save(profile, "Asha");
        Waits.until(profile::isFinishing);
        Bitmap sent = download(prefs.getString("userPhoto"));
        assertEquals(200, sent.getWidth());
        assertEquals(200, sent.getHeight());
        // Pixel (2,2) near the corner is transparent, outside the oval. The centre (100,100) stays
        // red, and x 185 is blue, so the blue right third of the 300-wide source reaches into the
        // 200-wide result.
        assertEquals(0, Color.alpha(sent.getPixel(2, 2)));
        assertEquals(Color.RED, sent.getPixel(100, 100));
        assertEquals(Color.BLUE, sent.getPixel(185, 100));
    }
}
