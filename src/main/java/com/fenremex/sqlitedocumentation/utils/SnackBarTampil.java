package com.fenremex.sqlitedocumentation.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message in a Snackbar with the given background and text colours.
 */
public class SnackBarTampil {

    public void tampil(View view, String message, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setTextColor(textColor);
        snackbar.getView().setBackgroundColor(backgroundColor);
        snackbar.show();
    }

}
