package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for the flow layout library's TagAdapter (com.zhy.view.flowlayout): one view per item. */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private Runnable observer;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
