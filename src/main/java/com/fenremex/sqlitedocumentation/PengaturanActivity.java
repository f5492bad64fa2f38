/*
 * Settings screen that follows the same order as the other BaseActivity screens: setContentView,
 * then initials finds the back icon and the contact text, then klik attaches their listeners. Back
 * finishes this screen. The contact text starts HubungiActivity on top of it, so returning from
 * there lands here again.
 */
package com.fenremex.sqlitedocumentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Settings screen, started by MainActivity's setting icon. Its contact entry opens HubungiActivity.
 */
public class PengaturanActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvHubungi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaturan);

        initials();

        terimaData();

        klik();
    }

    @Override
    public void initials() {
        ivBack = findViewById(R.id.iv_back);
        tvHubungi = findViewById(R.id.tv_hubungi);
    }

    @Override
    public void terimaData() {

    }

    @Override
    public void klik() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvHubungi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent built from this activity's context; no extras are passed along.
                startActivity(new Intent(PengaturanActivity.this, HubungiActivity.class));
            }
        });
    }

}
