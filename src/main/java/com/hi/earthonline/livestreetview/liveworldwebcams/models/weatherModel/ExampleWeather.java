package com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel;

import java.util.List;

/**
 * The weather service's current-weather answer for one city; only the parts the screen shows.
 */
public class ExampleWeather {
    private Main main;
    private Sys sys;
    private Wind wind;
    /**
     * A list, because the answer can carry more than one condition.
     */
    private List<Weather> weather;
    /**
     * The time of the reading, in epoch seconds.
     */
    private Long dt;

    public Main getMain() {
        return main;
    }

    public Sys getSys() {
        return sys;
    }

    public Wind getWind() {
        return wind;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Long getDt() {
        return dt;
    }
}
