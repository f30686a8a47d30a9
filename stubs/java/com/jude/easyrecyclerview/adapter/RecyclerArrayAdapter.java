// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter), written from the
// project's callers: an adapter over a list with header rows (ItemView) and one load-more footer row that shows
// the "more" view (and asks for the next page when it comes into view) or the "no more" view.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 10000;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;

    protected List<T> mObjects;
    private final Context mContext;
    private final List<ItemView> headers = new ArrayList<>();

    private OnLoadMoreListener mLoadMoreListener;
    private View mMoreView;
    private View mNoMoreView;
    private FrameLayout mFooter;
    private int mStatus = STATUS_NONE;
    private boolean mLoading;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mItemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) mObjects.addAll(collection);
        dataAdded(collection == null ? 0 : collection.size());
    }

    private void dataAdded(int count) {
        mLoading = false;
        if (mLoadMoreListener != null) mStatus = count == 0 ? STATUS_NOMORE : STATUS_MORE;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mLoading = false;
        mStatus = STATUS_NONE;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    // ---- headers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    // ---- load more ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        mMoreView = inflate(res);
        mLoadMoreListener = listener;
    }

    public void setNoMore(@LayoutRes int res) {
        mNoMoreView = inflate(res);
    }

    /** The view for a failed load, e.g. to give it a retry click; no call here reports a failure, so it is not shown. */
    public View setError(@LayoutRes int res) {
        return inflate(res);
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    /** No more pages: the footer shows the "no more" view. */
    public void stopMore() {
        setStatus(STATUS_NOMORE);
    }

    /** Shows the "more" view again, which asks for the next page. */
    public void resumeMore() {
        setStatus(STATUS_MORE);
    }

    private void setStatus(int status) {
        mLoading = false;
        mStatus = status;
        notifyDataSetChanged();
    }

    private View footerContent() {
        switch (mStatus) {
            case STATUS_MORE:
                return mMoreView;
            case STATUS_NOMORE:
                return mNoMoreView;
            default:
                return null;
        }
    }

    private int footerCount() {
        return footerContent() == null || mObjects.isEmpty() ? 0 : 1;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows get view types counted up from Integer.MIN_VALUE, and the load-more row has
        // one fixed type. The library instead keys header and footer rows by the hashCode of their
        // ItemView, and it shows its load-more views through a footer ItemView.
        if (position < headers.size()) return TYPE_HEADER + position;
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) return getViewType(dataPosition);
        return TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            mFooter = new FrameLayout(parent.getContext());
            mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(mFooter);
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - TYPE_HEADER).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - headers.size();
                if (position >= 0 && mItemClickListener != null) mItemClickListener.onItemClick(position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = (FrameLayout) holder.itemView;
            View content = footerContent();
            footer.removeAllViews();
            if (content != null) {
                if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
                footer.addView(content);
            }
            if (mStatus == STATUS_MORE && !mLoading && mLoadMoreListener != null) {
                mLoading = true;
                if (mRecyclerView != null) mRecyclerView.post(() -> mLoadMoreListener.onLoadMore());
                else mLoadMoreListener.onLoadMore();
            }
        } else if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
