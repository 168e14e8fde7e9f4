/*
 * Lists traffic cameras with three row kinds, chosen by position and content. Row 0 is always the
 * detail card, null entries become small banner rows, and every other entry becomes a camera row.
 * Each kind has its own layout and holder, and binding passes the entry plus the list size to the
 * camera holders. Rows come from camItems, which setData replaces wholesale, and the detail
 * holder's event subscription is disposed when that row is recycled.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders.AddViewHolder;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders.TrafficCamsItemHolder;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders.VideoDetailsItemsHolder;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import java.util.ArrayList;
import java.util.List;

public class TrafficCamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_VIDEO_LIST = 1;
    private static final int ITEM_TYPE_VIDEO_DETAIL = 0;
    /**
     * Held by reference, not copied. The entry at index 0 must be a non-null model because the
     * detail row reads its fields.
     */
    public List<MyModel> camItems = new ArrayList<>();
    private static final int ITEM_TYPE_AD = 2;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so it gets the detail card whatever its entry is.
        if (position == 0) {
            return ITEM_TYPE_VIDEO_DETAIL;
        } else {
            if (camItems.get(position) == null) {
                return ITEM_TYPE_AD;
            } else {
                return ITEM_TYPE_VIDEO_LIST;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each type of getItemViewType gets its layout; any other type returns null.
        switch (viewType) {
            case ITEM_TYPE_VIDEO_DETAIL:
                View detailView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_video_details_view, viewGroup, false);
                return new VideoDetailsItemsHolder(detailView);
            case ITEM_TYPE_VIDEO_LIST:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_cams_list_view, viewGroup, false);
                return new TrafficCamsItemHolder(view);
            case ITEM_TYPE_AD:
                View addView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_small_banner_view, viewGroup, false);
                return new AddViewHolder(addView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Total number of entries, ad slots included, passed along to both camera holders.
        int itemCount = camItems.size();
        switch (getItemViewType(position)) {
            case ITEM_TYPE_VIDEO_DETAIL:
                VideoDetailsItemsHolder holder = (VideoDetailsItemsHolder) viewHolder;
                holder.onBindData(camItems.get(position), position, itemCount);
                break;
            case ITEM_TYPE_VIDEO_LIST:
                TrafficCamsItemHolder trafficCamsItemHolder = (TrafficCamsItemHolder) viewHolder;
                trafficCamsItemHolder.onBindData(camItems.get(position), position, itemCount);
                break;
            case ITEM_TYPE_AD:
                AddViewHolder addViewHolder = (AddViewHolder) viewHolder;
                addViewHolder.onShowAd(position);
                break;
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Only detail holders keep an event-bus subscription, so only they are disposed here.
        if (viewHolder instanceof VideoDetailsItemsHolder) {
            ((VideoDetailsItemsHolder) viewHolder).disposable.dispose();
        }
    }

    @Override
    public int getItemCount() {
        if (camItems != null)
            return camItems.size();
        else
            return 0;
    }

    public void setData(List<MyModel> data) {
        // The given list becomes the adapter's own, so later changes to it show on the next bind;
        // notifyDataSetChanged rebinds every row.
        camItems = data;
        notifyDataSetChanged();
    }
}
