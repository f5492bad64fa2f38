/*
 * Robolectric tests of the screens reached from the main screen: settings, contact and view data.
 * send drives the contact form the way a user does. The two contact tests differ in whether
 * Robolectric lets an intent with no handling activity start. When it is allowed, a chooser is
 * started and the screen finishes. When checkActivities makes the mail intent fail, a red snackbar
 * shows and the screen stays.
 */
package com.fenremex.sqlitedocumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PengaturanActivityTest {

    private static String started(Activity activity) {
        // Returns the class named by the activity's next started intent, taking that intent off
        // Robolectric's queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static HubungiActivity send(String message) {
        HubungiActivity activity = Robolectric.buildActivity(HubungiActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_messageemailct);
        // The message field has the focus, as after typing; Robolectric tracks it for the activity.
        shadowOf(activity).setCurrentFocus(text);
        text.setText(message);
        activity.findViewById(R.id.btn_simpan_laman).performClick();
        return activity;
    }

    @Test
    public void mainScreenStartsSettingsAndViewData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(PengaturanActivity.class.getName(), started(main));
        View fabAdd = main.findViewById(R.id.fab_add);
        // fab_add is hidden on the main screen, but performClick still runs its listener, which
        // starts LihatDataActivity.
        assertEquals(View.GONE, fabAdd.getVisibility());
        fabAdd.performClick();
        assertEquals(LihatDataActivity.class.getName(), started(main));
    }

    @Test
    public void settingsOpensContactAndBackFinishes() {
        PengaturanActivity activity = Robolectric.buildActivity(PengaturanActivity.class).setup().get();
        activity.findViewById(R.id.tv_hubungi).performClick();
        assertEquals(HubungiActivity.class.getName(), started(activity));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactSendsTheMessageByMailAndFinishes() {
        HubungiActivity activity = send("Halo");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent is wrapped in a chooser titled with the kirim string.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.kirim), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is the app name and the body is the typed text, unchanged.
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Halo", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactWithoutMailAppShowsRedSnackbarAndStays() {
        // With checkActivities on, starting an intent that no installed activity handles throws,
        // as on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HubungiActivity activity = send("Halo");
        TextView snackbar = Screens.snackbar(activity);
        assertEquals(activity.getString(R.string.not_found_email_application_installed), snackbar.getText().toString());
        // The bar whose background is checked sits two levels above the snackbar text view.
        ColorDrawable bar = (ColorDrawable) ((View) snackbar.getParent().getParent()).getBackground();
        assertEquals(activity.getResources().getColor(R.color.red), bar.getColor());
        // A failed send leaves the screen open, so the message can be sent again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewDataBackFinishes() {
        LihatDataActivity activity = Robolectric.buildActivity(LihatDataActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

}
