/*
 * Abstract binding for R.layout.activity_weather. It holds the four views the activity reaches
 * directly and three bindable variables (mInit, mResId, mViewModel). The subclass supplies the
 * setters, and the getters here return whatever was last stored. The static inflate and bind
 * methods are the entry points: they resolve the layout through ViewDataBinding and the registered
 * mapper, which builds ActivityWeatherBindingImpl.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanevia.coolweatherjetpack.R;
import com.quanevia.coolweatherjetpack.ui.weather.WeatherViewModel;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bingPicImg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ScrollView weatherLayout;

  /**
   * These fields are written only by the subclass setters. Until a setter runs, each getter below
   * returns null.
   */
  @Bindable
  protected Boolean mInit;

  @Bindable
  protected Integer mResId;

  @Bindable
  protected WeatherViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   * ActivityWeatherBindingImpl passes 4, one for each LiveData it registers.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bingPicImg, DrawerLayout drawerLayout, SwipeRefreshLayout swipeRefresh,
      ScrollView weatherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bingPicImg = bingPicImg;
    this.drawerLayout = drawerLayout;
    this.swipeRefresh = swipeRefresh;
    this.weatherLayout = weatherLayout;
  }

  public abstract void setInit(@Nullable Boolean init);

  @Nullable
  public Boolean getInit() {
    return mInit;
  }

  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable WeatherViewModel viewModel);

  @Nullable
  public WeatherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Then they
    // inflate R.layout.activity_weather through ViewDataBinding.inflateInternal, with or without a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The mapper requires the root tag
    // layout/activity_weather_0 and throws otherwise, and the result is cast to this type.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
