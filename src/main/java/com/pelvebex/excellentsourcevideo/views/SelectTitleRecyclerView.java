/*
 * A RecyclerView that lays items out in one horizontal row and makes its own CategoryListAdapter.
 * Every constructor calls initLayout, so the adapter exists as soon as the view is built and
 * getCatAdapter returns it.
 */
package com.pelvebex.excellentsourcevideo.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.adapter.CategoryListAdapter;

public class SelectTitleRecyclerView extends RecyclerView {
	public CategoryListAdapter adapter;

	public SelectTitleRecyclerView(Context context) {
		super(context);
		initLayout(context);
	}

	public final void initLayout(Context context) {
		//设置水平布局管理器
		LinearLayoutManager manager = new LinearLayoutManager(context);
		// HORIZONTAL is the constant inherited from RecyclerView, the same value
		// LinearLayoutManager uses.
		manager.setOrientation(HORIZONTAL);
		setLayoutManager(manager);
		//设置适配器
		setAdapter(adapter = new CategoryListAdapter(context));
	}

	/**
	 * If setAdapter is later called from outside, this still returns the adapter made in
	 * initLayout.
	 */
	public CategoryListAdapter getCatAdapter() {
		return adapter;
	}

	public SelectTitleRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public SelectTitleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout(context);
	}
}
