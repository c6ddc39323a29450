/*
 * Shared base for activities. onCreate builds one progress dialog and caches the input-method
 * service, and the loader and keyboard helpers then reuse them, so those helpers must only be
 * called after onCreate has run. The class also offers a network check, fragment swapping, toast
 * and snackbar messages, and a click throttle. The throttle's timestamp is static, so every
 * subclass instance shares it.
 */
package com.evnevel.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnevel.common.widget.CustomProgressDialog;
import com.google.android.material.snackbar.Snackbar;

public class BaseActivity extends AppCompatActivity {
    private Dialog mProgressDialog;
    private InputMethodManager mInputMethodManager;
    /**
     * Static, so a tap accepted in one activity also blocks taps in any other BaseActivity for the
     * next 750 ms.
     */
    public static long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Built once per activity, so showLoader and hideLoader always act on the same dialog
        // instance.
        mProgressDialog = new CustomProgressDialog(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    }

    /**
     * @return: Network availability
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline; otherwise the
        // network's connected state decides.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * This method will show Loader.
     */
    public void showLoader() {
        // The isShowing check makes repeated calls harmless: one dialog is shown, never stacked.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * This method will hide loader if showing.
     */
    public void hideLoader() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * This will hide Keyboard
     */
    public void hideKeyBoard(View v) {
        // A null view is ignored; otherwise the view's window token tells the service which
        // window's keyboard to close.
        if (v != null)
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void replaceFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.replace(containerId, fragment);
            // With addToBackStack false, the replaced fragment is not kept, so Back does not
            // return to it; the tag only names the back-stack entry.
            if (addToBackStack) trans.addToBackStack(tag);
            trans.commit();
        } catch (Exception e) {
            // Any failure, such as committing after the activity's state is saved, is printed and
            // swallowed, so the caller gets no signal that the swap did not happen.
            e.printStackTrace();
        }
    }

    public void showToast(@StringRes int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(String msg) {
        // Uses the window's root content view as the anchor, so it works without the subclass
        // knowing its own layout ids.
        View view = this.findViewById(android.R.id.content);
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();

    }

    public void showToastString(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isClickEnable() {
        // Example: a last accepted click at 10,000 ms and a new one at 10,500 gives 500 < 750, so
        // the new one is refused and the time is not updated. A click at 10,800 passes and becomes
        // the new reference.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 750) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

}
