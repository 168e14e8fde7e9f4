/*
 * Binds one card of the camera list, which shows either a native ad or a camera with its names,
 * flag and thumbnail. onBindData picks the branch by whether the model carries an ad. The camera
 * branch clears the ad layout, fills the texts and hands both images to Glide. The thumbnail load
 * reports back through a listener that toggles the progress bar container.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

public class CamsViewHolder extends RecyclerView.ViewHolder {
    /**
     * tvCamName is public because CamerasAdapter passes it to its click listener.
     */
    public TextView tvCamName, tvCityCountry;
    public RelativeLayout camItem;
    /**
     * The adapter sets the row's click handler on this view.
     */
    public View emptyView;
    ImageView ivFlag;
    ImageView videoThumbNail;
    ProgressBar progressBarContainer;
    MyModel myModel;
    int pos;
    FrameLayout adLayout;
    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private static final String RECT_AD_POSITION_KEY ="rect_ad_position" ;

    public CamsViewHolder(@NonNull View itemView) {
        super(itemView);
        videoThumbNail = itemView.findViewById(R.id.webview_container);
        tvCamName = itemView.findViewById(R.id.tv_cam_name);
        tvCityCountry = itemView.findViewById(R.id.tv_cam_country_city);
        ivFlag = itemView.findViewById(R.id.iv_flag);
        camItem = itemView.findViewById(R.id.cam_item);
        emptyView = itemView.findViewById(R.id.empty_view);
        progressBarContainer =  itemView.findViewById(R.id.progress_bar_container);
        adLayout=itemView.findViewById(R.id.admob_native_cams);
    }

    public void onBindData(Activity mActivity, MyModel myData, int position) {

        // Ad entries are rendered into adLayout using the ad_unified_cams layout.
        if (myData.getNativeAd() != null) {
            myData.getNativeAd().populate(itemView.getContext(), R.layout.ad_unified_cams, adLayout);

        } else {
            // Emptying adLayout keeps an ad from a previous bind out of a recycled camera card.
            adLayout.removeAllViews();
            myModel = myData;
            pos = position;
            // Example: city Rome and name Harbor give Rome-Harbor; with country Italy the second
            // line reads Rome,Italy.
            tvCamName.setText(myData.getCity() + "-" + myData.getName());
            tvCityCountry.setText(myData.getCity() + "," + myData.getCountry());
            Glide.with(itemView.getContext()).load(myData.getFlag()).into(ivFlag);
            initThumbNail(itemView.getContext(), myData.getThumbnail());

        }
    }

    private void initThumbNail(Context context, String url) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load shows the progress bar container, and returning false lets
                        // Glide apply its usual failure handling to the image view.
                        progressBarContainer.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into videoThumbNail.
                        progressBarContainer.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(videoThumbNail);

    }



}
