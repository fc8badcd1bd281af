/*
 * Shows each game model as one tappable image, "on" or "off" according to its exploaded flag.
 * addItems appends models and redraws the list. onBindViewHolder sets the image and a click
 * listener. When the device is connected, a click flips the model's flag and swaps the image. When
 * the flag becomes true, the click hands the image, the whole list and the row position to the
 * hosting GameActivity's explodeView. When not connected, the click only shows the app's
 * not-connected dialog.
 */
package com.garratia.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garratia.R;
import com.garratia.app.GarraTiaApp;
import com.garratia.game.GameActivity;
import com.garratia.server.GameModel;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Models in display order; the flag stored here is what a recycled row shows when it is bound
     * again.
     */
    private List<GameModel> beans = new ArrayList<>();
    /**
     * Used to inflate rows and to check connectivity, and cast to GameActivity on a click that
     * turns an item on, so it must be that activity.
     */
    Context context;


    public GameAdapter(Context context) {
        this.context=context;
    }

    /**
     * Appends rather than replaces, so passing the same models twice lists them twice; the full
     * redraw rebinds every visible row.
     */
    public void addItems(List<GameModel> models) {
        beans.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans==null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Captured final so the listener toggles the model bound here, not whatever the row shows
        // later.
        final GameModel model = beans.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).img.setImageResource(model.isExploaded() ? R.drawable.on : R.drawable.off);
            ((ItemViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag only changes when connected; otherwise the model and image stay as
                    // they were.
                    if (GarraTiaApp.getInstance().hasConnectedToMobileNetworkConnection(context)) {
                        model.setExploaded(!model.isExploaded());

                        if (model.isExploaded()) {
                            ((ItemViewHolder) holder).img.setImageResource(R.drawable.on);
                        } else {
                            ((ItemViewHolder) holder).img.setImageResource(R.drawable.off);
                        }

                        // Only the off-to-on change calls explodeView; turning an item off just
                        // swaps the image. getAdapterPosition is read at click time because the
                        // bind-time position can go stale once items move.
                        if (model.isExploaded()) {
                            ((GameActivity) context).explodeView(((ItemViewHolder) holder).img, beans, holder.getAdapterPosition());
                        }
                    } else
                        GarraTiaApp.getInstance().showNotConnectedDialog(context);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.raw_game, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
