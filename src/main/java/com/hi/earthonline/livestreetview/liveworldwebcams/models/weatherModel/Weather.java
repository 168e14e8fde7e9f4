package com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel;

/**
 * One weather condition: its code (2xx thunderstorm, 3xx drizzle, 5xx rain, 6xx snow, 7xx mist,
 * 800 clear, 80x clouds) and its text.
 */
public class Weather {
    /**
     * The group is id / 100. For example, 501 / 100 = 5, which is rain. Only 800 itself is clear.
     */
    private Integer id;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
