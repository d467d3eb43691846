/*
 * Refreshes the forecast layout from a Weather object by handing the container and the weather to
 * the showForecast adapter whenever the pending-change mask is nonzero. setWeather and
 * invalidateAll set mask bits and request a rebind; executeBindings takes and clears the mask
 * under the lock before acting. No field of the weather is read here, so any null handling lies
 * with showForecast.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.data.model.weather.Weather;

public class ForecastBindingImpl extends ForecastBinding {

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

    public ForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 the forecastLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.forecastLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with only the full-refresh bit.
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
        // Id 3 is the only one this binding takes; others return false.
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
            // ORing keeps any pending 0x2, so a setWeather right after construction leaves 0x3 and
            // one pass serves both.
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
        com.quanevia.coolweatherjetpack.data.model.weather.Weather weather = mWeather;
        // Either bit triggers the call, once per pass, and a null weather is passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quanevia.coolweatherjetpack.util.BindingAdaptersKt.showForecast(this.forecastLayout, weather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
