/*
 * Shows CategoryModel items as tabs in a RecyclerView and draws the selected tab differently.
 * addCategories appends models to the list. onBindViewHolder styles each row from its model's
 * selected flag. A tap calls the listener first, then selectPosition, which rewrites every model's
 * flag and rebinds all rows.
 */
package com.pelvebex.excellentsourcevideo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换分类器
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder>{

    public Context context;
    public LayoutInflater inflater;
    /**
     * addAll copies references, so selectPosition changes the selected flag on the caller's own
     * CategoryModel objects.
     */
    public List<CategoryModel>categories =  new ArrayList<>();
    public OnCategoryClickListener clickListener;

    public CategoryListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without clearing, so repeated calls keep duplicates; a null list throws
     * NullPointerException from addAll.
     */
    public void addCategories(List<CategoryModel> categories) {
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout attributes are not applied
        // from a parent; RecyclerView gives the item default layout params.
        View view = inflater.inflate(R.layout.item_category_tab, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the model at the holder's current adapter position, not at the position argument.
        CategoryModel category = categories.get(holder.getAdapterPosition());
        // A null model leaves the row with the text, style and click listener from its previous
        // binding.
        if (category != null) {
            holder.mTvCategory.setText(category.getTitle());
            if (category.isSelected()) {
                // The selected tab uses the regular typeface with white text and the selected
                // drawable; unselected tabs are bold black8 on a transparent background.
                holder.mTvCategory.setTypeface(Typeface.DEFAULT);
                holder.mTvCategory.setTextColor(context.getResources().getColor(R.color.white));
                holder.mTvCategory.setBackgroundResource(R.drawable.shape_bg_category_selected);
            } else {
                holder.mTvCategory.setTextColor(context.getResources().getColor(R.color.black8));
                holder.mTvCategory.setTypeface(Typeface.DEFAULT_BOLD);
                // A fully transparent background colour replaces the selected drawable when a
                // recycled row is rebound as unselected.
                holder.mTvCategory.setBackgroundColor(Color.argb(0, 0, 0, 0));
            }
            // The listener receives the position captured at bind time, while the selection uses
            // the holder's position at click time.
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null)
                    clickListener.onCategoryClick(position, category);
                selectPosition(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category)
        public TextView mTvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Makes only the given index selected. For example, with three items and position 1, the flags
     * become false, true, false. A position of -1 or past the end clears all flags.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < categories.size(); i++) {
            if (i == position) {
                categories.get(i).setSelected(true);
            } else {
                categories.get(i).setSelected(false);
            }
        }
        // Rebinds every row, so both the old and the new selected tab are redrawn.
        notifyDataSetChanged();
    }


    public void setClickListener(OnCategoryClickListener mClickListener) {
        this.clickListener = mClickListener;
    }


    public interface OnCategoryClickListener {

        /**
         * 点击事件
         *
         * @param position position
         */
        void onCategoryClick(int position, CategoryModel category);

    }
}
