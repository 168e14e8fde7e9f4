/*
 * Binds the detail card of the traffic list and relays its buttons as events. The location,
 * weather and full screen areas each post an event carrying the row position and the card view.
 * While bound, the holder listens on the same event bus and hides its loading indicator when a
 * MediaPlayerEvent arrives. The subscription is replaced on every bind and kept in the public
 * disposable, so the adapter can end it on recycle.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.FullScreenEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.LocationScreenEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.MediaPlayerEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.RXEventBusUtils;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.WeatherScreenEvent;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class VideoDetailsItemsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.city_location)
    TextView tvCityLocation;
    @BindView(R.id.tv_city_country)
    TextView tvCityCountry;
    @BindView(R.id.tv_flag_country)
    TextView tvCountry;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.progress_loader)
    AVLoadingIndicatorView indicatorView;

    /**
     * Set by onBindData and sent with every click event; it stays 0 until the first bind.
     */
    int pos;
    MyModel myModel;
    /**
     * Null until the first bind; each bind replaces it.
     */
    public Disposable disposable;

    @OnClick(R.id.layout_location)
    public void onClickLocation() {
        RXEventBusUtils.getInstance().postEvent(new LocationScreenEvent(pos,itemView));

    }

    @OnClick(R.id.layout_weather)
    public void onClickWeather() {
        RXEventBusUtils.getInstance().postEvent(new WeatherScreenEvent(pos,itemView));
    }

    @OnClick(R.id.layout_full_screen)
    public void onClickFullScreen() {
        RXEventBusUtils.getInstance().postEvent(new FullScreenEvent(pos,itemView));
    }

    public VideoDetailsItemsHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Selected text views can run a marquee when their layout asks for one.
        tvCityLocation.setSelected(true);
        tvCityCountry.setSelected(true);
    }

    private void onReceiveEvent(Object obj) {
        // Every other event type is ignored; the indicator is shown again only by a bind with a
        // different model.
        if (obj instanceof MediaPlayerEvent) {
            indicatorView.hide();
        }
    }
    public void onBindData(MyModel myModel, int pos, int maxCount) {
        // The subscription is renewed on every bind, and the old one is disposed first so
        // rebinding does not stack handlers. TrafficCamsAdapter disposes the last one when the
        // holder is recycled.
        initializeEvent();
        // A new camera's stream loads anew, so its loader shows until the player is ready.
        if (myModel != this.myModel) {
            indicatorView.show();
        }
        // Stored after the comparison above, so the next bind compares against this model. The
        // check is by reference, so an equal but separate object still counts as new.
        this.myModel = myModel;
        this.pos = pos;
        // Example: city Rome and name Harbor give Rome - Harbor.
        tvCityLocation.setText(myModel.getCity() + " - " + myModel.getName());
        tvCityCountry.setText(myModel.getCity() + ", " + myModel.getCountry());
        Glide.with(itemView.getContext()).load(myModel.getFlag()).into(ivFlag);
        tvCountry.setText(myModel.getCountry());
    }

    private void initializeEvent() {
        if (disposable != null) {
            disposable.dispose();
        }
        // The handler receives whatever the subject emits and filters it by type in
        // onReceiveEvent.
        disposable = RXEventBusUtils.getInstance().getSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> onReceiveEvent(obj));
    }
}
