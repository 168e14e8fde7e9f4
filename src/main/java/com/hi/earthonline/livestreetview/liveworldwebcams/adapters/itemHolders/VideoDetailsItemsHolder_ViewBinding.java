/*
 * Connects VideoDetailsItemsHolder's five view fields and three click handlers to its card, and
 * reverses that on unbind. The constructor fetches each required view by id and fails with the
 * quoted description if one is missing or has the wrong type. It puts a debouncing listener on the
 * location, weather and full screen areas, each calling the matching holder method. The three
 * clickable areas are kept only here, not in the holder, so unbind can detach their listeners.
 * unbind works once and throws if called again.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.adapters.itemHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.earthonline.livestreetview.liveworldwebcams.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoDetailsItemsHolder_ViewBinding implements Unbinder {
  private VideoDetailsItemsHolder target;

  private View layoutLocationView;

  private View layoutWeatherView;

  private View layoutFullScreenView;

  public VideoDetailsItemsHolder_ViewBinding(final VideoDetailsItemsHolder target, View source) {
    this.target = target;

    View view;
    target.tvCityLocation = Utils.findRequiredViewAsType(source, R.id.city_location, "field 'tvCityLocation'", TextView.class);
    target.tvCityCountry = Utils.findRequiredViewAsType(source, R.id.tv_city_country, "field 'tvCityCountry'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_flag_country, "field 'tvCountry'", TextView.class);
    // The loader must exist in the layout because onBindData shows it and onReceiveEvent hides it.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'indicatorView'", AVLoadingIndicatorView.class);
    // The description names only the method because this area has no field in the holder.
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClickLocation'");
    layoutLocationView = view;
    // Debouncing keeps a quick double tap from posting two location events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weather, "method 'onClickWeather'");
    layoutWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWeather();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_full_screen, "method 'onClickFullScreen'");
    layoutFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFullScreen();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsItemsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the check above.
    this.target = null;

    target.tvCityLocation = null;
    target.tvCityCountry = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.indicatorView = null;

    // Detaching the listeners drops their references to the holder.
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    layoutWeatherView.setOnClickListener(null);
    layoutWeatherView = null;
    layoutFullScreenView.setOnClickListener(null);
    layoutFullScreenView = null;
  }
}
