/*
 * Connects the choose_area layout's back button and list to a ChooseAreaViewModel. The two
 * listeners are built once in the constructor and attached during the full-refresh pass; each
 * click then reads the current view model and forwards the event to it, doing nothing when none is
 * set. Setting a new view model only flags a change and notifies listeners: since the click
 * handlers read the field at click time, they follow a new view model without being reattached.
 */
package com.quanevia.coolweatherjetpack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quanevia.coolweatherjetpack.ui.area.ChooseAreaViewModel;
import com.pelvebex.excellentsourcevideo.R;

public class ChooseAreaBindingImpl extends ChooseAreaBinding implements com.quanevia.coolweatherjetpack.generated.callback.OnItemClickListener.Listener, com.quanevia.coolweatherjetpack.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view has an id but no binding expression, so it is matched by that id and
        // placed in slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final AdapterView.OnItemClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ChooseAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChooseAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views found through binding tags get their tag cleared; titleText was matched
        // by id and is left alone.
        this.backButton.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.quanevia.coolweatherjetpack.generated.callback.OnItemClickListener(this, 2);
        mCallback2 = new com.quanevia.coolweatherjetpack.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setViewModel((com.quanevia.coolweatherjetpack.ui.area.ChooseAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quanevia.coolweatherjetpack.ui.area.ChooseAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        com.quanevia.coolweatherjetpack.ui.area.ChooseAreaViewModel viewModel = mViewModel;
        // Listeners are attached only when the full-refresh bit 0x2 from invalidateAll is set; a
        // setViewModel alone sets 0x1 and skips this block, for example 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback2);
            this.listView.setOnItemClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, AdapterView parent, View view, int position, long id) {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if setViewModel runs meanwhile.
        ChooseAreaViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onListViewItemClick(parent, view, position, id);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ChooseAreaViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // The clicked view is not passed on, since onBack takes no arguments.
            viewModel.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
