/*
 * Drives the preview the way a user reaches it. Each test taps the first tab's first camera row
 * and builds CameraPreviewActivity from the intent that tap started. The tests then check what the
 * activity does with the events its rows post on the shared bus: switching cameras, opening
 * weather or maps, and going full screen and back. The bus is one static subject for the whole
 * run, so each preview must be destroyed before the next test.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams;

import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.scrollTo;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.settle;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.shownTabList;
import static com.hi.earthonline.livestreetview.liveworldwebcams.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.earthonline.livestreetview.liveworldwebcams.activities.CameraPreviewActivity;
import com.hi.earthonline.livestreetview.liveworldwebcams.activities.WeatherActivity;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.TrafficCamsAdapter;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.RXEventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The preview that a tab's row tap opens. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    /**
     * Kept so that leave() and the bus test can drive the preview through the rest of its
     * lifecycle.
     */
    private ActivityController<CameraPreviewActivity> controller;
    private CameraPreviewActivity preview;
    private RecyclerView list;
    private MyModel camera;

    @Before
    public void openCameraFromTab() throws InterruptedException {
        System.setProperty("firebase.database.json", "src/test/resources/cams-test.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Row 0 is the ad row, which opens nothing, so row 1 is the first camera.
        tap(main, scrollTo(shownTabList(main), 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        camera = intent.getParcelableExtra("itemCamera");
        // setup() runs the lifecycle up to a resumed, visible screen, so the preview is subscribed
        // to the bus and loading the stream before any test step.
        controller = Robolectric.buildActivity(CameraPreviewActivity.class, intent).setup();
        preview = controller.get();
        settle();
        list = preview.findViewById(R.id.recycler_view_cams);
    }

    @After
    public void leave() {
        // Runs ButterKnife's re-enabling of clicks, which a click posts, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // closedPreviewLeavesNoHandlerOnTheBus has already destroyed its preview; any preview
        // still alive must go, or its subscription would answer the next test's events.
        if (!preview.isDestroyed()) {
            controller.destroy();
        }
    }

    private View header() {
        // Returns null if row 0 is not laid out; showCamera scrolls back to 0, so after a switch
        // this is still the header.
        return list.getLayoutManager().findViewByPosition(0);
    }

    private String headerTitle() {
        return ((TextView) header().findViewById(R.id.city_location)).getText().toString();
    }

    @Test
    public void headerShowsTheCameraAndRowsTheOtherCameras() {
        // The header joins city and name with " - ", unlike a tab row's "city-name".
        assertEquals(camera.getCity() + " - " + camera.getName(), headerTitle());
        TrafficCamsAdapter adapter = (TrafficCamsAdapter) list.getAdapter();
        // The tab's 12 cameras and its ad row, less the camera shown.
        assertEquals(13, adapter.getItemCount());
        // Traced through showCamera: the header, the ad row turned into null, and 11 other cameras
        // make 13; the ad row leads the list, so index 1 is null.
        assertNull(adapter.camItems.get(1));
        for (MyModel other : adapter.camItems.subList(2, 13)) {
            assertFalse(other.getUrl().equals(camera.getUrl()));
        }
    }

    @Test
    public void loaderHidesOncePlaybackIsReady() throws InterruptedException {
        VideoView video = preview.findViewById(R.id.video_view);
        assertEquals(camera.getUrl(), shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, header().findViewById(R.id.progress_loader).getVisibility());
        // Plays the device's part when preparation finishes: the listener starts playback and
        // posts the event that hides the header's loader.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        settle();
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.GONE, header().findViewById(R.id.progress_loader).getVisibility());
    }

    @Test
    public void rowTapSwitchesToThatCamera() throws InterruptedException {
        // Read before the tap, because showCamera replaces the adapter's items.
        MyModel selected = ((TrafficCamsAdapter) list.getAdapter()).camItems.get(2);
        list.getLayoutManager().findViewByPosition(2).performClick();
        settle();
        assertEquals(selected.getCity() + " - " + selected.getName(), headerTitle());
        assertEquals(selected.getUrl(), shadowOf((VideoView) preview.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void weatherButtonOpensTheWeatherOfTheCamera() {
        header().findViewById(R.id.layout_weather).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        // MyModel defines no equals, so one field stands in for the whole camera.
        assertEquals(camera.getName(), ((MyModel) intent.getParcelableExtra("cameraItem")).getName());
    }

    @Test
    public void locationButtonOpensThePlaceInAMapsApp() {
        header().findViewById(R.id.layout_location).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The query is city, comma, space, country, exactly as the activity concatenates it.
        assertEquals("geo:0,0?q=" + camera.getCity() + ", " + camera.getCountry(), intent.getDataString());
    }

    @Test
    public void closedPreviewLeavesNoHandlerOnTheBus() {
        controller.pause().stop().destroy();
        // Destroying disposes the activity's subscription and detaches the adapter, which ends the
        // header row's own subscription; either one left behind makes this check fail.
        assertFalse(RXEventBusUtils.getInstance().getSubject().hasObservers());
    }

    @Test
    public void fullScreenHidesTheListUntilBack() {
        header().findViewById(R.id.layout_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, preview.getRequestedOrientation());
        assertEquals(View.GONE, list.getVisibility());
        // The first back only leaves full screen and lets the orientation follow the device again.
        preview.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, preview.getRequestedOrientation());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(preview.isFinishing());
        // With full screen off, back reaches the default handling and finishes the activity.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
