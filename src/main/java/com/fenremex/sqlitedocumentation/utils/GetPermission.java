package com.fenremex.sqlitedocumentation.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Checks one external storage permission ("read" or "write") and asks the user for it when it is
 * not granted yet.
 */
public class GetPermission {

    private static final int REQUEST_CODE = 100;

    private Activity activity;
    private String permission;

    public GetPermission(Activity activity, String access) {
        this.activity = activity;
        this.permission = "android.permission." + access.toUpperCase(Locale.ROOT) + "_EXTERNAL_STORAGE";
    }

    /** @return true when the permission is granted; otherwise asks for it and returns false */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }

}
