/*
 * Retrofit call that fetches one current-weather answer from a URL resolved against the client's
 * base URL.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices;

import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.ExampleWeather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WebService {
    @GET
    Call<ExampleWeather> getWeatherDetails(@Url String url);
}
