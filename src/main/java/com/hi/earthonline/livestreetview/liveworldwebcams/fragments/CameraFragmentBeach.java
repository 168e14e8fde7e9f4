/*
 * Lists the cameras of the "Beach" category in random order and starts the preview activity for a
 * tapped item. Initialization is deferred until the fragment both has a view and has been made
 * visible: onCreateView stores the root, while onViewCreated and setUserVisibleHint coordinate
 * through boolean flags over which of them calls initializeViews. That method builds the adapter,
 * asks for a native ad and triggers a single Firebase read via CamsInteractor. The read answers
 * through onGetCamSuccess or onFailure, which swap out the progress views and supply the adapter
 * with data.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.NativeAdPair;
import com.dev.bytes.adsmanager.NativeAdsManagerKt;
import com.hi.earthonline.livestreetview.liveworldwebcams.Application;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.activities.CameraPreviewActivity;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.CamerasAdapter;
import com.hi.earthonline.livestreetview.liveworldwebcams.camsController.CamsContract;
import com.hi.earthonline.livestreetview.liveworldwebcams.camsController.CamsInteractor;
import com.hi.earthonline.livestreetview.liveworldwebcams.listeners.ItemClickListner;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraFragmentBeach extends Fragment implements CamsContract {
    private RecyclerView recyclerView;
    /**
     * Holds the last fetched beach cameras; the adapter displays this list object and the preview
     * activity receives it, so both see the same shuffled order.
     */
    private final List<MyModel> modelList = new ArrayList<>();
    private CamerasAdapter adapter;
    private View view;


    /**
     * Becomes true only on an invisible hint; together with isDirectLaunch it lets a visible hint
     * run setup immediately.
     */
    private boolean isViewCreated = false;
    /**
     * Marks that a visible hint arrived before the view existed, so onViewCreated performs the
     * deferred setup.
     */
    private boolean isReadyToCall = false;
    private boolean isDirectLaunch = false;

    /**
     * Turned on by the first successful load, and checked before the invisible hint touches
     * recyclerView and loaderLayout, which stay null until initializeViews.
     */
    private boolean isRecyclerViewInitialized = false;
    /**
     * When true, onGetCamSuccess hides the progress views and shows the list; each invisible hint
     * turns it back on.
     */
    private boolean isLoaderActive = true;
    private RelativeLayout loaderLayout;

    private ProgressBar progressBarMain;
    private RelativeLayout layoutProgressBar;

    public CameraFragmentBeach() {
        // Required empty public constructor
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Stored so initializeViews can still be called from setUserVisibleHint after
        // onViewCreated is over.
        view = inflater.inflate(R.layout.fragment_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isDirectLaunch = true;
        // Only when a visible hint already set isReadyToCall does setup happen here; otherwise a
        // later hint has to trigger it.
        if (isReadyToCall) {
            initializeViews(view);
        }
    }

    private void initializeViews(View view) {
        Bundle bnd = new Bundle();
        Application.getFireBaseInstance().logEvent("beach_cameras_tab",bnd);
        progressBarMain = view.findViewById(R.id.progress_bar_main);
        loaderLayout = view.findViewById(R.id.loader_progress_bar_layout);
        layoutProgressBar = view.findViewById(R.id.layout_progress_bar);

        recyclerView = view.findViewById(R.id.recycler_view);

        // Each setup run creates a fresh adapter, and the field points at the newest one for the
        // ad callback and the data updates.
        adapter = new CamerasAdapter(getActivity(), loaderLayout);
        adapter.setListener(new ItemClickListner() {
            @Override
            public void onClick(int id, @NonNull @NotNull View view, @NonNull @NotNull MyModel itemcamera) {

                startVideoActivity(itemcamera, view, modelList);
            }

            @Override
            public void onClick(int id) {

            }
        });
        // The adapter's progress callback reveals loaderLayout; it is hidden again when the
        // fragment becomes invisible.
        adapter.setProgressLoadListener(() -> loaderLayout.setVisibility(View.VISIBLE));
        initNativeAd(view);

        setRecyclerViewData();
    }

    private void initNativeAd(View view) {
        NativeAdsManagerKt.loadNativeAd(view.getContext(), null, R.layout.ad_unified_cams, ADUnitPlacements.CAMS_NATIVE_AD, true, ad -> {
            adapter.setNativeAD(new NativeAdPair(ad,null));
            // Returning null satisfies the Kotlin callback type, which expects a value back from
            // Java code.
            return null;
        },null,null,null);
    }

    private void setRecyclerViewData() {
        // The progress views stay visible until onGetCamSuccess or onFailure hides them.
        progressBarMain.setVisibility(View.VISIBLE);
        layoutProgressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the fetch starts, so onGetCamSuccess only has to pass the
        // data in.
        recyclerView.setAdapter(adapter);

        getFirebaseData();
    }


    private void startVideoActivity(MyModel itemCamera, @NonNull @NotNull View view, List<MyModel> restList) {

        Intent intent = new Intent(getActivity(), CameraPreviewActivity.class);
        intent.putExtra("itemCamera", itemCamera);

        Bundle bundle = new Bundle();
        // Safe to cast because modelList is always an ArrayList instance.
        bundle.putParcelableArrayList("cameraList", (ArrayList<? extends Parcelable>) restList);
        intent.putExtras(bundle);

        // From API 21 the clicked view becomes a shared element named "cameraPic" in the
        // transition; below that the activity starts plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, "cameraPic");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }


    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Immediate setup happens only if onViewCreated ran and an invisible hint came before this
        // one. Every other path sets isReadyToCall, which matters only while onViewCreated is
        // still to come. Since the flags are not cleared, later visible hints repeat setup and the
        // fetch.
        if (isVisibleToUser) {
            if (isDirectLaunch) {
                if (isViewCreated) {
                    initializeViews(view);
                } else {
                    isReadyToCall = true;
                }
            } else {
                isReadyToCall = true;
            }
        } else {
            // Hiding resets isLoaderActive and removes the list and loader from view, so the next
            // load again starts behind the progress views.
            isLoaderActive = true;
            isViewCreated = true;
            if (isRecyclerViewInitialized) {
                recyclerView.setVisibility(View.GONE);
                loaderLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts all flags back to their declared starting values before any reuse.
        isReadyToCall = false;
        isViewCreated = false;
        isRecyclerViewInitialized = false;
        isDirectLaunch = false;
        isLoaderActive = true;
    }


    private void getFirebaseData() {
        CamsInteractor camsInteractor = new CamsInteractor(this);
        // The key starts with a capital B and must match the stored child name exactly.
        camsInteractor.getFireBaseCams("Beach");
    }

    @Override
    public void onGetCamSuccess(ArrayList<MyModel> modelArrayList) {
        // Clearing first keeps a repeated fetch from adding the same cameras twice.
        modelList.clear();
        modelList.addAll(modelArrayList);

        // The progress-to-list swap happens once per setup or hide; further results just replace
        // the data.
        if (isLoaderActive) {
            progressBarMain.setVisibility(View.GONE);
            layoutProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            isRecyclerViewInitialized = true;
            isLoaderActive = false;
        }
        // The in-place shuffle gives each load a random order that the preview list shares.
        Collections.shuffle(modelList);
        adapter.setData(modelList);
    }

    @Override
    public void onFailure(String message) {
        // The list and isLoaderActive are left alone, so a later successful load still shows the
        // list.
        progressBarMain.setVisibility(View.GONE);
        layoutProgressBar.setVisibility(View.GONE);
        // The toast borrows the progress layout's context, available once initializeViews has run.
        Toast.makeText(layoutProgressBar.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
