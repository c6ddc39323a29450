/*
 * Lets the user register a profile, or edit one, made of a name and a photo. The "register" intent
 * extra picks the mode. "register" sends the form to the create-user endpoint, while "edit" and a
 * launch with no extras send it to the edit endpoint; only the no-extras launch prefills the form
 * from stored preferences. The photo comes from ImagePickerFragment, which reports back through
 * the ImagePickerCallback methods after this activity forwards its activity and permission results
 * to the picker. The picked file path waits in imagePath until OK uploads it with the trimmed name
 * as a multipart request. A success stores the returned id, name and photo in PrefUtils.
 */
package com.evnevel.common.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.api.RestServices;
import com.evnevel.common.api.response.createuser.CreateUserModel;
import com.evnevel.common.api.response.createuser.CreateUserResponse;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.imagepicker.Cropper;
import com.evnevel.common.imagepicker.DebugLog;
import com.evnevel.common.imagepicker.ImagePickerCallback;
import com.evnevel.common.imagepicker.ImagePickerFragment;
import com.evnevel.common.imagepicker.MarshMallowHelper;
import com.evnevel.common.util.common.FileUtils;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity implements ImagePickerCallback {

    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.et_user_name)
    CustomEditText etUserName;
    @BindView(R.id.tv_ok)
    CustomTextView tvOk;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    private RestServices restServices;
    private ImagePickerFragment mImagePickerFragment;
    private PrefUtils prefUtils;
    /**
     * File path of the last image the picker returned. Empty means no photo was picked, and the
     * upload then sends an empty photo part.
     */
    private String imagePath = "";
    /**
     * True only when the "register" extra equals "register", ignoring case; it decides whether OK
     * calls the create-user endpoint or the edit-profile endpoint.
     */
    private boolean isRegister = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_profile);
        // Binding comes after setContentView so the views exist, and init runs after binding
        // because it reads the bound fields.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        restServices = RestClient.getWebServices(this);
        prefUtils = new PrefUtils(ProfileActivity.this, new Gson());
        if (getIntent().getExtras() != null) {
            // Register mode hides Cancel, labels OK as register and routes OK to the create-user
            // call.
            if (getIntent().getStringExtra("register").equalsIgnoreCase("register")) {
                tvCancel.setVisibility(View.GONE);
                tvOk.setText(getResources().getText(R.string.register));
                isRegister = true;
            } else if (getIntent().getStringExtra("register").equalsIgnoreCase("edit")) {
                tvCancel.setVisibility(View.GONE);
                tvOk.setText(getResources().getText(R.string.register));
                isRegister = false;
            }

        } else {
            // With no extras an existing profile is being edited, so Cancel is shown and the
            // stored name and photo fill the form.
            tvCancel.setVisibility(View.VISIBLE);
            etUserName.setText(prefUtils.getString("userName"));
            // Puts the cursor after the last character; for example, a stored name of "abc" gives
            // selection index 3.
            etUserName.setSelection(prefUtils.getString("userName").length());
            // An empty stored photo shows the default drawable. Otherwise the stored value is
            // loaded, and the same drawable stands in while it loads or if it fails.
            if (prefUtils.getString("userPhoto").equals("")) {
                Picasso.get()
                        .load(R.drawable.ic_profile)
                        .placeholder(R.drawable.ic_profile)
                        .error(R.drawable.ic_profile)
                        .into(ivUserPhoto);
            } else {
                Picasso.get()
                        .load(prefUtils.getString("userPhoto"))
                        .placeholder(R.drawable.ic_profile)
                        .error(R.drawable.ic_profile)
                        .into(ivUserPhoto);
            }
        }

        // The picker is set up in every mode, because the edit area can open it whichever way the
        // screen was launched.
        initializationImageFragment();

    }

    private void initializationImageFragment() {


        // This activity is passed as the ImagePickerCallback that receives results, together with
        // a MarshMallowHelper for runtime permission checks.
        mImagePickerFragment = ImagePickerFragment.newInstance(
                this,
                new MarshMallowHelper()
        );

        mImagePickerFragment.setCropEnabled(true);
        // Equal width and height values ask for a 1:1 aspect ratio.
        mImagePickerFragment.setCropAspectRatio(150,150);
        mImagePickerFragment.setCropType(Cropper.CROP_TYPE_OVAL);

    }


    @OnClick({R.id.ll_edit, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                selectImage();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_ok:
                // Both branches check the network before validating. With no connection, only the
                // connection toast appears and the name is never checked.
                if (isRegister) {
                    if (!isNetworkAvailable()) {
                        showToast(R.string.please_check_your_internet_connection);
                        return;
                    }
                    if (isValidate()) {
                        callCreateUserApi();
                    }
                } else {
                    if (!isNetworkAvailable()) {
                        showToast(R.string.please_check_your_internet_connection);
                        return;
                    }
                    if (isValidate()) {
                        callEditProfileApi();
                    }

                }
                break;
        }


    }

    private void callEditProfileApi() {

        showLoader();
        // The name is trimmed before sending, matching the trimmed value that isValidate accepted.
        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), etUserName.getText().toString().trim());

        MultipartBody.Part part;
        // With no picked image a "photo" part is still sent, with an empty body and an empty file
        // name, so the request always carries that field.
        if (TextUtils.isEmpty(imagePath)) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), "");
            part = MultipartBody.Part.createFormData("photo", "", requestFile);
        } else {

            File file = new File(imagePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            part = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        }
        Call<CreateUserModel> call = restServices.editUserProfile(nameBody, part);
        call.enqueue(new Callback<CreateUserModel>() {
            @Override
            public void onResponse(Call<CreateUserModel> call, Response<CreateUserModel> response) {

                // Success is judged by the status code inside the response body, not by the HTTP
                // status.
                CreateUserResponse createUserResponse = response.body().getResponse();
                if (createUserResponse.getStatusCode() == 200) {
                    // These stored values are what the no-extras prefill reads on the next launch.
                    prefUtils.setString("userId", createUserResponse.getData().getId());
                    prefUtils.setString("userName", createUserResponse.getData().getName());
                    prefUtils.setString("userPhoto", createUserResponse.getData().getPhoto());
                    hideLoader();
                    // After a successful edit, an "edit" launch goes on to MainActivity and
                    // finishes this screen. A no-extras launch instead shows the server message
                    // and returns to the previous screen.
                    if (getIntent().getExtras() != null) {
                        if (getIntent().getStringExtra("register").equalsIgnoreCase("edit")) {
                            Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showToastString(createUserResponse.getMessage());
                        onBackPressed();
                    }

                } else {
                    hideLoader();
                    showToastString(createUserResponse.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CreateUserModel> call, Throwable t) {
                // On a network failure the loader is hidden and the error is only printed. No
                // message is shown, and the form stays filled so OK can be tapped again.
                hideLoader();
                t.printStackTrace();


            }
        });


    }

    /**
     * Builds the same multipart request as callEditProfileApi; only the endpoint and the handling
     * of a success differ.
     */
    private void callCreateUserApi() {
        showLoader();
        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), etUserName.getText().toString().trim());

        MultipartBody.Part part;
        if (TextUtils.isEmpty(imagePath)) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), "");
            part = MultipartBody.Part.createFormData("photo", "", requestFile);
        } else {
            File file = new File(imagePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            part = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        }


        Call<CreateUserModel> call = restServices.createNewUser(nameBody, part);
        call.enqueue(new Callback<CreateUserModel>() {
            @Override
            public void onResponse(Call<CreateUserModel> call, Response<CreateUserModel> response) {
                CreateUserResponse createUserResponse = response.body().getResponse();
                if (createUserResponse.getStatusCode() == 200) {
                    prefUtils.setString("userId", createUserResponse.getData().getId());
                    prefUtils.setString("userName", createUserResponse.getData().getName());
                    prefUtils.setString("userPhoto", createUserResponse.getData().getPhoto());
                    // Only registration sets isLogin, which marks the user as logged in.
                    prefUtils.setBoolean("isLogin", true);
                    hideLoader();
                    Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from MainActivity
                    // does not return to registration.
                    finish();

                } else {
                    hideLoader();
                    showToastString(createUserResponse.getMessage());
                }


            }

            @Override
            public void onFailure(Call<CreateUserModel> call, Throwable t) {
                // As with editing, a failure hides the loader and prints the error without telling
                // the user.
                hideLoader();
                t.printStackTrace();

            }
        });


    }

    private boolean isValidate() {

        // Both checks use the trimmed name. For example, "  ab  " trims to "ab", whose length of 2
        // fails the 3-character minimum, while a blank entry fails this first check with its own
        // message.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            showToast(R.string.please_enter_user_name);
            return false;
        }
        if (etUserName.getText().toString().trim().length() < 3) {
            showToast(R.string.please_enter_minimum_3_character_in_user_name);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Cancel and a successful no-extras edit both leave the screen through here.
        super.onBackPressed();

    }

    /**
     * Options are matched by their label text in onClick, so renaming an entry in items means
     * renaming it in those comparisons too.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    // The picker is handed this activity; the results that later reach
                    // onActivityResult here are passed back to it.
                    mImagePickerFragment.captureImageFromCamera(ProfileActivity.this);
                } else if (items[item].equals("Choose from Library")) {
                    mImagePickerFragment.selectImageFromGallery(ProfileActivity.this);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is forwarded to the picker unfiltered, with this activity as the
        // callback, and the superclass method is not called.
        mImagePickerFragment.processActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and the grant results are forwarded; the permissions array is not
        // passed on.
        mImagePickerFragment.processPermissionResults(requestCode, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the picker to remove its callbacks once this activity is being destroyed.
        mImagePickerFragment.removeCallbacks();
    }


    @Override
    public void onCompleteTakingImage(Uri uri, boolean cropped) {

        // A null uri is logged and ignored, so any earlier preview and imagePath stay in place.
        if (uri == null) {
            Timber.e("Uri is null");
            return;
        }
        Timber.e("Uri = " + uri);
        Picasso.get()
                .load(uri)
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .into(ivUserPhoto);
        // The preview loads from the uri, but the upload uses this path from FileUtils, which
        // becomes the photo part when OK is tapped.
        imagePath = FileUtils.getPath(ProfileActivity.this, uri);
    }

    /**
     * Cancelling only logs, so any earlier selection and imagePath are kept.
     */
    @Override
    public void onCancelTakingImage() {
        /** User pressed cancel. **/
        DebugLog.d("onCancelTakingImage() called ");
    }

    @Override
    public void onErrorTakingImage(String message, Throwable throwable) {
        /** An error occurred while taking an image **/
        throwable.printStackTrace();
        // The picker's message is shown as a toast after the stack trace is printed, and imagePath
        // is left unchanged.
        showToastString(message);
    }
}
