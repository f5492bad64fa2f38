/*
 * Robolectric tests of the file browser screen, with external storage pointed at a temporary
 * folder. start grants the write permission, or leaves it ungranted, before the activity is built,
 * because the listing is decided during setup. list and opened read the browser list and the data
 * of the next started intent. The tests cover which entries are listed and with which icon, folder
 * navigation through a back entry, opening a database file, the ad and carousel views, and the
 * double-press exit.
 */
package com.fenremex.sqlitedocumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private MainActivity start(boolean granted) {
        // Must happen before the activity is built, so its first listing reads the temporary
        // folder.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.lv_timetable);
    }

    private static String opened(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startShowsAdsCarouselAndEmptyList() {
        MainActivity activity = start(true);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // After setup the native ad placeholder holds an AdView as its first child.
        assertTrue(((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.carouselView)).getAdapter().getCount());
        assertTrue(((CardView) activity.findViewById(R.id.cv_carousel)).getRadius() > 0);
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void listsFoldersAndDatabaseFilesWithTheirIcons() throws Exception {
        // Four entries are created, but only the folder and a.db are listed; notes.txt and
        // .hidden.db are left out.
        storage.newFolder("sub");
        storage.newFile("a.db");
        storage.newFile("notes.txt");
        storage.newFile(".hidden.db");
        RecyclerView list = list(start(true));
        assertEquals(2, list.getAdapter().getItemCount());
        // The test does not fix the order of the two rows. Each row is matched by name and then
        // its icon is checked: the folder icon for sub and the database icon for a.db.
        for (int i = 0; i < 2; i++) {
            View row = Screens.row(list, i);
            boolean folder = Screens.name(row).equals("sub");
            assertTrue(folder || Screens.name(row).equals("a.db"));
            assertEquals(folder ? R.drawable.ui_folder : R.drawable.ui_database,
                    shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void withoutPermissionAsksAndListsNothing() throws Exception {
        storage.newFile("a.db");
        MainActivity activity = start(false);
        // Without the grant, setup asks for the write permission and never sets an adapter.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void folderListsWithBackEntryThatReturnsToParent() throws Exception {
        new File(storage.newFolder("sub"), "in.db").createNewFile();
        MainActivity activity = start(true);
        String back = activity.getString(R.string.back);
        Screens.tap(list(activity), "sub");
        // Inside a folder the back entry is listed first, followed by the folder's contents.
        assertEquals(Arrays.asList(back, "in.db"), Screens.names(list(activity)));
        Screens.tap(list(activity), back);
        assertEquals(Arrays.asList("sub"), Screens.names(list(activity)));
    }

    @Test
    public void unreadableFolderListsOnlyBackEntry() throws Exception {
        // A folder whose contents cannot be read still lists the back entry, so the user can leave
        // it.
        storage.newFolder("locked").setReadable(false);
        MainActivity activity = start(true);
        Screens.tap(list(activity), "locked");
        assertEquals(Arrays.asList(activity.getString(R.string.back)), Screens.names(list(activity)));
    }

    @Test
    public void databaseRowOpensDataActivityWithFullPath() throws Exception {
        File file = new File(storage.newFolder("sub"), "in.db");
        file.createNewFile();
        MainActivity activity = start(true);
        Screens.tap(list(activity), "sub");
        Screens.tap(list(activity), "in.db");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), intent.getComponent().getClassName());
        // The extra holds the full path including the folder, not only the file name.
        assertEquals(file.getPath(), intent.getStringExtra("file"));
    }

    @Test
    public void carouselTapOpensLinkOfThePageShown() {
        MainActivity activity = start(true);
        ViewPager pages = activity.findViewById(R.id.carouselView);
        int[] images = {R.drawable.ui_bg01, R.drawable.ui_bg02, R.drawable.ui_bg03, R.drawable.ui_bg04};
        for (int page = 0; page < 4; page++) {
            pages.setCurrentItem(page, false);
            // Lets queued main-looper work run for three seconds before the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The pager keeps neighbouring pages as children too, so the page's image is found by
            // its drawable resource rather than by child index.
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView image = (ImageView) pages.getChildAt(i);
                if (shadowOf(image.getDrawable()).getCreatedFromResId() == images[page]) {
                    image.performClick();
                }
            }
            // Page n, counting from 0, opens the link numbered n + 1.
            assertEquals("http://links.example/app" + (page + 1), opened(activity));
        }
        // The separate iv_klik view opens the first page's link.
        activity.findViewById(R.id.iv_klik).performClick();
        assertEquals("http://links.example/app1", opened(activity));
    }

    @Test
    public void backLeavesOnlyOnSecondPressWithinThreeSeconds() {
        MainActivity activity = start(true);
        // Trace: press 0 shows the toast, then three seconds pass. Press 1 shows the toast again
        // because that time is up. Press 2 follows at once and exits.
        for (int press = 0; press < 2; press++) {
            ShadowToast.reset();
            activity.onBackPressed();
            assertEquals(activity.getString(R.string.once_again), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(press == 0 ? 3 : 0));
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Exiting also starts a home-category intent besides finishing the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

}
