/*
 * Binds one traffic camera row, showing its name, place, thumbnail and flag. When the row is
 * tapped, it posts that camera on the app's event bus. The posted model is whichever one the last
 * onBindData stored.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.RXEventBusUtils;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.SelectVideoEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.utils.views.RoundRectCornerImageView;

public class TrafficCamsItemHolder extends RecyclerView.ViewHolder {
    MyModel myModel;
    @BindView(R.id.tv_label_address)
    TextView tvlocation;
    @BindView(R.id.tv_label_origin)
    TextView tvOrigin;
    @BindView(R.id.video_thumbnail)
    RoundRectCornerImageView ivThumbnail;
    @BindView(R.id.iv_flag_country)
    ImageView ivFlagCountry;
    @BindView(R.id.root_container)
    RelativeLayout rootLayout;

    @OnClick(R.id.root_container)
    public void onClickSelectVideo(View view) {
        // Posts the last bound model; before the first bind this is null.
        RXEventBusUtils.getInstance().postEvent(new SelectVideoEvent(myModel));
    }

    public TrafficCamsItemHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind fills the annotated fields and wires the click through
        // TrafficCamsItemHolder_ViewBinding, so it must run before tvOrigin is used.
        ButterKnife.bind(this, itemView);
        // A selected TextView runs its marquee when its layout asks for marquee ellipsizing, so
        // long origin texts can scroll.
        tvOrigin.setSelected(true);
    }

    /**
     * pos and maxCount are not used here.
     */
    public void onBindData(MyModel myModel, int pos, int maxCount) {
        this.myModel = myModel;
        tvlocation.setText(myModel.getName());
        // Example: city Rome and country Italy give Rome, Italy.
        tvOrigin.setText(myModel.getCity() + ", " + myModel.getCountry());
        Glide.with(itemView.getContext())
                .load(myModel.getThumbnail())
                .into(ivThumbnail);
        Glide.with(itemView.getContext())
                .load(myModel.getFlag())
                .into(ivFlagCountry);
    }
}
