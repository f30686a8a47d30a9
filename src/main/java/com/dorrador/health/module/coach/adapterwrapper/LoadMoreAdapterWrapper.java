package com.dorrador.health.module.coach.adapterwrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adds a footer row under a non-empty list. While more data may come, showing the footer asks the
 * listener for the next page, once per onDataReady; after a page of 0 items the footer says there
 * is nothing more, until keepOnAppending.
 */
public class LoadMoreAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter inner;
    private final RequestToLoadMoreListener listener;
    private boolean hasMore = true;
    private boolean loading = false;

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    public LoadMoreAdapterWrapper(RecyclerView.Adapter adapter, RequestToLoadMoreListener listener) {
        this.inner = adapter;
        this.listener = listener;
    }

    /**
     * Reports the size of the batch that just arrived; 0 means the end of the list.
     */
    public void onDataReady(int size) {
        loading = false;
        hasMore = size > 0;
    }

    /**
     * Starts paging again, e.g. on pull-to-refresh.
     */
    public void keepOnAppending() {
        loading = false;
        hasMore = true;
    }

    @Override
    public int getItemCount() {
        int count = inner.getItemCount();
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(hasMore ? "正在加载..." : "没有更多了");
        if (hasMore && !loading) {
            loading = true;
            listener.onLoadMoreRequested();
        }
    }
}
