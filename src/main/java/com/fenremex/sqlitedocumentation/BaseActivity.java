package com.fenremex.sqlitedocumentation;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * berisi metode umum yang dibuat oleh sekelompok aktivitas yang berbagi fungsi bersama.
 * Secara umum, ini biasanya konteks atau konsep yang didapatkan untuk mempermudah penggunaannya dalam pemrograman
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Utility method to set the state that will be executed when the Activity starts
     */
    @Override public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Only called when the activity is declared with a persistable mode; the subclasses shown
        // override onCreate(Bundle) instead.
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Abstract methods to obtain and get data to Activity
     */
    public abstract void initials();
    /**
     * Subclasses call initials, terimaData and klik in that order, because the later two use views
     * found by initials.
     */
    public abstract void terimaData();
    public abstract void klik();

}
