package com.hi.earthonline.livestreetview.liveworldwebcams.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.TrafficCamsAdapter;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.FullScreenEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.LocationScreenEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.MediaPlayerEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.RXEventBusUtils;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.SelectVideoEvent;
import com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents.WeatherScreenEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Plays the camera a tab's row tap opened, with the camera's header and the tab's other cameras
 * below it. The rows post their taps on RXEventBusUtils; this screen answers them while it lives.
 */
public class CameraPreviewActivity extends AppCompatActivity {
    private VideoView videoView;
    private RecyclerView recyclerView;
    private final TrafficCamsAdapter adapter = new TrafficCamsAdapter();
    private List<MyModel> cameraList;
    private MyModel currentCamera;
    private Disposable disposable;
    private boolean isFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        videoView = findViewById(R.id.video_view);
        recyclerView = findViewById(R.id.recycler_view_cams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Playback starts only once the stream is prepared. The event then tells the header row to
        // hide its loader.
        videoView.setOnPreparedListener(mediaPlayer -> {
            videoView.start();
            RXEventBusUtils.getInstance().postEvent(new MediaPlayerEvent());
        });
        // This lives until onDestroy. Every event posted on the shared bus reaches this screen,
        // including the header's button events.
        disposable = RXEventBusUtils.getInstance().getSubject().subscribe(this::onReceiveEvent);
        // These keys must match the extras the tab's row tap puts in the intent. showCamera walks
        // cameraList, so it has to be present.
        cameraList = getIntent().getParcelableArrayListExtra("cameraList");
        showCamera(getIntent().getParcelableExtra("itemCamera"));
    }

    /**
     * Row 0 is the camera's header, the other rows the list's other cameras; an entry with no
     * stream (the tab's native-ad row) becomes a null entry, the adapter's ad slot.
     */
    private void showCamera(MyModel camera) {
        currentCamera = camera;
        List<MyModel> items = new ArrayList<>();
        items.add(camera);
        for (MyModel other : cameraList) {
            // A null url marks the ad row. It keeps its place as a null slot.
            if (other.getUrl() == null) {
                items.add(null);
            } else if (!TextUtils.equals(other.getUrl(), camera.getUrl())) {
                items.add(other);
            }
        }
        adapter.setData(items);
        // The header is row 0. Scrolling back keeps it in view after a camera is picked further
        // down.
        recyclerView.scrollToPosition(0);
        // This replaces the stream. The prepared listener starts playback again for the new one.
        videoView.setVideoURI(Uri.parse(camera.getUrl()));
    }

    private void onReceiveEvent(Object event) {
        if (event instanceof SelectVideoEvent) {
            showCamera(((SelectVideoEvent) event).getMyModel());
        } else if (event instanceof WeatherScreenEvent) {
            // Weather and location use currentCamera, which follows the latest selection rather
            // than the intent's camera.
            startActivity(new Intent(this, WeatherActivity.class).putExtra("cameraItem", currentCamera));
        } else if (event instanceof LocationScreenEvent) {
            // The query reads "geo:0,0?q=City, Country", and the maps app finds the place by that
            // text.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=" + currentCamera.getCity() + ", " + currentCamera.getCountry())));
        } else if (event instanceof FullScreenEvent) {
            // The list is the layout's weighted sibling: with it gone, the player takes the screen.
            isFullScreen = true;
            recyclerView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back leaves full screen. Only a back outside full screen finishes the screen.
        if (isFullScreen) {
            isFullScreen = false;
            recyclerView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends this screen's handler on the bus, so events posted after it closes are not handled
        // here.
        disposable.dispose();
        // Recycles the rows, so the header's own subscription to the bus ends too.
        recyclerView.setAdapter(null);
        videoView.stopPlayback();
    }
}
