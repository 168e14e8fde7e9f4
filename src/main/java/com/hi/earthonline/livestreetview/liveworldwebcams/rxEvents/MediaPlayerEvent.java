package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

/**
 * The preview's player is prepared and playing: the header's loader hides.
 */
public class MediaPlayerEvent {
}
