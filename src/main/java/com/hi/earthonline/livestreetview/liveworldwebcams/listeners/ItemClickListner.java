package com.hi.earthonline.livestreetview.liveworldwebcams.listeners;

import android.view.View;

import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

/**
 * A tap on a camera row: its position, the view shared with the preview's transition, and the
 * camera.
 */
public interface ItemClickListner {
    void onClick(int id, View view, MyModel itemcamera);

    /**
     * The same tap, given by its position alone.
     */
    void onClick(int id);
}
