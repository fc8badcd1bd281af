/*
 * Shows a growing list of NavModel entries as single-line text rows in a RecyclerView. addItems
 * appends to the backing list and redraws everything, and each bound row displays its entry's
 * name.
 */
package com.garratia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garratia.server.NavModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's drawer list: one row for each NavModel label.
 */
public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NavModel> beans = new ArrayList<>();
    Context context;

    public NavigationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without removing duplicates, so passing the same list twice shows every label twice.
     * notifyDataSetChanged rebinds all rows.
     */
    public void addItems(List<NavModel> beans) {
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The cast works because the row layout inflated below has a TextView as its root.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(beans.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
