/*
 * Shows the "Street" camera list in a tab. Setup is held back until the tab is visible and its
 * view exists, which is decided by setUserVisibleHint working with onViewCreated. Setup logs a tab
 * event, creates a CamerasAdapter, loads a native ad into it and asks CamsInteractor for the
 * cameras. The answer comes back through onGetCamSuccess, which fills, shuffles and displays the
 * list, or through onFailure, which shows a toast. A tap opens CameraPreviewActivity with the
 * chosen camera and the full list. The boolean fields link these callbacks, and onDestroy clears
 * them.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraFragmentStreet extends Fragment implements CamsContract {

    /**
     * Filled in place and never replaced, so the adapter and the preview intent work on the same
     * object. Being an ArrayList lets startVideoActivity cast it.
     */
    private final List<MyModel> modelList = new ArrayList<>();
    private ProgressBar progressBarMain;
    private CamerasAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout layoutProgressBar, loaderLayout;
    /**
     * True only after a hidden hint. A visible hint that follows one, once the view exists,
     * triggers initializeViews.
     */
    private boolean isViewCreated = false;
    /**
     * Remembers a visible hint that came before the view, so onViewCreated does the setup.
     */
    private boolean isReadyToCall = false;
    /**
     * Marks that onViewCreated has run and the view field is set.
     */
    private boolean isDirectLaunch = false;
    private boolean isRecyclerViewInitialized = false;
    /**
     * Lets onGetCamSuccess reveal the list once. Every hidden hint sets it back to true because
     * hiding sets the list to GONE.
     */
    private boolean isLoaderActive = true;
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that setUserVisibleHint, which has no view parameter, can start initializeViews.
        view = inflater.inflate(R.layout.fragment_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isDirectLaunch = true;
        // Covers the case where the visible hint arrived before this view, so setup could not run
        // at that time.
        if (isReadyToCall)
            initializeViews(view);
    }

    /**
     * Initializes all views and adapter
     *
     * @param view View
     */
    private void initializeViews(View view) {
        Bundle bundle = new Bundle();
        // Logged again on every setup, including each time the tab returns after being hidden.
        Application.getFireBaseInstance().logEvent("street_cameras_tab", bundle);
        progressBarMain = view.findViewById(R.id.progress_bar_main);
        loaderLayout = view.findViewById(R.id.loader_progress_bar_layout);
        layoutProgressBar = view.findViewById(R.id.layout_progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Replaced on each setup. The ad callback and the fetch result use the adapter current
        // when they arrive.
        adapter = new CamerasAdapter(getActivity(), loaderLayout);
        adapter.setListener(new ItemClickListner() {
            @Override
            public void onClick(int position, View sharedView, MyModel model) {
                // Sends the field list, in the shuffled order the user sees.
                startVideoActivity(model, sharedView, modelList);
            }

            @Override
            public void onClick(int position) {

            }
        });

        // The adapter calls this to show the loader. A hidden hint hides it again.
        adapter.setProgressLoadListener(() -> loaderLayout.setVisibility(View.VISIBLE));
        initNativeAd(view);
        setRecyclerViewData();
    }

    /**
     * Initialize native ad
     *
     * @param view View
     */
    private void initNativeAd(View view) {
        NativeAdsManagerKt.loadNativeAd(view.getContext(), null,
                R.layout.ad_unified_cams,
                ADUnitPlacements.CAMS_NATIVE_AD,
                true, unifiedNativeAd -> {
                    // The adapter field is read at delivery time, so the ad goes to the newest
                    // adapter.
                    adapter.setNativeAD(new NativeAdPair(unifiedNativeAd, null));
                    // The Kotlin callback type returns Unit, so the Java lambda returns null to
                    // satisfy it.
                    return null;
                },
                null,
                null,
                null);
    }

    /**
     * Sets data to recycler view
     */
    private void setRecyclerViewData() {
        // Both stay visible until onFailure runs, or until the first success while isLoaderActive
        // is true.
        progressBarMain.setVisibility(View.VISIBLE);
        layoutProgressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getFirebaseData();
    }


    /**
     * Starts camera preview activity
     *
     * @param model           MyModel
     * @param sharedImageView View
     * @param modelList       List<MyModel>
     */
    private void startVideoActivity(MyModel model, View sharedImageView, List<MyModel> modelList) {
        Intent intent = new Intent(getActivity(), CameraPreviewActivity.class);
        intent.putExtra("itemCamera", model);
        Bundle bundle = new Bundle();
        // Works because modelList is an ArrayList. The full list is stored as "cameraList" and the
        // tapped camera as "itemCamera".
        bundle.putParcelableArrayList("cameraList", (ArrayList<? extends Parcelable>) modelList);
        intent.putExtras(bundle);

        // From API 21, the tapped view is animated into the preview as "cameraPic". Older devices
        // open it without a transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), sharedImageView, "cameraPic").toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts every flag back to its initial value so a later view follows the same startup path.
        isReadyToCall = false;
        isViewCreated = false;
        isRecyclerViewInitialized = false;
        isDirectLaunch = false;
        isLoaderActive = true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Trace: a hidden hint sets isViewCreated, then onViewCreated sets isDirectLaunch
            // without setup, and a visible hint then runs initializeViews here. If the view exists
            // but no hidden hint has come, only isReadyToCall is set.
            if (isDirectLaunch) {
                if (isViewCreated)
                    initializeViews(view);
                else
                    isReadyToCall = true;
            } else {
                isReadyToCall = true;
            }

        } else {
            // Re-arms isLoaderActive so the next visible hint's fetch makes the list visible
            // again.
            isLoaderActive = true;
            isViewCreated = true;
            // The view fields stay null until initializeViews. This flag is set only after a
            // result has been shown.
            if (isRecyclerViewInitialized) {
                recyclerView.setVisibility(View.GONE);
                loaderLayout.setVisibility(View.GONE);
            }
        }

    }

    //Fetches from fire base
    private void getFirebaseData() {
        // A new interactor for each fetch, reporting back to this fragment as its CamsContract.
        CamsInteractor camsController = new CamsInteractor(this);
        // "Street" selects which cameras are requested.
        camsController.getFireBaseCams("Street");
    }

    @Override
    public void onGetCamSuccess(ArrayList<MyModel> arrayList) {
        // Earlier results are discarded. An empty result still swaps the spinners for the list
        // while isLoaderActive is true.
        modelList.clear();
        modelList.addAll(arrayList);
        if (isLoaderActive) {
            progressBarMain.setVisibility(View.GONE);
            layoutProgressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            isRecyclerViewInitialized = true;
            isLoaderActive = false;
        }
        // The list is reshuffled on every result, and the adapter is given the same list
        // object each time.
        Collections.shuffle(modelList);
        adapter.setData(modelList);
    }

    @Override
    public void onFailure(String s) {
        // Runs whatever isLoaderActive holds and shows the message as a long toast, leaving the
        // list as it was.
        progressBarMain.setVisibility(View.GONE);
        layoutProgressBar.setVisibility(View.GONE);
        Toast.makeText(layoutProgressBar.getContext(), s, Toast.LENGTH_LONG).show();
    }
}
