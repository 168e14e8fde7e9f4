/*
 * Wind speed from the weather answer, null when the answer omits it.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel;

public class Wind {
    private Double speed;

    public Double getSpeed() {
        return speed;
    }
}
