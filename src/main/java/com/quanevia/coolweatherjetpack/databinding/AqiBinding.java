/*
 * Exposes the aqi layout's two text views and a nullable Weather holder, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Subclasses must
 * supply setWeather, while getWeather only returns the stored field. Each non-deprecated factory
 * adds DataBindingUtil's default component and hands off to its deprecated twin, which makes the
 * single inflateInternal or bind call.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.R;
import com.quanevia.coolweatherjetpack.data.model.weather.Weather;

public abstract class AqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView aqiText;

  @NonNull
  public final TextView pm25Text;

  /**
   * Written only by the subclass's setWeather and null until then; getWeather returns it as is.
   */
  @Bindable
  protected Weather mWeather;

  /**
   * The views arrive already located by the subclass, in the order aqiText then pm25Text, and are
   * stored unchanged.
   */
  protected AqiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aqiText,
      TextView pm25Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiText = aqiText;
    this.pm25Text = pm25Text;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  @NonNull
  public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AqiBinding>inflateInternal(inflater, R.layout.aqi, root, attachToRoot, component);
  }

  @NonNull
  public static AqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives back the inflated root detached from any parent.
    return ViewDataBinding.<AqiBinding>inflateInternal(inflater, R.layout.aqi, null, false, component);
  }

  public static AqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AqiBinding bind(@NonNull View view, @Nullable Object component) {
    return (AqiBinding)bind(component, view, R.layout.aqi);
  }
}
