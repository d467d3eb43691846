/*
 * Exposes the forecast layout's container LinearLayout and a nullable Weather holder, with static
 * factories that inflate that layout or attach to a view already built from it. setWeather is left
 * to subclasses; getWeather only returns the stored field. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which make the
 * inflateInternal or bind call.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.R;
import com.quanevia.coolweatherjetpack.data.model.weather.Weather;

public abstract class ForecastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout forecastLayout;

  /**
   * Null until a subclass's setWeather stores a value; the subclass passes it on, null included,
   * to the forecast adapter.
   */
  @Bindable
  protected Weather mWeather;

  /**
   * forecastLayout is the single child view handed up by the subclass, stored as is.
   */
  protected ForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout forecastLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastLayout = forecastLayout;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForecastBinding>inflateInternal(inflater, R.layout.forecast, root, attachToRoot, component);
  }

  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attaching gives back a detached root.
    return ViewDataBinding.<ForecastBinding>inflateInternal(inflater, R.layout.forecast, null, false, component);
  }

  public static ForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForecastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForecastBinding)bind(component, view, R.layout.forecast);
  }
}
