/*
 * Contact screen that turns a typed message into an email. onCreate loads a banner ad and preloads
 * an interstitial, then calls initials, terimaData and klik; terimaData is empty because the
 * screen takes no extras. The send button builds an ACTION_SEND intent with the app name as
 * subject and the text box as body, opens a chooser, finishes the screen, and shows the
 * interstitial if it has finished loading by then.
 */
package com.fenremex.sqlitedocumentation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fenremex.sqlitedocumentation.utils.SnackBarTampil;

public class HubungiActivity extends BaseActivity {

    private Button btnsimpanlaman;
    private EditText etmessageemailct;
    private ImageView ivback;

    /**
     * Loaded once in onCreate; the send handler shows it only if isLoaded is true at tap time, so
     * a slow load means no interstitial for that send.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hubungi);

        // Init Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);

        // AdMob Banner
        MobileAds.initialize(this, getResources().getString(R.string.id_app_admob));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // AdMob Interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_admob));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        initials();

        terimaData();

        klik();
    }

    @Override
    public void initials() {

        btnsimpanlaman = findViewById(R.id.btn_simpan_laman);
        etmessageemailct = findViewById(R.id.et_messageemailct);
        ivback = findViewById(R.id.iv_back);

    }

    /**
     * Required by BaseActivity; nothing is received because this screen is started without extras.
     */
    @Override
    public void terimaData() {

    }

    @Override
    public void klik() {

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnsimpanlaman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String subject = getResources().getString(R.string.app_name);
                // The body is taken exactly as typed; an empty box still produces an email with an
                // empty body.
                String message = etmessageemailct.getText().toString();

                Log.i("Send email", "");
                String[] TO = {"support@mail.example"};
                String[] CC = {""};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);

                try {
                    // The chooser lets the user pick a mail app each time; the activity finishes
                    // right after it is started, so closing the mail app returns to the previous
                    // screen rather than this form.
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.kirim)));
                    finish();
                    Log.i("Finished Sending Email", "");
                } catch (ActivityNotFoundException e) {
                    new SnackBarTampil().tampil(getCurrentFocus(),
                            getString(R.string.not_found_email_application_installed),
                            getResources().getColor(R.color.red),
                            getResources().getColor(R.color.icons));
                }

                // AdMob Interstitial
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });

    }

}
