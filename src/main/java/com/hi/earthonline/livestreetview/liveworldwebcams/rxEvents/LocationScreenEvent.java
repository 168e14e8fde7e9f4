package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

import android.view.View;

/**
 * The header's location button was tapped: open the camera's place in a maps app.
 */
public class LocationScreenEvent {
    /**
     * There are no getters. The preview uses its own current camera, not these fields.
     */
    private final int pos;
    private final View itemView;

    public LocationScreenEvent(int pos, View itemView) {
        this.pos = pos;
        this.itemView = itemView;
    }
}
