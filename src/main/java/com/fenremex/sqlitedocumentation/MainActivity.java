/*
 * A file browser over external storage that lists folders and .db files and opens a tapped
 * database in DataActivity. onCreate sets up banner and interstitial ads and a Firebase Analytics
 * event, then runs initials, terimaData and klik. terimaData builds the native ad, the button
 * animation and the image carousel, and lists files only when the write permission check passes.
 * Browsing state lives in path, pathSegments and firstLvl, which klikList changes and loadFileList
 * reads to rebuild the adapter. onBackPressed needs two presses within three seconds to leave.
 */
package com.fenremex.sqlitedocumentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;
import com.fenremex.sqlitedocumentation.adapter.DataAdapter;
import com.fenremex.sqlitedocumentation.model.DataModel;
import com.fenremex.sqlitedocumentation.utils.GetPermission;
import com.fenremex.sqlitedocumentation.utils.NativeAdsBuat;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class MainActivity extends BaseActivity {

    /**
     * Set to the most recently created instance in onCreate; this class does not clear it.
     */
    public static MainActivity mainActivity;

    private ImageView ivSetting;
    private LinearLayout ivHome;
    private ImageView ivKlik;
    private FloatingActionButton fabAdd;

    private CarouselView carouselview;
    private CardView cvCarousel;

    // Loading bar processing
    private LinearLayout llProgress;
    private LinearLayout llEmpty;

    private Animation btnAnim;

    private InterstitialAd mInterstitialAd;
    /**
     * 0 means no pending back press; the first press sets it to 1 and a delayed task resets it to
     * 0 three seconds later.
     */
    private int backPressCount = 0;

    /**
     * RecyclerView Manager
     */
    private DataAdapter adapter;
    /**
     * Rows shown by the adapter; it stays null until the permission check in terimaData passes,
     * after which loadFileList replaces it on each reload.
     */
    private ArrayList<DataModel> list;

    /**
     * One drawable per carousel page; the page count is taken from this array's length, giving
     * four pages.
     */
    private int[] sampleImages = {R.drawable.ui_bg01, R.drawable.ui_bg02, R.drawable.ui_bg03, R.drawable.ui_bg04};

    private RecyclerView lvTimetable;
    private FrameLayout flAdplaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainActivity = this;

        // Admob Banner
        MobileAds.initialize(this, getString(R.string.id_app_admob));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Admob Interstitial
        // Init Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_admob));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // FireBase
        FirebaseApp.initializeApp(this);

        // Logs one SELECT_CONTENT event per onCreate with a fixed item id, name and content type.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Ac1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainTimetable");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        initials();

        terimaData();

        klik();

    }

    @Override
    public void initials() {

        carouselview = findViewById(R.id.carouselView);
        ivSetting = findViewById(R.id.iv_setting);
        cvCarousel = findViewById(R.id.cv_carousel);
        ivHome = findViewById(R.id.iv_home);
        ivKlik = findViewById(R.id.iv_klik);
        llProgress = findViewById(R.id.ll_progress);
        llEmpty = findViewById(R.id.ll_empty);
        lvTimetable = findViewById(R.id.lv_timetable);
        fabAdd = findViewById(R.id.fab_add);

        flAdplaceholder = findViewById(R.id.fl_adplaceholder);

    }

    @Override
    public void terimaData() {

        // Init Native Ads
        NativeAdsBuat nativeAdsBuat = new NativeAdsBuat(this, flAdplaceholder);
        nativeAdsBuat.refreshAd();


        // Init animation button
        btnAnim = AnimationUtils.loadAnimation(this, R.anim.button_scale);
        // With repeat count 1 and REVERSE mode the 100 ms scale plays forward once and back once,
        // about 200 ms in total.
        btnAnim.setRepeatCount(1);
        btnAnim.setRepeatMode(Animation.REVERSE);
        btnAnim.setDuration(100);

        carouselview.setPageCount(sampleImages.length);
        carouselview.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, final ImageView imageView) {
                // Each page first shows the first image and swaps in its own image three seconds
                // later through a Handler on the main thread, so page 0 shows the same image
                // throughout.
                imageView.setImageResource(sampleImages[0]);
                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    public void run() {
                        imageView.setImageResource(sampleImages[position]);
                    }
                };
                handler.postDelayed(runnable, 3 * 1000);
            }
        });

        fabAdd.setVisibility(View.GONE);

        // Get List Data TimeTable from Database
        if (new GetPermission(MainActivity.this, "write").checkPermission()) {
            list = new ArrayList<>();

            // ListView Init
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            lvTimetable.setLayoutManager(layoutManager);
            lvTimetable.setHasFixedSize(true);

            // Execute Show the List
            loadFileList();

        }

    }

    @Override
    public void klik() {

        carouselview.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {

                // The page is read from the carousel rather than the position argument; pages 0 to
                // 3 each open a fixed web address with ACTION_VIEW, and any other index does
                // nothing.
                int slideIndicator = carouselview.getCurrentItem();
                switch (slideIndicator) {
                    case 0: {
                        Uri uri = Uri.parse("http://links.example/app1");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    break;

                    case 1: {
                        Uri uri = Uri.parse("http://links.example/app2");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    break;

                    case 2: {
                        Uri uri = Uri.parse("http://links.example/app3");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    break;

                    case 3: {
                        Uri uri = Uri.parse("http://links.example/app4");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                    break;

                }

            }
        });

        ivKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://links.example/app1");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, PengaturanActivity.class);
                startActivity(intent);

            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LihatDataActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Untuk menampilkan data pada recyclerview item dimana item itu sebagai dialog database save
     *
     * @param nomor to detect what item what database
     */
    private static final int DIALOG_LOAD_FILE = 1000;
    /**
     * Name of the last tapped row; it is resolved against path, the folder currently shown.
     */
    private String chosenFile;
    private static final String TAG = "F_PATH";
    private ArrayList<String> pathSegments = new ArrayList<>();
    /**
     * True while at the starting folder; loadFileList prepends a back row only when it is false.
     */
    private Boolean firstLvl = true;
    /**
     * Starts at the external storage root; klikList moves it down into folders and back up.
     */
    private File path = new File(Environment.getExternalStorageDirectory() + "");

    /**
     * nomor indexes into list, so it must match a row of the list the adapter currently shows. A
     * folder is entered, a file is opened, and the back row goes up one level. Example: at
     * /storage/emulated/0 tapping Music sets path to /storage/emulated/0/Music, pathSegments to
     * [Music], and reloads with a back row on top.
     */
    public void klikList(int nomor) {
        chosenFile = list.get(nomor).getFile();
        File sel = new File(path + "/" + chosenFile);
        if (sel.isDirectory()) {
            firstLvl = false;
            // Menambahkan string folder yang terpilih pada array path segment
            pathSegments.add(chosenFile);
            // mengedit string yang sebelumnya
            // mengecek direktori lain didalam sdcard
            list.clear();
            // The joined path becomes the new current folder before the reload reads it.
            path = new File(sel + "");
            loadFileList();
        } else if (sel.isFile()) {
            Intent intent = new Intent(MainActivity.this, DataActivity.class);

            Bundle bundle = new Bundle();
            // The full path is sent because DataActivity opens the file from it directly.
            bundle.putString("file", sel.getPath());

            intent.putExtras(bundle);
            startActivity(intent);
        }
        // menghapus item terakhir
        if (chosenFile.equalsIgnoreCase(getString(R.string.back)) && !sel.exists()) {
            String s = pathSegments.remove(pathSegments.size() - 1);
            // Cuts path at the last occurrence of the popped name, e.g. /storage/emulated/0/Music
            // with Music gives /storage/emulated/0/, whose trailing slash java.io.File drops.
            path = new File(path.toString().substring(0,
                    path.toString().lastIndexOf(s)));
            list.clear();
            // Once no segments remain the browser is back at the start, so the next reload omits
            // the back row.
            if (pathSegments.isEmpty()) {
                firstLvl = true;
            }
            loadFileList();
        }
    }

    /**
     * Rebuilds list from the folder in path, installs a new DataAdapter each time, and toggles the
     * empty view.
     */
    private void loadFileList() {
        try {
            // Creates the folder if missing; a SecurityException is only logged, and the exists
            // check below decides whether anything is listed.
            path.mkdirs();
        } catch (SecurityException e) {
            Log.e(TAG, "unable to write on the sd card ");
        }
        if (path.exists()) {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    File sel = new File(dir, filename);
                    String extension = FilenameUtils.getExtension(filename);
                    // Keeps entries whose extension is exactly "db" (case-sensitive, so "DB" is
                    // skipped) or that are directories, dropping hidden ones either way;
                    // getExtension returns the text after the last dot, or an empty string when
                    // there is none.
                    return (extension.equals("db") || sel.isDirectory()) && !sel.isHidden();
                }
            };

            list = new ArrayList<>();
            String[] fList = path.list(filter);
            // File.list returns null when the folder cannot be read; an empty array turns that
            // into an empty list instead of a crash in the loop.
            if (fList == null) {
                fList = new String[0];
            }
            for (int i = 0; i < fList.length; i++) {
                File sel = new File(path, fList[i]);
                if (sel.isDirectory()) {
                    list.add(new DataModel(fList[i], R.drawable.ui_folder));
                } else {
                    list.add(new DataModel(fList[i], R.drawable.ui_database));
                }
            }
            // Below the start the rows are copied into a new list with the back row at index 0, so
            // every real entry shifts down by one; klikList indexes into this shifted list.
            if (!firstLvl) {
                ArrayList<DataModel> temp = new ArrayList<>();
                temp.add(0, new DataModel(getString(R.string.back), R.drawable.ic_baseline_arrow_back_24));
                for (int j = 0; j < list.size(); j++) {
                    temp.add(j + 1, new DataModel(list.get(j).getFile(), list.get(j).getIcon()));
                }
                list = temp;
            }
        } else {
            // Here list is not rebuilt, so the adapter below receives whatever list already held,
            // which klikList has cleared when navigating.
            Log.e(TAG, "path does not exist");
        }
        adapter = new DataAdapter(MainActivity.this, list);
        lvTimetable.setAdapter(adapter);

        // The back row counts, so below the start the empty view stays hidden even when the folder
        // has no matching entries.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

    }

    @Override public void onBackPressed() {

        // The first press arms the exit; a second press before the three-second reset opens the
        // home screen and then lets the default back handling finish this activity.
        if(backPressCount == 0 ) {
            Toast.makeText(this, getResources().getString(R.string.once_again), Toast.LENGTH_SHORT).show();
            backPressCount++;

            // Init Handler
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            };
            handler.postDelayed(runnable, 3000);

        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
        }

    }

}
