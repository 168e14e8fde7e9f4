package com.hi.earthonline.livestreetview.liveworldwebcams.listeners;

/**
 * Told when the list starts loading its next page.
 */
public interface ProgressLoadListener {
    /**
     * Runs as the next page's load starts, before its rows arrive.
     */
    void onProgressLoad();
}
