package com.hi.earthonline.livestreetview.liveworldwebcams;

import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.scrollTo;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.settle;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.shownTabList;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weatherstub.WeatherStubServer;

/**
 * The app's start under its host here, Robolectric (not a test: the README's start command runs
 * it). It starts the weather stand-in, points the settings at it and at stubs/cams.json, launches
 * MainActivity with the app's Application as a device would, and prints the screens: the tabs
 * and the shown tab's rows, scrolled through. -Dtab=N shows tab N first; -Dopen=N taps row N as a
 * finger does and prints the preview, or that nothing opened; -Dpress=Location, Weather or
 * "Full screen" then taps that header button.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        WeatherStubServer weather = new WeatherStubServer("stubs/weather.json");
        // The settings are read when they are used, so both are set before anything launches.
        System.setProperty("weather.base.url", weather.getBaseUrl());
        System.setProperty("firebase.database.json", "stubs/cams.json");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = main.findViewById(R.id.view_pager);
            // With no -Dtab it starts on tab 0. Passing false switches at once, without a scroll.
            pager.setCurrentItem(Integer.getInteger("tab", 0), false);
            // Lets the tab's loading finish before any rows are read.
            settle();
            System.out.println("== " + main.getString(R.string.app_name));
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // The shown tab's title prints in brackets.
                System.out.println((i == pager.getCurrentItem() ? "[" : " ") + pager.getAdapter().getPageTitle(i)
                        + (i == pager.getCurrentItem() ? "]" : " "));
            }
            RecyclerView list = shownTabList(main);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling binds row i before its texts are read.
                View row = scrollTo(list, i);
                System.out.println("row " + i + ": " + texts(row));
            }
            if (System.getProperty("open") == null) {
                return;
            }
            View row = scrollTo(list, Integer.getInteger("open"));
            tap(main, row);
            // Peeking leaves the intent queued for next(). A tap on the ad row starts nothing.
            if (shadowOf(main).peekNextStartedActivity() == null) {
                System.out.println("tapped row " + System.getProperty("open") + ": nothing opened");
                return;
            }
            Activity preview = next(main);
            VideoView video = preview.findViewById(R.id.video_view);
            // The device stand-in: the stream is ready to play.
            shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
            settle();
            System.out.println("playing " + shadowOf(video).getVideoURIString() + ", loader shown: "
                    + preview.findViewById(R.id.progress_loader).isShown());
            if (System.getProperty("press") == null) {
                return;
            }
            // The header is the list's first child because showCamera scrolls to row 0.
            View header = ((RecyclerView) preview.findViewById(R.id.recycler_view_cams)).getChildAt(0);
            for (int id : new int[]{R.id.layout_location, R.id.layout_weather, R.id.layout_full_screen}) {
                // Buttons are matched by their shown label, so -Dpress must equal that text
                // exactly.
                if (((TextView) header.findViewById(id)).getText().toString().equals(System.getProperty("press"))) {
                    header.findViewById(id).performClick();
                }
            }
            settle();
            // Weather and location start another screen. Full screen does not, so its orientation
            // and the back step print instead.
            if (shadowOf(preview).peekNextStartedActivity() != null) {
                next(preview);
            } else {
                System.out.println("orientation " + preview.getRequestedOrientation() + ", list shown: "
                        + preview.findViewById(R.id.recycler_view_cams).isShown());
                preview.onBackPressed();
                settle();
                System.out.println("back: orientation " + preview.getRequestedOrientation() + ", list shown: "
                        + preview.findViewById(R.id.recycler_view_cams).isShown());
            }
        } finally {
            weather.stop();
        }
    }

    /** Starts and prints the activity that the given one asked for, or prints the intent if no screen of the app answers it. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent with no component, such as the geo view, is printed as action and data. The
        // method then returns null.
        if (intent.getComponent() == null) {
            System.out.println("== started " + intent.getAction() + " " + intent.getData());
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("== " + type.getSimpleName());
        System.out.println(texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static String texts(View view) {
        // Hidden views and everything under them print nothing.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Each non-empty text prints after " | ".
            return text.isEmpty() ? "" : " | " + text;
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
