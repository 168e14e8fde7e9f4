/*
 * Drives WeatherActivity under Robolectric against a local WeatherStubServer that answers weather
 * queries from weather-test.json. Before each test the server is started and its address is put in
 * the system property weather.base.url, and after each test it is stopped. Screen tests open the
 * activity with a camera built through Gson, wait with Screens.settle so the request and its
 * main-looper callbacks can finish, then read view texts and the resource ids that drawables were
 * loaded from. The other tests call the activity's city mapping, time comparisons and
 * condition-code tables directly.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams;

import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hi.earthonline.livestreetview.liveworldwebcams.activities.WeatherActivity;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import weatherstub.WeatherStubServer;

/** The weather screen against the weather stand-in serving weather-test.json. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    private WeatherStubServer server;

    @Before
    public void startWeatherService() throws Exception {
        // Fixes the JVM default zone, so anything formatted in the default zone reads the same on
        // every machine; the expected times and the date below assume UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The constructor reads the JSON file and binds a free loopback port, so a missing file
        // throws here, before the property is set.
        server = new WeatherStubServer("src/test/resources/weather-test.json");
        // The base URL ends in "/" and carries the port the server chose, which differs from run
        // to run.
        System.setProperty("weather.base.url", server.getBaseUrl());
    }

    @After
    public void stopWeatherService() {
        // stop(0) closes the port at once; the property stays set until the next @Before
        // overwrites it.
        server.stop();
    }

    /** A camera as the database maps it. */
    private static MyModel camera(String city, String name, String country) {
        // Only city, name and country are set; every other MyModel field keeps its Gson default.
        return new Gson().fromJson("{\"city\":\"" + city + "\",\"name\":\"" + name + "\",\"country\":\"" + country + "\"}",
                MyModel.class);
    }

    private static WeatherActivity open(MyModel camera) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class).putExtra("cameraItem", camera);
        // setup() runs the activity's lifecycle up to resumed, and settle() then gives it 20
        // rounds of 200 ms looper time plus 25 ms of real sleep, so the HTTP answer can arrive.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        settle();
        return weather;
    }

    private static String text(WeatherActivity weather, int id) {
        return ((TextView) weather.findViewById(id)).getText().toString();
    }

    private static int iconOf(WeatherActivity weather) {
        // Robolectric's shadow reports the resource id the drawable was created from, so the
        // assertions compare R.drawable ids rather than images.
        return shadowOf(((ImageView) weather.findViewById(R.id.imageView5)).getDrawable()).getCreatedFromResId();
    }

    private static int backgroundOf(WeatherActivity weather) {
        return shadowOf(weather.findViewById(R.id.layout_weather_background).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheWeatherOfTheCamerasCity() throws InterruptedException {
        // "Parris" is asked for as "Paris"; its dt is 12:00 UTC, day.
        WeatherActivity day = open(camera("Parris", "Eiffel Tower", "France"));
        // The title shows the camera's city as given, "Parris", not the mapped query "Paris".
        assertEquals("Parris", text(day, R.id.tv_city_name));
        assertEquals("8°C", text(day, R.id.buttonTempersture));
        assertEquals("7°C", text(day, R.id.minTemTv));
        assertEquals("9°C", text(day, R.id.maxTemTv));
        // The expected humidity text ends in a space.
        assertEquals("76 g/m3 ", text(day, R.id.humidityTv));
        assertEquals("3.6m/s", text(day, R.id.windTv));
        assertEquals("1021psf", text(day, R.id.pressureTv));
        assertEquals("7:36 AM", text(day, R.id.sunRiseTv));
        assertEquals("3:51 PM", text(day, R.id.sunSetTv));
        assertEquals("Clear sky", text(day, R.id.tv_weather_condition));
        assertEquals("Fri, 12 Dec 12:00 PM", text(day, R.id.tv_date_stamp));
        // The small icon and the full background come from separate tables, icon_* and ic_*.
        assertEquals(R.drawable.icon_clear_sky_day, iconOf(day));
        assertEquals(R.drawable.ic_clear_sky_day, backgroundOf(day));

        // "Nice France" is asked for as "Nice"; its dt is 21:00 UTC, night, and it rains.
        WeatherActivity night = open(camera("Nice France", "Promenade", "France"));
        // A dt of 21:00 UTC falls after 6:00 PM, so the night tables are used.
        assertEquals(R.drawable.icon_rain_night, iconOf(night));
        assertEquals(R.drawable.ic_shower_rain_night, backgroundOf(night));
    }

    @Test
    public void unknownCityLeavesTheScreenAsLaidOut() throws InterruptedException {
        WeatherActivity weather = open(camera("Atlantis", "Harbour", "Nowhere"));
        // The server answers 404 "city not found", yet the city name is still filled in from the
        // camera.
        assertEquals("Atlantis", text(weather, R.id.tv_city_name));
        assertEquals("", text(weather, R.id.buttonTempersture));
        assertEquals("", text(weather, R.id.tv_weather_condition));
        assertEquals("", text(weather, R.id.pressureTv));
        // The background stays the layout's plain colour, not a drawable loaded from a resource.
        assertTrue(weather.findViewById(R.id.layout_weather_background).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void cityMappingTakesTheFirstMatchingBranch() {
        // Built without the cameraItem extra; this test only calls getApiReqObj.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Each row holds city, name, country and the expected q value; rows such as
        // "Random"/"Square"/"France" giving Paris while "Random"/"Bridge"/"Italy" keeps "Random"
        // show which branch matches first.
        String[][] cases = {
                {"Parris", "Eiffel Tower", "France", "Paris"},
                {"", "A89 motorway", "France", "Bordeaux"},
                {"", "Random Beach", "France", "Antibes"},
                {"Random", "Square", "France", "Paris"},
                {"Random", "Lake", "Switzerland", "Zürich"},
                {"Random", "Bridge", "Italy", "Random"},
                {"Geneva", "Jet d'Eau", "Switzerland", "geneva , switzerland"},
                {"Venice", "Grand Canal", "Italy", "Venice"},
        };
        for (String[] c : cases) {
            String url = weather.getApiReqObj(camera(c[0], c[1], c[2])).getUrlForApiRequestCity();
            // Only the prefix is checked, since the appid value follows; the URL is the failure
            // message.
            assertTrue(url, url.startsWith("weather?q=" + c[3] + "&appid="));
        }
    }

    @Test
    public void dayIsBetweenSevenAndSix() {
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // "1" means before 7:00 AM, "3" exactly 7:00 AM and "2" later; CompareTimeNight does the
        // same around 6:00 PM, and text that is not a time, such as "noon", gives "4".
        assertEquals("1", weather.CompareTimeMorning("6:59 AM"));
        assertEquals("3", weather.CompareTimeMorning("7:00 AM"));
        assertEquals("2", weather.CompareTimeMorning("12:00 PM"));
        assertEquals("1", weather.CompareTimeNight("5:59 PM"));
        assertEquals("3", weather.CompareTimeNight("6:00 PM"));
        assertEquals("2", weather.CompareTimeNight("9:00 PM"));
        assertEquals("4", weather.CompareTimeMorning("noon"));
    }

    @Test
    public void conditionTablesPickTheirArt() {
        assertEquals(R.drawable.ic_thunder_day, WeatherActivity.getIconResourceForWeatherConditionDay(211));
        assertEquals(R.drawable.ic_shower_rain_day, WeatherActivity.getIconResourceForWeatherConditionDay(301));
        // Drizzle (301) and rain (511) share the shower-rain background.
        assertEquals(R.drawable.ic_shower_rain_day, WeatherActivity.getIconResourceForWeatherConditionDay(511));
        assertEquals(R.drawable.ic_snow_day, WeatherActivity.getIconResourceForWeatherConditionDay(601));
        assertEquals(R.drawable.ic_mist_day, WeatherActivity.getIconResourceForWeatherConditionDay(781));
        // Squall (771) and volcanic ash (762) lie between the other 7xx codes.
        assertEquals(R.drawable.ic_mist_day, WeatherActivity.getIconResourceForWeatherConditionDay(771));
        assertEquals(R.drawable.ic_few_clouds_day, WeatherActivity.getIconResourceForWeatherConditionDay(804));
        // A code outside every range, here 900, gives -1.
        assertEquals(-1, WeatherActivity.getIconResourceForWeatherConditionDay(900));

        assertEquals(R.drawable.ic_thunder_night, WeatherActivity.getIconResourceForWeatherConditionNight(211));
        assertEquals(R.drawable.ic_shower_rain_night, WeatherActivity.getIconResourceForWeatherConditionNight(301));
        assertEquals(R.drawable.icon_clear_sky_night, WeatherActivity.getIconResourceForWeatherConditionNight(800));
        assertEquals(R.drawable.ic_mist_night, WeatherActivity.getIconResourceForWeatherConditionNight(762));

        assertEquals(R.drawable.icon_thunderstorm_day, WeatherActivity.getWeatherIconDay(211));
        assertEquals(R.drawable.icon_shower_rain_day, WeatherActivity.getWeatherIconDay(301));
        // In the icon table 511 gives snow, unlike the background table above, where it gives
        // shower rain.
        assertEquals(R.drawable.icon_snow_day, WeatherActivity.getWeatherIconDay(511));
        assertEquals(R.drawable.icon_rain_day, WeatherActivity.getWeatherIconDay(521));
        assertEquals(R.drawable.icon_mist_day, WeatherActivity.getWeatherIconDay(771));

        assertEquals(R.drawable.icon_thunderstorm_night, WeatherActivity.getWeatherIconNight(211));
        assertEquals(R.drawable.icon_mist_day, WeatherActivity.getWeatherIconNight(721));
        assertEquals(R.drawable.icon_mist_day, WeatherActivity.getWeatherIconNight(762));
        assertEquals(R.drawable.icon_few_clouds_night, WeatherActivity.getWeatherIconNight(801));
        // 199 lies below the thunderstorm range, so it also gives -1.
        assertEquals(-1, WeatherActivity.getWeatherIconNight(199));
    }
}
