package com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The weather service's client. Its base URL is the setting weather.base.url, the public service
 * unless set.
 */
public class ApiClient {
    /**
     * Builds a new client on each call. The base URL must end in "/" for relative request paths to
     * join under it.
     */
    public static Retrofit getWeatherClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.base.url", "https://api.openweathermap.org/data/2.5/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
