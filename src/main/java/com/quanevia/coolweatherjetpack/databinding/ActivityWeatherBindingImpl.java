/*
 * Binds the weather activity layout to a WeatherViewModel. Four LiveData values (background
 * picture URL, refreshing state, weather data, initialized state) drive the image, the
 * swipe-refresh spinner, the scroll view's visibility and five included sub-layouts. Setters and
 * LiveData change handlers set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots the bits and uses masks to update only the affected views before running the included
 * bindings. The refresh gesture comes back through _internalCallbackOnRefresh, which forwards it
 * to the current view model.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanevia.coolweatherjetpack.BR;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding implements com.quanevia.coolweatherjetpack.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots, 0 to 10. The LinearLayout in slot 4 holds five included layouts,
        // and their bindings land in slots 5 to 9 in the order title, now, forecast, aqi,
        // suggestion.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"title", "now", "forecast", "aqi", "suggestion"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.quanevia.coolweatherjetpack.R.layout.title,
                com.quanevia.coolweatherjetpack.R.layout.now,
                com.quanevia.coolweatherjetpack.R.layout.forecast,
                com.quanevia.coolweatherjetpack.R.layout.aqi,
                com.quanevia.coolweatherjetpack.R.layout.suggestion});
        // Views found by id rather than by tag. The drawer lands in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvebex.excellentsourcevideo.R.id.drawerLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.quanevia.coolweatherjetpack.databinding.TitleBinding mboundView41;
    @Nullable
    private final com.quanevia.coolweatherjetpack.databinding.NowBinding mboundView42;
    @Nullable
    private final com.quanevia.coolweatherjetpack.databinding.ForecastBinding mboundView43;
    @Nullable
    private final com.quanevia.coolweatherjetpack.databinding.AqiBinding mboundView44;
    @Nullable
    private final com.quanevia.coolweatherjetpack.databinding.SuggestionBinding mboundView45;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public ActivityWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields and matches LiveData registration slots 0 to 3 in
        // executeBindings. Slots 1, 10, 2 and 3 become the base class's public view fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            );
        // Clears the tags that mapping used to locate each bound view.
        this.bingPicImg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.quanevia.coolweatherjetpack.databinding.TitleBinding) bindings[5];
        // Registers each included binding as a child of this one.
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.quanevia.coolweatherjetpack.databinding.NowBinding) bindings[6];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (com.quanevia.coolweatherjetpack.databinding.ForecastBinding) bindings[7];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (com.quanevia.coolweatherjetpack.databinding.AqiBinding) bindings[8];
        setContainedBinding(this.mboundView44);
        this.mboundView45 = (com.quanevia.coolweatherjetpack.databinding.SuggestionBinding) bindings[9];
        setContainedBinding(this.mboundView45);
        this.swipeRefresh.setTag(null);
        this.weatherLayout.setTag(null);
        // Stores this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.quanevia.coolweatherjetpack.generated.callback.OnRefreshListener(this, 1);
        // Must run after the five included bindings are assigned. invalidateAll calls into each of
        // them and would throw NullPointerException on an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only flag 7 (0x80). Every mask in
                // executeBindings contains 0x80, so the first pass recomputes every view and
                // attaches the refresh listener.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so the first pass redraws them as well.
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        mboundView45.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or any included binding still has some. The lock
            // only guards the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        if (mboundView45.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a BR id to its typed setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.init == variableId) {
            setInit((Boolean) variable);
        }
        else if (BR.resId == variableId) {
            setResId((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quanevia.coolweatherjetpack.ui.weather.WeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInit(@Nullable Boolean Init) {
        // Only stores the value. No flag is set, no rebind is requested, and executeBindings never
        // reads mInit.
        this.mInit = Init;
    }

    @Override
    public void setResId(@Nullable Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // Flag 5 (0x20) is part of only the 0xa0 mask, so a new resId reapplies the swipe
            // colors and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.resId);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.quanevia.coolweatherjetpack.ui.weather.WeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is in masks 0xc1, 0xc2, 0xc4 and 0xc8. A new view model therefore
            // rereads all four of its LiveData, moves the registrations to them and rebinds every
            // view that depends on them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle as this binding's.
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
        mboundView45.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is bingPicUrl, 1
        // is refreshing, 2 is weather and 3 is weatherInitialized. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBingPicUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWeather((androidx.lifecycle.MutableLiveData<com.quanevia.coolweatherjetpack.data.model.weather.Weather>) object, fieldId);
            case 3 :
                return onChangeViewModelWeatherInitialized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBingPicUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBingPicUrl, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0 (0x1) and returns true. Any other field
        // id leaves the flags unchanged and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Same rule as above, setting flag 1 (0x2) for the refreshing LiveData.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWeather(androidx.lifecycle.MutableLiveData<com.quanevia.coolweatherjetpack.data.model.weather.Weather> ViewModelWeather, int fieldId) {
        // Same rule, setting flag 2 (0x4) for the weather LiveData.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWeatherInitialized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWeatherInitialized, int fieldId) {
        // Same rule, setting flag 3 (0x8) for the weatherInitialized LiveData.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        java.lang.String viewModelBingPicUrlGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        com.quanevia.coolweatherjetpack.ui.weather.WeatherViewModel viewModel = mViewModel;
        com.quanevia.coolweatherjetpack.data.model.weather.Weather viewModelWeatherGetValue = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBingPicUrl = null;
        androidx.lifecycle.MutableLiveData<com.quanevia.coolweatherjetpack.data.model.weather.Weather> viewModelWeather = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWeatherInitialized = null;
        java.lang.Boolean viewModelWeatherInitializedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherInitializedGetValue = false;
        int viewModelWeatherInitializedVisibility = 0;

        // Each block runs when its own flag, the view model flag 0x40 or the full-invalidation
        // flag 0x80 is set. For example, 0xc1 is 0x80 | 0x40 | 0x1, and 0xa0 is 0x80 | 0x20.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // With a null view model, the LiveData stays null and its value stays null, so the adapter
        // further down receives null.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bingPicUrl
                    viewModelBingPicUrl = viewModel.getBingPicUrl();
                }
                // Called even when the LiveData is null, so slot 0 drops its old registration when
                // the view model is replaced or removed.
                updateLiveDataRegistration(0, viewModelBingPicUrl);

                if (viewModelBingPicUrl != null) {
                    // read viewModel.bingPicUrl.getValue()
                    viewModelBingPicUrlGetValue = viewModelBingPicUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Registers slot 1, so a later change to refreshing reaches
                // onChangeViewModelRefreshing and sets flag 0x2.
                updateLiveDataRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weather
                    viewModelWeather = viewModel.getWeather();
                }
                // Registers slot 2. The weather value read here is shared by all five included
                // bindings further down.
                updateLiveDataRegistration(2, viewModelWeather);

                if (viewModelWeather != null) {
                    // read viewModel.weather.getValue()
                    viewModelWeatherGetValue = viewModelWeather.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weatherInitialized
                    viewModelWeatherInitialized = viewModel.getWeatherInitialized();
                }
                updateLiveDataRegistration(3, viewModelWeatherInitialized);

                if (viewModelWeatherInitialized != null) {
                    // read viewModel.weatherInitialized.getValue()
                    viewModelWeatherInitializedGetValue = viewModelWeatherInitialized.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherInitialized.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherInitializedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeatherInitializedGetValue);
        // Records the branch of the visibility choice in the local copy of the flags: flag 9
        // (0x200) for true, flag 8 (0x100) for false.
        if((dirtyFlags & 0xc8L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherInitializedGetValue) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherInitialized.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelWeatherInitializedVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelWeatherInitializedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Passed to the loadBingPic adapter, which receives null when there is no view model
            // or no URL.
            com.quanevia.coolweatherjetpack.util.BindingAdaptersKt.loadBingPic(this.bingPicImg, viewModelBingPicUrlGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The same Weather object, possibly null, goes to all five included bindings through
            // setWeather.
            this.mboundView41.setWeather(viewModelWeatherGetValue);
            this.mboundView42.setWeather(viewModelWeatherGetValue);
            this.mboundView43.setWeather(viewModelWeatherGetValue);
            this.mboundView44.setWeather(viewModelWeatherGetValue);
            this.mboundView45.setWeather(viewModelWeatherGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full invalidation (flag 7), because mCallback1 is created once in
            // the constructor and never replaced.
            this.swipeRefresh.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Example: a null resId unboxes to 0, and 0 is the value colorSchemeResources
            // receives.
            com.quanevia.coolweatherjetpack.util.BindingAdaptersKt.colorSchemeResources(this.swipeRefresh, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Applies the VISIBLE or INVISIBLE value computed in the weatherInitialized block
            // above.
            this.weatherLayout.setVisibility(viewModelWeatherInitializedVisibility);
        }
        // Runs after setWeather has pushed the new value into the included bindings, so their own
        // passes use it in the same frame of work.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
        executeBindingsOn(mboundView45);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel at refresh time, so a later setViewModel redirects refreshes. With no
        // view model, the gesture does nothing here.
        com.quanevia.coolweatherjetpack.ui.weather.WeatherViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bingPicUrl
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.weather
        flag 3 (0x8L): viewModel.weatherInitialized
        flag 4 (0x10L): init
        flag 5 (0x20L): resId
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherInitialized.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weatherInitialized.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
