/*
 * Renders one group of filter options as tabs, keeping at most one model flagged selected. A click
 * calls selectItem, which rewrites every model's flag and rebinds all rows, and then reports the
 * position and model to the OnItemClickListener. Selected tabs show white text on the selected
 * background; the others show black8 text on a transparent background.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.TypeTitleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 分类列表
 */
public class TypeTitleAdapter extends RecyclerView.Adapter<TypeTitleAdapter.CategoryViewHolder> {
    /**
     * Holds the caller's model objects rather than copies, so setSelected here changes state that
     * NestedTitleAdapter reads.
     */
    public List<TypeTitleItemModel> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener listener;

    public TypeTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so calling this twice with the same list shows each option
     * twice.
     */
    public void addItems(List<TypeTitleItemModel> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        TypeTitleItemModel model = items.get(holder.getAdapterPosition());

        if (model != null) {
            holder.titleView.setText(model.getName());
            if (model.isSelected()) {
                // Typeface, colour and background are all set in both branches, so a recycled view
                // never keeps the previous row's style.
                holder.titleView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));
                holder.titleView.setBackgroundResource(R.drawable.shape_bg_category_selected);
            } else {
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black8));
                holder.titleView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            }

            // The listener is reset on each bind. The position is read at click time, so it stays
            // correct if rows move.
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getAdapterPosition();
                // Selection runs before the callback, so listeners see the updated flags.
                selectItem(clicked);
                if (listener != null) {
                    listener.onItemClick(clicked, model);
                }
            });
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same tab layout as CategoryTabAdapter, inflated without a parent.
        View itemView = View.inflate(context, R.layout.item_category_tab, null);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void selectItem(int selectedPosition) {
        // Every item except selectedPosition is cleared. For example, 4 items with position 2
        // leave only index 2 true, and an out-of-range position clears all of them.
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedPosition) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_category);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TypeTitleItemModel item);
    }
}
