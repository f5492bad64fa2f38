package com.fenremex.sqlitedocumentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

/**
 * Starts the app in Robolectric, the host: the manifest's launcher activity on the storage folder
 * given by -Dstorage, with the storage permission granted as a user would. It prints what the
 * screen lists, then taps the rows named by -Dtap (comma separated) in turn and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")));
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        print(activity);
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.isEmpty()) {
                System.out.println("> tap " + name);
                Screens.tap(activity.findViewById(R.id.lv_timetable), name);
                Intent started = shadowOf(activity).getNextStartedActivity();
                activity = started == null ? activity : start(started);
                print(activity);
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) throws InterruptedException {
        Screens.waitForList(activity);
        System.out.println("== " + activity.getClass().getSimpleName());
        RecyclerView list = activity.findViewById(activity instanceof MainActivity ? R.id.lv_timetable : R.id.rv_data);
        for (String name : Screens.names(list)) {
            System.out.println(name);
        }
        if (activity.findViewById(R.id.ll_empty).isShown()) {
            System.out.println("(empty)");
        }
    }

}
