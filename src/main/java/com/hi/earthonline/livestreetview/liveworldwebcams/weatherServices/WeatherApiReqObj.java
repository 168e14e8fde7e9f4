package com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices;

/**
 * The current-weather request for one city, relative to the client's base URL. The service's key
 * is the setting weather.api.key.
 */
public class WeatherApiReqObj {
    private final String city;

    public WeatherApiReqObj(String city) {
        this.city = city;
    }

    public String getUrlForApiRequestCity() {
        // Relative to the base URL. For the city London this gives "weather?q=London&appid="
        // followed by the key. The key is read at each call.
        return "weather?q=" + city + "&appid=" + System.getProperty("weather.api.key", "");
    }
}
