/*
 * Holds the row for a small banner ad and looks up its ad container once when the row is created;
 * the adapter calls onShowAd with the row position on each bind.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.earthonline.livestreetview.liveworldwebcams.R;

public class AddViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout adContainer;

    public AddViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.layout_ad_container_preview_list);
    }

    public void onShowAd(int pos) {
    }

}
