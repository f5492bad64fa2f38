/*
 * Opens one SQLite file chosen on another screen and lists its tables. onCreate starts the banner
 * ad, then calls initials, terimaData and klik in that order; initials must come first because
 * terimaData writes the toolbar title and refreshList configures the RecyclerView that initials
 * looks up. terimaData reads the full path from the "file" extra, keeps a read-write connection
 * open for the activity's lifetime, and hands a cursor over the table names to RefreshListData.
 * onDestroy closes that connection and may clear the static dataActivity reference.
 */
package com.fenremex.sqlitedocumentation;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenremex.sqlitedocumentation.database.DBHelper;
import com.fenremex.sqlitedocumentation.model.Cell;
import com.fenremex.sqlitedocumentation.service.RefreshListData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataActivity extends BaseActivity {

    private TextView tvToolbar;
    private ImageView ivBack;
    private Toolbar toolbar;

    /**
     * Holds only the last path segment, while dbPath holds the full path; each is passed to
     * different consumers below.
     */
    private String mFileName;
    private SQLiteDatabase mDatabase;
    private String dbPath;
    /**
     * Member variable untuk menyimpan statement yang sudah dilakukan
     */
    private List<String> mUndoList = new ArrayList<>();
    private List<String> mRedoList = new ArrayList<>();
    private List<Cell> mUndoVList = new ArrayList<>();
    private List<Cell> mRedoVList = new ArrayList<>();

    /**
     * RecyclerView
     */
    private LinearLayout llEmpty;
    private LinearLayout llProgress;
    private RecyclerView rvData;
    private FloatingActionButton fabAdd;

    /**
     * @return intent extra database path
     */
    public String getDbPath() {
        return dbPath;
    }

    /**
     * @return nama file
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * Set in onCreate, so it refers to the most recently created instance, until that finishes.
     */
    public static DataActivity dataActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        dataActivity = this;
        // Init AdMob
        MobileAds.initialize(this, getResources().getString(R.string.id_app_admob));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        initials();

        terimaData();

        klik();

    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in terimaData, which stays open for the whole life of the
        // screen.
        mDatabase.close();
        // Cleared only when the field still points at this instance and the activity is really
        // finishing, so a destroy for a configuration change, or an older instance finishing after
        // a newer one started, leaves the newer reference in place.
        if (dataActivity == this && isFinishing()) {
            dataActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initials() {

        ivBack = findViewById(R.id.iv_back);
        tvToolbar = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        llProgress = findViewById(R.id.ll_progress);
        llEmpty = findViewById(R.id.ll_empty);
        rvData = findViewById(R.id.rv_data);
        fabAdd = findViewById(R.id.fab_add);

    }

    @Override
    public void terimaData() {
        // The "file" extra must carry a full path; MainActivity.klikList supplies File.getPath()
        // of the tapped entry. getExtras returns null when the intent has no extras, so this
        // screen must be started with one.
        Bundle bundle = getIntent().getExtras();
        dbPath = bundle.getString("file");

        File database = new File(dbPath);
        // Opened read-write with no cursor factory; if the file cannot be opened this throws and
        // onCreate does not complete.
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READWRITE);

        // The file name with its extension, e.g. "/sdcard/shop.db" gives "shop.db".
        mFileName = database.getName();
        tvToolbar.setText(mFileName);

        // memanggil data dari sqlite database
        refreshList();

    }

    @Override
    public void klik() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DataActivity.this, TambahDataActivity.class);

                Bundle bundle = new Bundle();
                // Only the bare file name is passed on under the "file" key, not the full path
                // this screen itself received.
                bundle.putString("file", mFileName);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Public, so it can be called again to rebuild the table list; each call creates a new
     * DBHelper, sets a new layout manager and starts a fresh RefreshListData.
     */
    public void refreshList() {

        // Insialisasi Database Helper
        DBHelper myDbHelper = new DBHelper(this, mFileName);
        try {
            myDbHelper.setDB_PATH(dbPath);
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            // Error is unchecked, so a failing helper ends start-up with a crash instead of
            // showing an empty list.
            throw new Error("Unable to create database");
        }

        // Returns the names of every table in the file. The cursor is handed on while still open.
        Cursor c = myDbHelper.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type ='table';", null);

        // Init LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // A vertical, non-reversed layout manager is set before the task that receives rvData is
        // started.
        rvData.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // layout pass on each change.
        rvData.setHasFixedSize(true);

        // Refresh data
        new RefreshListData(this, llEmpty, llProgress, rvData, c, mFileName).execute();

    }

}
