/*
 * Gson fills these boxed fields from the main block of the weather answer; a key the answer lacks
 * leaves its field null.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel;

import com.google.gson.annotations.SerializedName;

/**
 * Temperatures in Kelvin, humidity in percent, pressure in hPa.
 */
public class Main {
    private Double temp;
    /**
     * Gson's default field-name mapping would look for tempMin, so the answer's snake_case keys
     * are named here.
     */
    @SerializedName("temp_min")
    private Double tempMin;
    @SerializedName("temp_max")
    private Double tempMax;
    private Integer humidity;
    private Integer pressure;

    public Double getTemp() {
        return temp;
    }

    public Double getTempMin() {
        return tempMin;
    }

    public Double getTempMax() {
        return tempMax;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public Integer getPressure() {
        return pressure;
    }
}
