/*
 * Binds DataModel rows from the list passed in to item_data views; getItemCount reads that same
 * list. Click handling depends on the context. Only when the context is a MainActivity does each
 * row forward taps to MainActivity.mainActivity. On any other screen the rows get no click
 * listener.
 */
package com.fenremex.sqlitedocumentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.sqlitedocumentation.MainActivity;
import com.fenremex.sqlitedocumentation.R;
import com.fenremex.sqlitedocumentation.model.DataModel;

import java.util.ArrayList;

/**
 * Shows each DataModel as its icon and name. On MainActivity a tap on row i calls klikList(i).
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DataModel> list;

    public DataAdapter(Context context, ArrayList<DataModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.ivIcon.setImageResource(list.get(position).getIcon());
        holder.tvFile.setText(list.get(position).getFile());
        if (context instanceof MainActivity) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not captured at bind time, so a
                    // row that has moved since binding reports its current index.
                    MainActivity.mainActivity.klikList(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the icon and name views so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvFile;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvFile = itemView.findViewById(R.id.tv_file);
        }

    }

}
