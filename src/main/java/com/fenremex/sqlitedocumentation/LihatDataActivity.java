/*
 * Shows the view-data layout and wires its one control: the back icon finishes the activity.
 * onCreate inflates the layout before initials looks the views up, and only then do terimaData and
 * klik run, so klik finds ivBack already set.
 */
package com.fenremex.sqlitedocumentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * View-data screen, started by MainActivity's add button: a toolbar whose back icon closes it.
 */
public class LihatDataActivity extends BaseActivity {

    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lihat_data);

        initials();

        terimaData();

        klik();
    }

    @Override
    public void initials() {
        ivBack = findViewById(R.id.iv_back);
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
    }

}
