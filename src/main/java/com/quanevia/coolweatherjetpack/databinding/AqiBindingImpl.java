/*
 * Keeps the aqi layout's two text views in step with a Weather object through a bitmask of pending
 * changes. setWeather and invalidateAll set bits and ask for a rebind. executeBindings later takes
 * and clears the mask under the lock, walks weather.aqi.city with a null check at each step, and
 * writes the city's aqi and pm25 strings into the views. The lock guards only the mask; the
 * weather field itself is written outside it.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.data.model.weather.Weather;

public class AqiBindingImpl extends AqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout and slots 1 and 2
        // are the aqi and pm25 text views, with no includes or id-only views to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are found their binding tags are cleared, and setRootTag then marks the
        // root so a later bind call on it can find this object.
        this.aqiText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pm25Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting mask with just the
                // full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false so the caller knows this layout has no
        // such variable.
        if (3 == variableId) {
            setWeather((Weather) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeather(@Nullable Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // Bit 0x1 marks a new weather; ORing keeps a pending 0x2, so a setWeather right after
            // construction leaves 0x3 and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weatherCityPm25 = null;
        java.lang.String weatherCityAqi = null;
        com.quanevia.coolweatherjetpack.data.model.weather.Weather weather = mWeather;
        com.quanevia.coolweatherjetpack.data.model.weather.AQI weatherAqi = null;
        com.quanevia.coolweatherjetpack.data.model.weather.AQI.AQICity weatherCity = null;

        // Either bit triggers a refresh, for example 0x1 & 0x3 = 0x1. If weather, its aqi or its
        // city is null, both strings stay null and null is what setText receives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (weather != null) {
                    // read weather.aqi
                    weatherAqi = weather.getAqi();
                }


                if (weatherAqi != null) {
                    // read weather.aqi.city
                    weatherCity = weatherAqi.getCity();
                }


                if (weatherCity != null) {
                    // read weather.aqi.city.aqi
                    weatherCityAqi = weatherCity.getAqi();
                    // read weather.aqi.city.pm25
                    weatherCityPm25 = weatherCity.getPm25();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aqiText, weatherCityAqi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pm25Text, weatherCityPm25);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
