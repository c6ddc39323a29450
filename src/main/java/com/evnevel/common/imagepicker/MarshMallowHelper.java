package com.evnevel.common.imagepicker;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A MarshMallowHelper helps us ask runtime permissions.
 */
public class MarshMallowHelper
{
    /**
     * A fragment or activity should call when requesting permissions.
     *
     * @param requestCode a request code passing in {@link Fragment#requestPermissions(String[], int)} or {@link ActivityCompat#requestPermissions( Activity, String[], int )}
     * @param permissions a runtime permissions.
     */
    public boolean isPermissionGranted(Fragment fragment, int requestCode,
            @Size(min = 1) @NonNull String... permissions)
    {
        // Collects only the permissions not yet held, so the system dialog asks for nothing
        // already granted.
        List<String> permissionsNeeded = new ArrayList<>();
        // Runtime permissions start at API 23 (M). Below that they are granted at install, so
        // every check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            for (String pName : permissions)
            {
                // Checks against the fragment's host activity, so the fragment has to be attached
                // when this runs.
                int permissionResult = ContextCompat.checkSelfPermission(fragment.getActivity(), pName);
                if (permissionResult == PackageManager.PERMISSION_GRANTED)
                {
                    DebugLog.e("Permission is granted");
                }
                else
                {
                    DebugLog.e("Permission is revoked");
                    permissionsNeeded.add(pName);
                }
            }
            if (permissionsNeeded.isEmpty())
            {
                // Permission is granted
                return true;
            }
            else
            {
                String[] permissionsArray = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
                // Requesting through the fragment sends the answer to the fragment's
                // onRequestPermissionsResult with this requestCode.
                fragment.requestPermissions(permissionsArray, requestCode);
                // False means a request is now pending. The caller should wait for the permission
                // callback and pass its results to checkGrantResults.
                return false;
            }
        }
        else
        { //permission is automatically granted on sdk<23 upon installation
            DebugLog.e("Permission is granted");
            return true;
        }
    }

    /**
     * A fragment or activity should call when requesting permissions.
     *
     * @param requestCode a request code passing in {@link Fragment#requestPermissions(String[], int)} or {@link ActivityCompat#requestPermissions( Activity, String[], int )}
     * @param permissions a runtime permissions.
     */
    public boolean isPermissionGranted(AppCompatActivity appCompatActivity, int requestCode,
            @Size(min = 1) @NonNull String... permissions)
    {
        List<String> permissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            for (String pName : permissions)
            {
                int permissionResult = ActivityCompat.checkSelfPermission(appCompatActivity, pName);
                if (permissionResult == PackageManager.PERMISSION_GRANTED)
                {
                    DebugLog.e("Permission is granted");
                }
                else
                {
                    DebugLog.e("Permission is revoked");
                    permissionsNeeded.add(pName);
                }
            }
            if (permissionsNeeded.isEmpty())
            {
                // Permission is granted
                return true;
            }
            else
            {
                String[] permissionsArray = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
                // Called only inside the API 23 check, where Activity.requestPermissions exists.
                // The answer comes back to this activity's onRequestPermissionsResult with the
                // same requestCode.
                appCompatActivity.requestPermissions(permissionsArray, requestCode);
                return false;
            }
        }
        else
        { //permission is automatically granted on sdk<23 upon installation
            DebugLog.e("Permission is granted");
            return true;
        }
    }

    /**
     * When request permissions callback we get an array of granted result array. This helper helps us
     * validate all result is granted or not by simply return true if all are granted.
     *
     * @param grantResults granted results.
     * @return return true if all results are granted otherwise false.
     */
    public boolean checkGrantResults(int[] grantResults)
    {
        // An empty array returns true. A single denied entry returns false.
        for (int grantResult : grantResults)
        {
            if (grantResult != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }
}
