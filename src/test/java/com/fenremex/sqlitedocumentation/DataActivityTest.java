/*
 * Robolectric tests for the table list screen and the add-table screen, run against real SQLite
 * files in a temporary folder. Each test creates a file with database, opens DataActivity on its
 * full path and waits for the list to load. add follows the same intent the add button sends.
 * tables checks sqlite_master directly, so a test can tell what was written to the file apart from
 * what the screen shows.
 */
package com.fenremex.sqlitedocumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File database(String path, String... tables) {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        // Each named table gets a single id column; with no names the file has no tables, which
        // fileWithoutTablesShowsEmptyView relies on.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : tables) {
            database.execSQL("CREATE TABLE " + table + " (id INTEGER)");
        }
        database.close();
        return file;
    }

    private static long tables(File file, String name) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Counts sqlite_master rows with this name: 1 when the table exists, 0 otherwise.
        long count = DatabaseUtils.queryNumEntries(database, "sqlite_master", "name = ?", new String[]{name});
        database.close();
        return count;
    }

    private static DataActivity open(File file) throws InterruptedException {
        Intent intent = new Intent().putExtra("file", file.getPath());
        DataActivity activity = Robolectric.buildActivity(DataActivity.class, intent).setup().get();
        // The list loads in the background, so assertions on it must wait until loading ends.
        Screens.waitForList(activity);
        return activity;
    }

    /** Taps fab_add and starts the add screen from the intent it sends, as the app does. */
    private static TambahDataActivity add(DataActivity activity) {
        activity.findViewById(R.id.fab_add).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(TambahDataActivity.class, intent).setup().get();
    }

    private static void save(TambahDataActivity add, String name, String columns) {
        ((EditText) add.findViewById(R.id.et_nama_tabel)).setText(name);
        ((EditText) add.findViewById(R.id.et_kolom)).setText(columns);
        add.findViewById(R.id.btn_simpan).performClick();
    }

    @Test
    public void listsTheTablesOfTheFileTapped() throws Exception {
        // A second shop.db sits in another folder, so listing only items and orders shows the full
        // path from the extra was used, not the bare name.
        database("a/shop.db", "other");
        DataActivity activity = open(database("b/shop.db", "items", "orders"));
        // The toolbar shows only the file name even though the extra holds the full path.
        assertEquals("shop.db", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(Arrays.asList("items", "orders"), Screens.names(activity.findViewById(R.id.rv_data)));
        // DataAdapter attaches a click listener only on MainActivity, so table rows cannot be
        // tapped here.
        assertFalse(Screens.row(activity.findViewById(R.id.rv_data), 0).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.ll_progress).isShown());
        assertFalse(activity.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void fileWithoutTablesShowsEmptyView() throws Exception {
        assertTrue(open(database("empty.db")).findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void addedTableIsCreatedInTheFileAndListed() throws Exception {
        File file = database("b/shop.db", "items");
        DataActivity activity = open(file);
        TambahDataActivity add = add(activity);
        assertEquals("shop.db", ((TextView) add.findViewById(R.id.tv_toolbar)).getText().toString());
        // The columns text is passed through as SQL, so the primary key and the text column are
        // created as typed.
        save(add, "notes", "id INTEGER PRIMARY KEY, body TEXT");
        assertTrue(add.isFinishing());
        assertEquals(1, tables(file, "notes"));
        // refreshList reloads in the background as well, so the test waits again before reading
        // the rows.
        Screens.waitForList(activity);
        assertEquals(Arrays.asList("items", "notes"), Screens.names(activity.findViewById(R.id.rv_data)));
    }

    @Test
    public void emptyNameAndSqlErrorsShowTheirMessage() throws Exception {
        File file = database("shop.db", "items");
        TambahDataActivity add = add(open(file));
        // " " trims to empty, so the empty-name message shows and no SQL runs.
        save(add, " ", "id INTEGER");
        assertEquals(add.getString(R.string.nama_tabel_kosong), Screens.snackbar(add).getText().toString());
        // Creating items a second time makes SQLite throw; its message is shown and the screen
        // stays open.
        save(add, "items", "id INTEGER");
        assertTrue(Screens.snackbar(add).getText().toString().contains("already exists"));
        assertFalse(add.isFinishing());
        // Confirms the blank name never reached the file as a table.
        assertEquals(0, tables(file, " "));
    }

    @Test
    public void backFinishesBothScreens() throws Exception {
        DataActivity activity = open(database("shop.db"));
        TambahDataActivity add = add(activity);
        add.findViewById(R.id.iv_back).performClick();
        assertTrue(add.isFinishing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

}
