/*
 * Builds a CREATE TABLE statement from the two text fields, runs it on the database file
 * DataActivity has open, then has DataActivity reload its table list and closes. The toolbar shows
 * the "file" extra, which is the name only. The save handler checks the name first and opens the
 * file read-write for that one statement. It refreshes and finishes only on success; an
 * SQLException's message goes to a red snackbar and the screen stays, so the user can correct the
 * input.
 */
package com.fenremex.sqlitedocumentation;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenremex.sqlitedocumentation.utils.SnackBarTampil;

/**
 * Adds a table to the file that DataActivity shows. The "file" extra holds only the file's name,
 * so the file itself is found through DataActivity.dataActivity.getDbPath().
 */
public class TambahDataActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvToolbar;
    private EditText etNamaTabel;
    private EditText etKolom;
    private Button btnSimpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_data);

        initials();

        terimaData();

        klik();
    }

    @Override
    public void initials() {
        ivBack = findViewById(R.id.iv_back);
        tvToolbar = findViewById(R.id.tv_toolbar);
        etNamaTabel = findViewById(R.id.et_nama_tabel);
        etKolom = findViewById(R.id.et_kolom);
        btnSimpan = findViewById(R.id.btn_simpan);
    }

    @Override
    public void terimaData() {
        tvToolbar.setText(getIntent().getStringExtra("file"));
    }

    @Override
    public void klik() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String namaTabel = etNamaTabel.getText().toString().trim();
                // The name is trimmed first, so " " counts as empty and no SQL runs.
                if (namaTabel.isEmpty()) {
                    tampil(v, getString(R.string.nama_tabel_kosong));
                    return;
                }
                // The name is quoted as an identifier; the columns are the user's own SQL.
                String sql = "CREATE TABLE \"" + namaTabel.replace("\"", "\"\"") + "\" ("
                        + etKolom.getText().toString() + ")";
                // Example: name a"b with columns id INTEGER gives CREATE TABLE "a""b" (id
                // INTEGER). try-with-resources closes the database whether execSQL succeeds or
                // throws.
                try (SQLiteDatabase database = SQLiteDatabase.openDatabase(
                        DataActivity.dataActivity.getDbPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                    database.execSQL(sql);
                } catch (SQLException e) {
                    tampil(v, e.getMessage());
                    return;
                }
                // Reached only when execSQL succeeded and the try block has already closed the
                // database.
                DataActivity.dataActivity.refreshList();
                finish();
            }
        });
    }

    /**
     * Every message on this screen uses the red background with text in the icons colour.
     */
    private void tampil(View view, String message) {
        new SnackBarTampil().tampil(view, message,
                getResources().getColor(R.color.red),
                getResources().getColor(R.color.icons));
    }

}
