/*
 * Shows current weather for the camera item passed in the launching intent. onCreate sets the
 * default font, inflates the layout, binds views in initViews and starts a banner ad. It then
 * reads the parcelable "cameraItem" extra, shows its city and enqueues a Retrofit call whose query
 * name comes from getApiReqObj. A successful response goes to inflateUi, which fills the text
 * views and picks day or night drawables. That choice comes from CompareTimeMorning and
 * CompareTimeNight run on the report's UTC clock time, which then select among the four static
 * code-to-drawable mappers. initViews must run before any response is handled, because inflateUi
 * writes straight into the view fields it binds.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.activities;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dev.bytes.adsmanager.BannerAdsManagerKt;
import com.dev.bytes.adsmanager.BannerPlacements;
import com.hi.earthonline.livestreetview.liveworldwebcams.Application;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.ExampleWeather;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.Main;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.Sys;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.Weather;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.weatherModel.Wind;
import com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices.ApiClient;
import com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices.WeatherApiReqObj;
import com.hi.earthonline.livestreetview.liveworldwebcams.weatherServices.WebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WeatherActivity extends AppCompatActivity {

    private TextView mainTemperature;
    private TextView minTemTv;
    private TextView maxTemTv;
    private TextView humidityTv;
    private TextView tvWindSpeed;
    private TextView pressureTv;
    private TextView sunRiseTv;
    private TextView sunSetTv;
    private TextView cityName;
    private TextView tvWeatherCondition;
    private TextView tvDateTime;
    private ImageView ivWeatherCondition;
    private ImageView ivSunRiseInfo;
    private ImageView ivSunSetInfo;
    private RelativeLayout weatherBackground;
    /**
     * Holds the body of the latest successful weather response; it stays null until onResponse
     * runs, and is set just before inflateUi uses it.
     */
    ExampleWeather exampleWeatherobj;
    private FrameLayout bannerAdView;
    private RelativeLayout cardViewMinTemp;


    /**
     * Looks up every view the response handler writes to, so it has to run before callWeatherInfo;
     * it also wires the back arrow to onBackPressed and the two info icons to positioned toasts.
     */
    public void initViews() {
        minTemTv = findViewById(R.id.minTemTv);
        maxTemTv = findViewById(R.id.maxTemTv);
        humidityTv = findViewById(R.id.humidityTv);
        tvWindSpeed = findViewById(R.id.windTv);
        pressureTv = findViewById(R.id.pressureTv);
        sunRiseTv = findViewById(R.id.sunRiseTv);
        sunSetTv = findViewById(R.id.sunSetTv);
        ivSunRiseInfo = findViewById(R.id.iv_rise_info);
        ivSunSetInfo = findViewById(R.id.iv_set_info);
        mainTemperature = findViewById(R.id.buttonTempersture);
        cityName = findViewById(R.id.tv_city_name);
        // Selected state on the city and date text views lets marquee-style scrolling run for long
        // text.
        cityName.setSelected(true);
        tvWeatherCondition = findViewById(R.id.tv_weather_condition);
        tvDateTime = findViewById(R.id.tv_date_stamp);
        tvDateTime.setSelected(true);
        ivWeatherCondition = findViewById(R.id.imageView5);
        weatherBackground = findViewById(R.id.layout_weather_background);
        bannerAdView = findViewById(R.id.ad_view_banner);
        cardViewMinTemp = findViewById(R.id.card_view_min_temp);
        findViewById(R.id.iv_back_arrow).setOnClickListener(view -> onBackPressed());
        Rect rect = new Rect();
        ivSunRiseInfo.getGlobalVisibleRect(rect);
        // Both info icons explain that sunrise and sunset are shown in device time, which matches
        // getDate using the default Calendar time zone rather than UTC.
        ivSunRiseInfo.setOnClickListener(view -> {
            displayToastAboveButton(ivSunRiseInfo, "Sun rise time is according to device time");
        });
        ivSunSetInfo.setOnClickListener(view -> {
            displayToastAboveButton(ivSunSetInfo, "Sun set time is according to device time");
        });
    }
    /**
     * Positions a long toast over a button by computing offsets from the screen center, because
     * Gravity.CENTER offsets are measured from there.
     */
    private void displayToastAboveButton(View button, String message) {
        //Find the height of the parent (topbar)
        View topbar = (View) button.getParent();
        // The parent's height is the extra lift that puts the toast above the button rather than
        // over it.
        int yAxis = topbar.getHeight();

        // Display as toast centered and above the button
        int xOffset = 0;
        // If the button has no visible area, both offsets stay 0 and the toast appears at the
        // screen center.
        int yOffset = 0;

        Rect globalVisibleRect = new Rect();
        if (button.getGlobalVisibleRect(globalVisibleRect)){
            // Specific position and size of the button, now just calculate position:
            View rootView = button.getRootView();

            // Find center of screen on X and Y
            int xCenterScreen = rootView.getRight()/2;
            // Root view right and bottom serve as screen width and height; halving them gives the
            // reference point the toast offsets are measured from.
            int yCenterScreen = rootView.getBottom()/2;

            // Find the center of the button
            int buttonWidth = globalVisibleRect.right - globalVisibleRect.left;
            int buttonHeight = globalVisibleRect.bottom - globalVisibleRect.top;
            int xCenterButton = globalVisibleRect.left + buttonWidth/2;
            // Example: a button rect of left 100, top 300, right 148, bottom 348 gives a center of
            // (124, 324).
            int yCenterButton = globalVisibleRect.top + buttonHeight/2;

            //Now calculate offsets relative to the screen center:
            if (yCenterButton <= yCenterScreen){
                //Button in the upper half: move the toast up to the button, then above it
                yOffset = -(yCenterScreen-yCenterButton)-yAxis;
            }
            else{
                //Button in the lower half: move the toast down to the button, then above it
                yOffset = yCenterButton - yCenterScreen -yAxis;
            }

            if (xCenterButton < xCenterScreen){
                //Align the toast horizontally with the button (left of center)
                xOffset = -(xCenterScreen-xCenterButton);
            }
            if (xCenterButton >= xCenterScreen){
                //Align the toast horizontally with the button (right of center)
                xOffset = xCenterButton - xCenterScreen;
            }
        }
        Toast t = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // Gravity.CENTER makes the computed offsets relative to the screen center, matching how
        // they were derived.
        t.setGravity(Gravity.CENTER, xOffset, yOffset);
        t.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default font is set before setContentView so the views inflated next already use it;
        // attachBaseContext supplies the wrapper that applies it.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/SFProDisplayRegular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setContentView(R.layout.activity_weather_screen);
        ButterKnife.bind(this);
        Bundle bundle = new Bundle();
        // Logs a "weather_screen" analytics event with an empty parameter bundle.
        Application.getFireBaseInstance().logEvent("weather_screen", bundle);
        // Views are bound and the ad started before the extra is checked, so even with no camera
        // item the screen shows its layout and banner.
        initViews();
        initAds();

        MyModel myModel = null;
        if (getIntent() != null) {
            myModel = getIntent().getParcelableExtra("cameraItem");
        }
        // Without a "cameraItem" extra no request is made and the layout keeps its default texts.
        if (myModel == null) {
            return;
        }
        cityName.setText(myModel.getCity());
        // The city label is set from the model as-is, while the request may use a different name
        // chosen by getApiReqObj.
        callWeatherInfo(myModel);
    }

    /**
     * Loads the banner into the ad_view_banner container using the weather screen's placement.
     */
    private void initAds() {
        BannerAdsManagerKt.loadBannerAd(bannerAdView, BannerPlacements.WEATHER_BANNER_AD);
    }

    /**
     * Enqueues the request asynchronously; Retrofit on Android delivers these callbacks on the
     * main thread, so inflateUi can touch views directly.
     */
    private void callWeatherInfo(MyModel cameraItem) {
        callWeatherClient(cameraItem).enqueue(new Callback<ExampleWeather>() {
            @Override
            public void onResponse(Call<ExampleWeather> call, Response<ExampleWeather> response) {
                // Non-2xx responses are dropped silently, leaving the screen with only the city
                // name.
                if (!response.isSuccessful()) {
                    return;
                }
                exampleWeatherobj = response.body();

                inflateUi(exampleWeatherobj);

            }

            // Network or parsing failures are ignored, so the screen keeps its default texts.
            @Override
            public void onFailure(Call<ExampleWeather> call, Throwable t) {
            }
        });
    }

    // Converts Kelvin to a whole-degree Celsius string
    public static String formatTemperature(Context context, double temperature) {
        // Example: 300.15 becomes 27.0, formatted as "27°C"; 263.15 becomes "-10°C". The context
        // parameter is not read.
        temperature = temperature - 273.15;
        String temperatureFormatString = "%.0f°C";

        // Locale.US keeps ASCII digits and minus sign whatever the device locale is.
        return String.format(Locale.US, temperatureFormatString, temperature);
    }


    /**
     * Fills the screen from one response: description, UTC date line, day or night artwork, then
     * each measurement in its own try block so a failure in one field does not stop the rest.
     */
    public void inflateUi(ExampleWeather exampleWeather) {
        Main main = exampleWeather.getMain();
        Sys sys = exampleWeather.getSys();
        // Sunrise and sunset are read here, but the text views are filled later through getDate
        // with fresh getter calls.
        long sunRiseTime = sys.getSunrise();
        long sunSetTime = sys.getSunset();
        Wind wind = exampleWeather.getWind();
        List<Weather> weatherList = exampleWeather.getWeather();
        // Only the first weather entry is used; an empty list makes get(0) throw before anything
        // else is shown.
        Weather weather = weatherList.get(0);
        String description = weather.getDescription();
        // Capitalizes the first letter and lowercases the rest, so "light RAIN" becomes "Light
        // rain"; an empty description makes substring(0, 1) throw.
        description = description.substring(0, 1).toUpperCase()
                + description.substring(1).toLowerCase();
        tvWeatherCondition.setText(description);
        // The report timestamp is in seconds, hence the multiplication by 1000L before building a
        // Date.
        long timeStamp = exampleWeather.getDt();

        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM h:mm a");
        // Formatting in UTC shows the timestamp's UTC clock time; for example dt 0 gives "Thu, 1
        // Jan 12:00 AM" in an English locale.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date c = new Date(timeStamp * 1000L);
        String formattedDateTime = sdf.format(c);
        tvDateTime.setText(formattedDateTime);
        SimpleDateFormat simpleTimeModel = new SimpleDateFormat("h:mm a");
        simpleTimeModel.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(timeStamp * 1000L);
        // timeNow is the UTC clock time only, such as "2:30 PM", with no date; the two compare
        // methods parse it back into a time on the same fixed day.
        String timeNow = simpleTimeModel.format(date);


        String morningResult = CompareTimeMorning(timeNow);
        String nightResult = CompareTimeNight(timeNow);
        // The first weather entry's numeric id selects the drawables in the mappers below.
        int code = weather.getId();
        // Day between 7:00 and 18:00, night otherwise
        if ((morningResult.equals("2") || morningResult.equals("3")) && nightResult.equals("1"))
            callDayResources(code);
        else
            callNightResources(code);


        try {

            // Both SDK branches set the same four texts; any NullPointerException is printed and
            // the remaining blocks still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mainTemperature.setText(formatTemperature(this, main.getTemp()));
                minTemTv.setText(formatTemperature(this, main.getTempMin()));
                maxTemTv.setText(formatTemperature(this, main.getTempMax()));
                // Wind speed is appended with its unit and no space, such as "3.6m/s".
                tvWindSpeed.setText(wind.getSpeed() + "m/s");

            } else {
                mainTemperature.setText(formatTemperature(this, main.getTemp()));
                minTemTv.setText(formatTemperature(this, main.getTempMin()));
                maxTemTv.setText(formatTemperature(this, main.getTempMax()));
                tvWindSpeed.setText(wind.getSpeed() + "m/s");
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();

        }
        try {
            // Html.fromHtml renders the superscript in the unit; from Android N on, the
            // two-argument form with FROM_HTML_MODE_LEGACY is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                humidityTv.setText(Html.fromHtml(main.getHumidity() + " g/m<sup>3</sup> ", Html.FROM_HTML_MODE_LEGACY));
            } else {
                humidityTv.setText(Html.fromHtml(main.getHumidity() + " g/m<sup>3</sup> "));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Pressure is shown as returned, followed directly by "psf".
            pressureTv.setText(main.getPressure() + "psf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getDate formats sunrise in the device time zone, unlike the UTC date line above.
            sunRiseTv.setText(getDate(sys.getSunrise()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sunSetTv.setText(getDate(sys.getSunset()));

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }

    /**
     * Day artwork: the small condition icon comes from getWeatherIconDay and the full background
     * from getIconResourceForWeatherConditionDay; both branches of the SDK check make the same
     * call.
     */
    private void callDayResources(int weatherCode) {
        ivWeatherCondition.setImageDrawable(ContextCompat.getDrawable(this, getWeatherIconDay(weatherCode)));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            weatherBackground.setBackground(ContextCompat.getDrawable(this, WeatherActivity.getIconResourceForWeatherConditionDay(weatherCode)));
        } else {
            weatherBackground.setBackground(ContextCompat.getDrawable(this, WeatherActivity.getIconResourceForWeatherConditionDay(weatherCode)));
        }
    }

    /**
     * Night counterpart of callDayResources, using the night icon mapper and the night background
     * mapper.
     */
    private void callNightResources(int weatherCode) {
        ivWeatherCondition.setImageDrawable(ContextCompat.getDrawable(this, getWeatherIconNight(weatherCode)));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            weatherBackground.setBackground(ContextCompat.getDrawable(this, WeatherActivity.getIconResourceForWeatherConditionNight(weatherCode)));
        } else {
            weatherBackground.setBackground(ContextCompat.getDrawable(this, WeatherActivity.getIconResourceForWeatherConditionNight(weatherCode)));
        }
    }

    /**
     * Compares a "h:mm a" time against 7:00 AM. It returns "1" when the time is earlier, "2" when
     * later, "3" when equal and "4" when either string fails to parse. Both sides are parsed by
     * the same formatter, so they land on the same day and only the clock time matters.
     */
    public String CompareTimeMorning(String s1) {
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute matter, because they are read back right away to build a
        // string; the calendar's date is never compared.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);

        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        try {
            final Date data = formatter.parse(s1);
            int min = (calendar.get(Calendar.MINUTE));
            // HOUR is the 12-hour field, so 7:00 yields hours 7 and AM, building "7:0 AM", which
            // the "hh:mm aa" pattern still parses.
            int hours = (calendar.get(Calendar.HOUR));
            String amPm = (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";

            final Date date1 = formatter.parse(hours + ":" + min + " " + amPm);

            if (date1.after(data)) {
                return "1";
            } else if (date1.before(data)) {
                return "2";
            } else if (date1.equals(data)) {
                return "3";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also reached if none of after, before or equal matched, though one of them holds for any
        // two parsed dates.
        return "4";  //Invalid date were given.
    }

    /**
     * Same scheme as CompareTimeMorning with the reference set to 18:00. A result of "1" means the
     * given time is before 6:00 PM, "2" after it, "3" equal and "4" unparsable.
     */
    public String CompareTimeNight(String s2) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);

        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        try {
            final Date date = format.parse(s2);
            int min = (calendar.get(Calendar.MINUTE));
            // For 18:00 the 12-hour field gives 6 and AM_PM gives PM, so the string parsed is "6:0
            // PM".
            int hours = (calendar.get(Calendar.HOUR));
            String amPm = (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";

            final Date date1 = format.parse(hours + ":" + min + " " + amPm);

            if (date1.after(date)) {

                return "1";

            } else if (date1.before(date)) {
                return "2";
            } else if (date1.equals(date)) {
                return "3";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "4";//Invalid date were given.
    }

    /**
     * Turns a Unix timestamp in seconds into a "h:mm a" clock time in the device's default time
     * zone; for example 1700000000 shows as "10:13 PM" on a device set to UTC.
     */
    private String getDate(long timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeStamp * 1000L);
        return DateFormat.format("h:mm a", cal).toString();
    }

    /**
     * Only delegates to the default back behavior; the toolbar back arrow calls this too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wrapping the base context lets the default font set in onCreate apply to inflated text
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the weather service from the shared client and returns an unstarted call for the
     * query name chosen by getApiReqObj; callWeatherInfo enqueues it.
     */
    public Call<ExampleWeather> callWeatherClient(MyModel myModelObj) {
        return ApiClient.getWeatherClient().create(WebService.class)
                .getWeatherDetails(getApiReqObj(myModelObj).getUrlForApiRequestCity());

    }

    /**
     * Maps a camera's city field to the name sent to the weather service, checking each case in
     * order so the first match wins; anything unmatched is sent unchanged.
     */
    public WeatherApiReqObj getApiReqObj(MyModel myModelObj) {
        if (myModelObj.getCity().equals("Parris")) {
            return new WeatherApiReqObj("Paris");
        } else if (myModelObj.getCity().equals("Nice France")) {
            return new WeatherApiReqObj("Nice");
        } else if (myModelObj.getCity().equals("") && myModelObj.getName().equals("A89 motorway")) {
            return new WeatherApiReqObj("Bordeaux");
        } else if (myModelObj.getCity().equals("") && myModelObj.getName().equals("Random Beach")) {
            return new WeatherApiReqObj("Antibes");
        } else if (myModelObj.getCity().equals("Porte de la Chapelle")) {
            return new WeatherApiReqObj("Paris");
        } else if (myModelObj.getCity().equals("POITOU-CHARENTES")) {
            return new WeatherApiReqObj("Poitou");
        } else if (myModelObj.getCity().equals("Random") && myModelObj.getCountry().equals("France")) {
            return new WeatherApiReqObj("Paris");
        } else if (myModelObj.getCity().equals("Hautes-Pyrénées")) {
            return new WeatherApiReqObj("Tarbes");
        } else if (myModelObj.getCity().equals("La Vella")) {
            return new WeatherApiReqObj("Tarbes");
        } else if (myModelObj.getCity().equals("Capital")) {
            return new WeatherApiReqObj("Monaco");
        } else if (myModelObj.getCity().equals("Random") && myModelObj.getCountry().equals("Switzerland")) {
            return new WeatherApiReqObj("Zürich");
        } else if (myModelObj.getCity().equals("Luxembourg City")) {
            return new WeatherApiReqObj("Luxembourg");
        } else if (myModelObj.getCity().equals("End") && myModelObj.getCountry().equals("France")) {
            return new WeatherApiReqObj("Hendaye");
        } else if (myModelObj.getCity().equals("Saint Leu")) {
            return new WeatherApiReqObj("Saint-Leu");
        } else if (myModelObj.getCity().equals("Alpes-Côte dAzur")) {
            return new WeatherApiReqObj("Manosque");
        } else if (myModelObj.getCity().equals("dAzur")) {
            return new WeatherApiReqObj("Sisteron");
        } else if (myModelObj.getCity().equals("La Sauzaie")) {
            return new WeatherApiReqObj("Bretignolles-sur-Mer");
        } else if (myModelObj.getCity().equals("Vendée")) {
            return new WeatherApiReqObj("Poitou");
        } else if (myModelObj.getCity().equals("Geneva")) {
            return new WeatherApiReqObj("geneva , switzerland");
        } else if (myModelObj.getCity().equals("Alta Badia")) {
            return new WeatherApiReqObj("La Villa");
        } else if (myModelObj.getCity().equals("Northwestern Slovenia")) {
            return new WeatherApiReqObj("Ljubljana");
        } else if (myModelObj.getCity().equals("Kemer/Antalya")) {
            return new WeatherApiReqObj("Antalya");
        } else if (myModelObj.getCity().equals("Alden Biesen")) {
            return new WeatherApiReqObj("bilzen");
        } else if (myModelObj.getCity().equals("Ahrntal")) {
            return new WeatherApiReqObj("Tyrol, Italy");
        } else if (myModelObj.getCity().equals("Pal-Vallnord")) {
            return new WeatherApiReqObj("Pyrenees");
        } else {
            return new WeatherApiReqObj(myModelObj.getCity());
        }

    }

    /**
     * Gives the full-screen day background for a weather id by range; ids outside every listed
     * range, such as 400 or 900, get -1.
     */
    public static int getIconResourceForWeatherConditionDay(int weatherId) {

        if (weatherId >= 200 && weatherId <= 232) {
            return R.drawable.ic_thunder_day;
        } else if (weatherId >= 300 && weatherId <= 321) {
            // Ranges 300–321, 500–504, 511 and 520–531 all share the shower-rain background.
            return R.drawable.ic_shower_rain_day;
        } else if (weatherId >= 500 && weatherId <= 504) {
            return R.drawable.ic_shower_rain_day;
        } else if (weatherId == 511) {
            return R.drawable.ic_shower_rain_day;
        } else if (weatherId >= 520 && weatherId <= 531) {
            return R.drawable.ic_shower_rain_day;
        } else if (weatherId >= 600 && weatherId <= 622) {
            return R.drawable.ic_snow_day;
        } else if (weatherId >= 701 && weatherId <= 781) {
            return R.drawable.ic_mist_day;
        } else if (weatherId == 800) {
            return R.drawable.ic_clear_sky_day;
        } else if (weatherId == 801) {
            return R.drawable.ic_few_clouds_day;
        } else if (weatherId >= 802 && weatherId <= 804) {
            // Ids 801 through 804 share one background, so any cloud amount from 801 up shows the
            // same artwork.
            return R.drawable.ic_few_clouds_day;
        }
        return -1;
    }


    /**
     * Night version of the background mapper, with the same ranges and the same -1 for ids outside
     * them.
     */
    public static int getIconResourceForWeatherConditionNight(int weatherId) {

        if (weatherId >= 200 && weatherId <= 232) {
            return R.drawable.ic_thunder_night;
        } else if (weatherId >= 300 && weatherId <= 321) {
            return R.drawable.ic_shower_rain_night;
        } else if (weatherId >= 500 && weatherId <= 504) {
            return R.drawable.ic_shower_rain_night;
        } else if (weatherId == 511) {
            return R.drawable.ic_shower_rain_night;
        } else if (weatherId >= 520 && weatherId <= 531) {
            return R.drawable.ic_shower_rain_night;
        } else if (weatherId >= 600 && weatherId <= 622) {
            return R.drawable.ic_snow_night;
        } else if (weatherId >= 701 && weatherId <= 781) {
            return R.drawable.ic_mist_night;
        } else if (weatherId == 800) {
            return R.drawable.icon_clear_sky_night;
        } else if (weatherId == 801) {
            return R.drawable.ic_few_clouds_night;
        } else if (weatherId >= 802 && weatherId <= 804) {
            return R.drawable.ic_few_clouds_night;
        }
        return -1;
    }

    /**
     * Gives the small day icon drawn in the condition image view, using the same ranges as the
     * background mapper but finer choices: 500–504 and 520–531 get the rain icon, and 511 gets the
     * snow icon.
     */
    public static int getWeatherIconDay(int weatherId) {
        if (weatherId >= 200 && weatherId <= 232) {
            return R.drawable.icon_thunderstorm_day;
        } else if (weatherId >= 300 && weatherId <= 321) {
            return R.drawable.icon_shower_rain_day;
        } else if (weatherId >= 500 && weatherId <= 504) {
            return R.drawable.icon_rain_day;
        } else if (weatherId == 511) {
            return R.drawable.icon_snow_day;
        } else if (weatherId >= 520 && weatherId <= 531) {
            return R.drawable.icon_rain_day;
        } else if (weatherId >= 600 && weatherId <= 622) {
            return R.drawable.icon_snow_day;
        } else if (weatherId >= 701 && weatherId <= 781) {
            return R.drawable.icon_mist_day;
        } else if (weatherId == 800) {
            return R.drawable.icon_clear_sky_day;
        } else if (weatherId == 801) {
            return R.drawable.icon_few_clouds_day;
        } else if (weatherId >= 802 && weatherId <= 804) {
            return R.drawable.icon_few_clouds_day;
        }
        // Ids outside the listed ranges get -1 here as well.
        return -1;
    }

    /**
     * Night version of the small icon mapper; ranges match getWeatherIconDay, and ids outside them
     * return -1.
     */
    public static int getWeatherIconNight(int weatherId) {
        if (weatherId >= 200 && weatherId <= 232) {
            return R.drawable.icon_thunderstorm_night;
        } else if (weatherId >= 300 && weatherId <= 321) {
            return R.drawable.icon_shower_rain_night;
        } else if (weatherId >= 500 && weatherId <= 504) {
            return R.drawable.icon_rain_night;
        } else if (weatherId == 511) {
            return R.drawable.icon_snow_night;
        } else if (weatherId >= 520 && weatherId <= 531) {
            return R.drawable.icon_rain_night;
        } else if (weatherId >= 600 && weatherId <= 622) {
            return R.drawable.icon_snow_night;
        } else if (weatherId >= 701 && weatherId <= 781) {
            return R.drawable.icon_mist_day;
        } else if (weatherId == 800) {
            return R.drawable.icon_clear_sky_night;
        } else if (weatherId == 801) {
            return R.drawable.icon_few_clouds_night;
        } else if (weatherId >= 802 && weatherId <= 804) {
            return R.drawable.icon_few_clouds_night;
        }
        return -1;
    }


}
