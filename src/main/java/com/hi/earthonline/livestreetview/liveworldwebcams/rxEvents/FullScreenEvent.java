package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

import android.view.View;

/**
 * The header's full-screen button was tapped: the player fills the screen.
 */
public class FullScreenEvent {
    /**
     * There are no getters. The preview acts on the event's type alone.
     */
    private final int pos;
    private final View itemView;

    public FullScreenEvent(int pos, View itemView) {
        this.pos = pos;
        this.itemView = itemView;
    }
}
