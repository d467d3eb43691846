/*
 * Exposes the forecast_item layout's four text views (date, info, max, min) plus a nullable
 * Forecast holder, and static factories that inflate that layout or bind to a view already
 * inflated from it. setForecast is abstract; getForecast just returns the stored field.
 * Non-deprecated factories add DataBindingUtil's default component and defer to the deprecated
 * overloads, where the single inflateInternal or bind call is made.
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
import com.quanevia.coolweatherjetpack.data.model.weather.Forecast;

public abstract class ForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  /**
   * Holds one Forecast for this row; null until setForecast is called, after which the subclass
   * reads date, more and temperature from it.
   */
  @Bindable
  protected Forecast mForecast;

  /**
   * Views arrive in the order date, info, max, min; the subclass pulls them from slots 1 to 4 in
   * that same order, so a change to one order must be matched in the other.
   */
  protected ForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView infoText, TextView maxText, TextView minText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.infoText = infoText;
    this.maxText = maxText;
    this.minText = minText;
  }

  public abstract void setForecast(@Nullable Forecast forecast);

  @Nullable
  public Forecast getForecast() {
    return mForecast;
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForecastItemBinding>inflateInternal(inflater, R.layout.forecast_item, root, attachToRoot, component);
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForecastItemBinding>inflateInternal(inflater, R.layout.forecast_item, null, false, component);
  }

  public static ForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForecastItemBinding)bind(component, view, R.layout.forecast_item);
  }
}
