/*
 * Binds the holder's category TextView from the item view when the binding is built, and clears
 * that reference again on unbind. The binding keeps its own reference to the holder, so it can
 * only be unbound once.
 */
package com.pelvebex.excellentsourcevideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvebex.excellentsourcevideo.R;

import core.StringDecoder;

public class CategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryListAdapter.ViewHolder target;

  public CategoryListAdapter$ViewHolder_ViewBinding(CategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tv_category is absent or is not a TextView; the
    // decoded string is the description used in that error.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), TextView.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    // The reference is cleared before the view field, so the holder is not kept alive by this
    // binding.
    this.target = null;

    target.mTvCategory = null;
  }
}
