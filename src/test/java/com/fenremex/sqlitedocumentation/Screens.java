package com.fenremex.sqlitedocumentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps what a screen shows, for the tests and Start. */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's ll_progress is hidden, as a user waits for the list to load. */
    static void waitForList(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && activity.findViewById(R.id.ll_progress).isShown(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, i);
        return row.itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_file)).getText().toString();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(name(row(list, i)));
        }
        return names;
    }

    /** Taps the row that shows this name, scrolling to it first. */
    static void tap(RecyclerView list, String name) {
        int i = names(list).indexOf(name);
        list.scrollToPosition(i);
        idle();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The text view of the snackbar shown on the screen, or null. */
    static TextView snackbar(Activity activity) {
        idle();
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

}
