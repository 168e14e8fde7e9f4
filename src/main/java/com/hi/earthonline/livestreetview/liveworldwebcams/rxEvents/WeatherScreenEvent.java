package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

import android.view.View;

/**
 * The header's weather button was tapped: open the weather of the camera's place.
 */
public class WeatherScreenEvent {
    private final int pos;
    private final View itemView;

    public WeatherScreenEvent(int pos, View itemView) {
        this.pos = pos;
        this.itemView = itemView;
    }
}
