package com.fenremex.sqlitedocumentation.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.sqlitedocumentation.R;
import com.fenremex.sqlitedocumentation.adapter.DataAdapter;
import com.fenremex.sqlitedocumentation.model.DataModel;

import java.util.ArrayList;

/**
 * Reads the table names from the cursor in the background, closes it and its database, then lists
 * them. llProgress shows meanwhile; llEmpty shows when there is no table.
 */
public class RefreshListData extends AsyncTask<Void, Void, ArrayList<DataModel>> {

    private Context context;
    private LinearLayout llEmpty;
    private LinearLayout llProgress;
    private RecyclerView recyclerView;
    private Cursor cursor;

    public RefreshListData(Context context, LinearLayout llEmpty, LinearLayout llProgress,
                           RecyclerView recyclerView, Cursor cursor, String fileName) {
        this.context = context;
        this.llEmpty = llEmpty;
        this.llProgress = llProgress;
        this.recyclerView = recyclerView;
        this.cursor = cursor;
    }

    @Override
    protected void onPreExecute() {
        llProgress.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    protected ArrayList<DataModel> doInBackground(Void... voids) {
        ArrayList<DataModel> list = new ArrayList<>();
        int name = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
            // Android adds android_metadata to a file it opens read-write, as DataActivity does;
            // it is not one of the file's own tables.
            if (!cursor.getString(name).equals("android_metadata")) {
                list.add(new DataModel(cursor.getString(name), R.drawable.ui_database));
            }
        }
        cursor.close();
        ((SQLiteCursor) cursor).getDatabase().close();
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<DataModel> list) {
        recyclerView.setAdapter(new DataAdapter(context, list));
        llProgress.setVisibility(View.GONE);
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
