/*
 * Shows a list of filter groups, each row hosting an inner TypeTitleAdapter that keeps one
 * selected option per group. Selection state lives in the TypeTitleItemModel objects, which are
 * shared with the inner adapters. After any inner click, buildQueryString scans every group and
 * passes the combined query to the OnGroupSelectedListener. addGroup and clear do not notify, so
 * the caller must refresh the adapter afterwards.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.TypeTitleItemModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import core.StringDecoder;

/**
 * 功能: 分类列表
 */
public class NestedTitleAdapter extends RecyclerView.Adapter<NestedTitleAdapter.GroupViewHolder> {
    /**
     * One inner list per row. The same model objects are handed to the inner adapters.
     */
    public List<List<TypeTitleItemModel>> groups = new ArrayList<>();
    public Context context;
    public OnGroupSelectedListener listener;

    public interface OnGroupSelectedListener {
        void onGroupSelected(String queryString);
    }

    public NestedTitleAdapter(Context context) {
        this.context = context;
    }

    public void addGroup(List<TypeTitleItemModel> items) {
        groups.add(items);
    }

    public void clear() {
        groups.clear();
    }

    /**
     * Appends a pair for each selected item, in group order. Each pair is a decoded prefix, the
     * key, a decoded separator, and the value URL-encoded with a decoded charset name. For
     * example, two groups with one selection each yield two pairs. A group with no selection adds
     * nothing, and no selections yield an empty string.
     */
    public String buildQueryString() {
        StringBuilder queryString = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            List<TypeTitleItemModel> group = groups.get(i);
            for (int j = 0; j < group.size(); j++) {
                TypeTitleItemModel item = group.get(j);
                if (item.isSelected()) {
                    try {
                        queryString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        queryString.append(item.getKey());
                        queryString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        queryString.append(URLEncoder.encode(item.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return queryString.toString();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // A fresh inner adapter is built on each bind. Its items are the shared models, so
        // selections survive rebinding.
        TypeTitleAdapter adapter = new TypeTitleAdapter(holder.itemView.getContext());
        adapter.addItems(groups.get(position));
        holder.recyclerView.setAdapter(adapter);
        // TypeTitleAdapter calls selectItem before this callback, so the query already includes
        // the new choice.
        adapter.setOnItemClickListener((itemPosition, item) -> {
            if (listener != null) {
                listener.onGroupSelected(buildQueryString());
            }
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_title);
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view's layout_ attributes from the XML are not
        // applied.
        View itemView = View.inflate(context, R.layout.item_rv_title, null);
        return new GroupViewHolder(itemView);
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }


}
