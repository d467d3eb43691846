/*
 * Exposes the choose_area layout's back button, list view and title text view plus a nullable
 * ChooseAreaViewModel holder, with static factories that inflate that layout or attach to a view
 * already inflated from it. Subclasses must supply setViewModel, while getViewModel only returns
 * the stored field. Each non-deprecated factory passes DataBindingUtil's default component to its
 * deprecated twin, which makes the single inflateInternal or bind call.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.R;
import com.quanevia.coolweatherjetpack.ui.area.ChooseAreaViewModel;

public abstract class ChooseAreaBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleText;

  /**
   * Set only by the subclass's setViewModel; the subclass's click handlers read it at the moment
   * of each click, so it may be null then.
   */
  @Bindable
  protected ChooseAreaViewModel mViewModel;

  /**
   * The three views come in already located, in the order back button, list, title, and are stored
   * unchanged.
   */
  protected ChooseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ListView listView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.listView = listView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ChooseAreaViewModel viewModel);

  @Nullable
  public ChooseAreaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseAreaBinding>inflateInternal(inflater, R.layout.choose_area, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached from any parent.
    return ViewDataBinding.<ChooseAreaBinding>inflateInternal(inflater, R.layout.choose_area, null, false, component);
  }

  public static ChooseAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseAreaBinding)bind(component, view, R.layout.choose_area);
  }
}
