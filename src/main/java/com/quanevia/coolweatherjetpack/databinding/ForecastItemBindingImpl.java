/*
 * Fills one forecast row's four text views from a Forecast object, driven by a two-bit mask of
 * pending changes. setForecast and invalidateAll set bits and request a rebind. executeBindings
 * then snapshots and clears the mask under the lock, reads date, more.info, temperature.max and
 * temperature.min with a null check before each nested read, and writes the four strings. Each
 * pass writes all four views together, even when only one value changed.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.data.model.weather.Forecast;

public class ForecastItemBindingImpl extends ForecastItemBinding {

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

    public ForecastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root LinearLayout, slots 1 to 4 the date, info, max and min
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForecastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared after lookup; setRootTag then marks the root so later bind calls on it
        // find this object.
        this.dateText.setTag(null);
        this.infoText.setTag(null);
        this.maxText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones starting value, leaving only bit 0x2 pending.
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
        // Only id 5 is accepted; any other id gets false back, telling the caller the variable is
        // not in this layout.
        if (5 == variableId) {
            setForecast((Forecast) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForecast(@Nullable Forecast Forecast) {
        this.mForecast = Forecast;
        synchronized(this) {
            // Bit 0x1 records a new forecast; ORing keeps a pending 0x2, so setForecast right
            // after construction gives 0x3 and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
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
        com.quanevia.coolweatherjetpack.data.model.weather.Forecast forecast = mForecast;
        java.lang.String weatherForecastIndexTemperatureMax = null;
        java.lang.String weatherForecastIndexTemperatureMin = null;
        java.lang.String weatherForecastIndexMoreInfo = null;
        java.lang.String weatherForecastIndexDate = null;
        com.quanevia.coolweatherjetpack.data.model.weather.Forecast.Temperature weatherForecastIndexTemperature = null;
        com.quanevia.coolweatherjetpack.data.model.weather.Forecast.More weatherForecastIndexMore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null forecast leaves date, more and temperature null, so all four views
                // receive null.
                if (forecast != null) {
                    // read forecast.date
                    weatherForecastIndexDate = forecast.getDate();
                    // read forecast.more
                    weatherForecastIndexMore = forecast.getMore();
                    // read forecast.temperature
                    weatherForecastIndexTemperature = forecast.getTemperature();
                }


                // more and temperature are checked on their own: a forecast with temperature but
                // no more still gets max and min, while info gets null.
                if (weatherForecastIndexMore != null) {
                    // read forecast.more.info
                    weatherForecastIndexMoreInfo = weatherForecastIndexMore.getInfo();
                }
                if (weatherForecastIndexTemperature != null) {
                    // read forecast.temperature.max
                    weatherForecastIndexTemperatureMax = weatherForecastIndexTemperature.getMax();
                    // read forecast.temperature.min
                    weatherForecastIndexTemperatureMin = weatherForecastIndexTemperature.getMin();
                }
        }
        // Same mask test as above; for example a mask of 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 0x2, so all four setText calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, weatherForecastIndexDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, weatherForecastIndexMoreInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxText, weatherForecastIndexTemperatureMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minText, weatherForecastIndexTemperatureMin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecast
        flag 1 (0x2L): null
    flag mapping end*/
}
