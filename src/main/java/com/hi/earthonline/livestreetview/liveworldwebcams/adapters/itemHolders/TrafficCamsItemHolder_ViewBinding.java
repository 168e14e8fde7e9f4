/*
 * Connects TrafficCamsItemHolder's fields and click handler to its row views, and undoes that on
 * unbind. The constructor looks up each view by id and fails with the quoted field description if
 * a view is missing or has the wrong type. It routes taps on the root container to
 * onClickSelectVideo. unbind clears the same fields and the listener, and may run only once.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.hi.earthonline.livestreetview.liveworldwebcams.utils.views.RoundRectCornerImageView;

public class TrafficCamsItemHolder_ViewBinding implements Unbinder {
  private TrafficCamsItemHolder target;

  private View rootContainerView;

  public TrafficCamsItemHolder_ViewBinding(final TrafficCamsItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the row.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'ivThumbnail'", RoundRectCornerImageView.class);
    target.tvlocation = Utils.findRequiredViewAsType(source, R.id.tv_label_address, "field 'tvlocation'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_label_origin, "field 'tvOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_container, "field 'rootLayout' and method 'onClickSelectVideo'");
    target.rootLayout = Utils.castView(view, R.id.root_container, "field 'rootLayout'", RelativeLayout.class);
    // Kept so that unbind can remove the listener set next.
    rootContainerView = view;
    // The debouncing listener ignores taps that follow one just handled until the main thread
    // resets it, so a double tap triggers one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSelectVideo(clickedView);
      }
    });
    target.ivFlagCountry = Utils.findRequiredViewAsType(source, R.id.iv_flag_country, "field 'ivFlagCountry'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrafficCamsItemHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvlocation = null;
    target.tvOrigin = null;
    target.rootLayout = null;
    target.ivFlagCountry = null;

    rootContainerView.setOnClickListener(null);
    rootContainerView = null;
  }
}
