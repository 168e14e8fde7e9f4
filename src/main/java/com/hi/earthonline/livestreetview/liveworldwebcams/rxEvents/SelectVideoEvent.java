package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

/**
 * A camera row of the preview list was tapped: that camera becomes the one shown.
 */
public class SelectVideoEvent {
    private final MyModel myModel;

    public SelectVideoEvent(MyModel myModel) {
        // The preview makes this the shown camera and rebuilds its list around it.
        this.myModel = myModel;
    }

    public MyModel getMyModel() {
        return myModel;
    }
}
