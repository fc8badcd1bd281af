/*
 * Supplies a RecyclerView with one row per dashboard model. Each row is inflated from the same
 * layout and filled with the model's name and image resource. addItems appends models and redraws
 * the list. Tapping a row hands that model's fragment to the hosting activity to load.
 */
package com.garratia.dashboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garratia.HomeActivity;
import com.garratia.R;
import com.garratia.server.DashBoradModel;

import java.util.ArrayList;
import java.util.List;

public class DashBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;

    Context context;
    List<DashBoradModel> beans;

    /**
     * Starts with an empty list, so getItemCount is 0 until addItems runs. The context is used
     * both to inflate rows and as the HomeActivity that receives clicks.
     */
    public DashBoardAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<>();


    }

    public void addItems(List<DashBoradModel> beans) {


        // Appends rather than replaces, so passing the same list twice shows each model twice.
        // notifyDataSetChanged rebinds every row, not just the new range.
        this.beans.addAll(beans);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DashBoradModel entity = beans.get(position);
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).text.setText(entity.getName());
            ((DataViewHolder) holder).imageview.setImageResource(entity.getImage());

            ((DataViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows whose model has no fragment ignore taps. The cast requires the
                    // adapter's context to be a HomeActivity, or the click throws.
                    if (entity.getFragment() != null) {
                        ((HomeActivity) context).LoadFragment(entity.getFragment());
                    }
                }
            });


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets a DataViewHolder from this layout. attachToRoot is false because
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_dashboard, parent, false);


        return new DataViewHolder(view);
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        Button btnOrderNow;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;
        TextView text;
        View view;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The root is kept so onBindViewHolder can put the click listener on the whole row.
            this.view = view;

        }
    }


}
