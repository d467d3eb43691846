/*
 * Maps layout resource ids and root-view tags to binding classes for nine weather-app layouts, and
 * maps BR ids to variable names. getDataBinder turns a layout id into a private code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's single accepted tag,
 * and builds the matching *BindingImpl. getLayoutId runs the reverse direction from a tag back to
 * a resource id. The two tables must list the same nine layouts and the same tags for both
 * directions to agree. collectDependencies adds one library mapper beside this one.
 */
package com.quanevia.coolweatherjetpack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.databinding.ActivityWeatherBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.AqiBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.ChooseAreaBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.ForecastBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.ForecastItemBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.NowBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.SimpleItemBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.SuggestionBindingImpl;
import com.quanevia.coolweatherjetpack.databinding.TitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes 1 to 9, one per layout. They start at 1 because SparseIntArray.get returns 0 for
   * an absent key, so 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYWEATHER = 1;

  private static final int LAYOUT_AQI = 2;

  private static final int LAYOUT_CHOOSEAREA = 3;

  private static final int LAYOUT_FORECAST = 4;

  private static final int LAYOUT_FORECASTITEM = 5;

  private static final int LAYOUT_NOW = 6;

  private static final int LAYOUT_SIMPLEITEM = 7;

  private static final int LAYOUT_SUGGESTION = 8;

  private static final int LAYOUT_TITLE = 9;

  /**
   * Maps each layout resource id to its private code. getDataBinder reads it, and a lookup miss
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.aqi, LAYOUT_AQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.choose_area, LAYOUT_CHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.forecast, LAYOUT_FORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.forecast_item, LAYOUT_FORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.now, LAYOUT_NOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.simple_item, LAYOUT_SIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.suggestion, LAYOUT_SUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanevia.coolweatherjetpack.R.layout.title, LAYOUT_TITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero code means the layout is not one of these nine, and the method falls through to
    // return null. Example: R.layout.aqi maps to 2, and the root tag must then equal layout/aqi_0.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag is treated as an error, not as a miss, and throws RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag of its own layout. Any other tag value throws
      // IllegalArgumentException, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEATHER: {
          if("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_AQI: {
          if("layout/aqi_0".equals(tag)) {
            return new AqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aqi is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEAREA: {
          if("layout/choose_area_0".equals(tag)) {
            return new ChooseAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FORECAST: {
          if("layout/forecast_0".equals(tag)) {
            return new ForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FORECASTITEM: {
          if("layout/forecast_item_0".equals(tag)) {
            return new ForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forecast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOW: {
          if("layout/now_0".equals(tag)) {
            return new NowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for now is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEITEM: {
          if("layout/simple_item_0".equals(tag)) {
            return new SimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTION: {
          if("layout/suggestion_0".equals(tag)) {
            return new SuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE: {
          if("layout/title_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. Otherwise only the first view's tag is checked for null,
    // and every layout then reaches the final return of null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: a tag such as layout/now_0 becomes R.layout.now.
    // A null tag or an unknown tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a BR id; for example, 4 gives viewModel. An id with no entry comes back
    // as null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a list holding one mapper from the base adapters library, so its bindings are
    // resolved alongside these nine layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index-to-name table for BR ids 0 to 6. Id 0 is _all, the only field id that the LiveData
     * change handlers in ActivityWeatherBindingImpl react to.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "init");
      sKeys.put(2, "data");
      sKeys.put(3, "weather");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "forecast");
      sKeys.put(6, "resId");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource table used by getLayoutId. Its keys are exactly the tags that getDataBinder
     * accepts, so a layout added to one table must be added to the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_weather_0", com.quanevia.coolweatherjetpack.R.layout.activity_weather);
      sKeys.put("layout/aqi_0", com.quanevia.coolweatherjetpack.R.layout.aqi);
      sKeys.put("layout/choose_area_0", com.quanevia.coolweatherjetpack.R.layout.choose_area);
      sKeys.put("layout/forecast_0", com.quanevia.coolweatherjetpack.R.layout.forecast);
      sKeys.put("layout/forecast_item_0", com.quanevia.coolweatherjetpack.R.layout.forecast_item);
      sKeys.put("layout/now_0", com.quanevia.coolweatherjetpack.R.layout.now);
      sKeys.put("layout/simple_item_0", com.quanevia.coolweatherjetpack.R.layout.simple_item);
      sKeys.put("layout/suggestion_0", com.quanevia.coolweatherjetpack.R.layout.suggestion);
      sKeys.put("layout/title_0", com.quanevia.coolweatherjetpack.R.layout.title);
    }
  }
}
