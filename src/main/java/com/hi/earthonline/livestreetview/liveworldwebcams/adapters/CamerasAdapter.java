/*
 * Shows camera cards in a list that grows in pages of five. getItemCount exposes at most
 * mCurrentLimit entries. Binding the last exposed row starts a preload of up to three following
 * thumbnails, and a delayed step then raises the limit and announces the new rows. mLoaderProgress
 * stays visible while a page is prepared, and mIsLoading stops a second preload from starting
 * meanwhile. An optional native ad is kept as a model at index 0 when it is set before setData, or
 * afterwards on a non-empty list. Every row, ad or camera, uses the same CamsViewHolder.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dev.bytes.adsmanager.NativeAdPair;
import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders.CamsViewHolder;
import com.hi.earthonline.livestreetview.liveworldwebcams.listeners.ItemClickListner;
import com.hi.earthonline.livestreetview.liveworldwebcams.listeners.ProgressLoadListener;
import com.hi.earthonline.livestreetview.liveworldwebcams.models.MyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_ADD = 1;
    private static final int PAGE_LIMIT = 5;
    private ArrayList<MyModel> list;
    private Activity mActivity;
    /**
     * Number of entries currently exposed; it starts at one page and grows by PAGE_LIMIT each time
     * a preload's delayed step runs.
     */
    private int mCurrentLimit = PAGE_LIMIT;
    /**
     * True from the start of a preload until its delayed step runs or it throws, so rebinding the
     * trigger row does not start another preload.
     */
    private boolean mIsLoading;
    RelativeLayout mLoaderProgress;
    /**
     * Receives row clicks; it must be set through setListener before any row is clicked.
     */
    ItemClickListner itemClickListner;
    ProgressLoadListener progressLoadListener;

    public CamerasAdapter(FragmentActivity fragmentActivity, RelativeLayout mLoaderProgress) {
        list = new ArrayList<>();
        mActivity = fragmentActivity;
        this.mLoaderProgress =mLoaderProgress;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is no getItemViewType override, so every row, including the ad entry, is inflated
        // from this one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_web_cam_view, viewGroup, false);
        return new CamsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Fires only when binding the last exposed row while the list holds at least that many
        // items. Example with 12 items and limit 5: binding position 4 starts a preload at 5.
        // Later, with limit 10, position 9 starts one at 10. With limit 15 the count is 12, so no
        // row matches and paging stops.
        if (mCurrentLimit == position + 1 && mCurrentLimit <= list.size() && !mIsLoading) {

            mLoaderProgress.setVisibility(View.VISIBLE);
            mIsLoading = true;
            // Preloading starts at the first row not yet exposed.
            loadThumbnail(0, position + 1);

        }
        CamsViewHolder holder = (CamsViewHolder) viewHolder;
        holder.onBindData(mActivity , list.get(position), position);

        holder.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row's position, its name view and its model to the listener given to
                // setListener.
                itemClickListner.onClick(position, holder.tvCamName, list.get(position));
            }
        });
    }

    // Preloads the next few thumbnails, then extends the page limit after a short delay.
    private void loadThumbnail(final int count, final int position) {
        try {
            // count counts finished downloads, so at most three thumbnails (count 0, 1, 2) are
            // fetched per page. Null entries are skipped without counting, and reaching the end of
            // the list ends the chain early.
            if (count <= 2 && position < list.size()) {
                if (list.get(position) == null) {
                    loadThumbnail(count, position + 1);
                } else {
                    // downloadOnly fetches the file into Glide's cache without showing it. Success
                    // and failure both advance the chain, so one bad URL does not stall paging.
                    Glide.with(mActivity).load(list.get(position).getThumbnail()).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            loadThumbnail(count + 1, position + 1);
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            loadThumbnail(count + 1, position + 1);
                        }
                    });
                }
            } else {
                // The limit is raised only after this fixed 2000 ms delay, even when nothing was
                // downloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsLoading = false;
                        // shownCount is read before the limit grows, so the inserted range covers
                        // exactly the newly exposed rows. With 12 items and limit 5, the count
                        // goes from 5 to 10 and rows 5 to 9 are inserted.
                        int shownCount = getItemCount();
                        mCurrentLimit += PAGE_LIMIT;
                        notifyItemRangeInserted(shownCount, getItemCount() - shownCount);
                        mLoaderProgress.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        } catch (Exception ex) {
            // Resetting the flag and hiding the loader lets a later bind of the trigger row try
            // the page again.
            ex.printStackTrace();
            mLoaderProgress.setVisibility(View.GONE);
            mIsLoading = false;
        }
    }



    @Override
    public int getItemCount() {

        if (list != null) {
            // Returns the smaller of the limit and the list size; for example, limit 10 with 7
            // items gives 7.
            return mCurrentLimit <= list.size() ? mCurrentLimit : list.size();
        } else {
            return 0;
        }
    }

    public void setData(List<MyModel> data) {
        // An ad set earlier is put first in the data before the list is copied.
        if (nativeAD !=null){
            MyModel model=new MyModel();
            model.setNativeAd(nativeAD);
            data.add(0,model);
        }
        // The copy keeps later changes to the caller's list out of the adapter.
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private NativeAdPair nativeAD;

    /**
     * When the list already has items, the ad model goes to its front at once; otherwise it waits
     * in nativeAD for the next setData.
     */
    public void setNativeAD(NativeAdPair nativeAD) {
        this.nativeAD = nativeAD;
        MyModel model=new MyModel();
        model.setNativeAd(nativeAD);
        if(list!=null && list.size()>0)
        list.add(0,model);
        notifyDataSetChanged();
    }
    public void setListener(ItemClickListner listener) {
        itemClickListner=listener;
    }

    public void setProgressLoadListener(ProgressLoadListener progressLoadListener) {
        this.progressLoadListener = progressLoadListener;
    }



}
