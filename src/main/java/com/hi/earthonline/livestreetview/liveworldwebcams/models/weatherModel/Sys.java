package com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel;

/**
 * Sunrise and sunset, in epoch seconds.
 */
public class Sys {
    /**
     * Multiply by 1000 for milliseconds: 1600000000 s becomes 1600000000000 ms. A missing value is
     * null.
     */
    private Long sunrise;
    private Long sunset;

    public Long getSunrise() {
        return sunrise;
    }

    public Long getSunset() {
        return sunset;
    }
}
