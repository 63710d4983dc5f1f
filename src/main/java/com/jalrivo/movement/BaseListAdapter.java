/*
 * Backs a RecyclerView with a mutable list of items, inflating one layout per row and leaving each
 * row's binding to convert in a subclass. Every row holder is created as a BaseViewHolder and
 * linked to this adapter. A tap on a whole row goes to onItemClickListener, and child views
 * registered through the holder report to onItemChildClickListener. Binding the last row starts a
 * load-more request and sets loading. While loading is set, no further request is made;
 * loadMoreComplete, showLoadFailed and setNewData clear it.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per row. Subclasses bind a row in convert.
 * Item and child clicks go to their listeners, and binding the last row asks the load-more
 * listener for more while loading is enabled and no load is running.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Taken from the first parent seen in onCreateViewHolder and kept after that; it is null until
     * the first holder is created.
     */
    protected Context mContext;
    public int layoutResId;
    public List<T> data;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    public OnLoadMoreListener onLoadMoreListener;
    public boolean loadMoreEnabled = true;
    /**
     * Set by onBindViewHolder when it asks for more, and cleared only by loadMoreComplete,
     * showLoadFailed or setNewData.
     */
    public boolean loading;

    public BaseListAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseListAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount, addData and clearData never meet
        // null.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(@NonNull VH helper, T item);

    /**
     * Every view type gets the same layout here; subclasses such as BaseMultiItemAdapter pick the
     * layout by type.
     */
    public int getLayoutId(int viewType) {
        return layoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final VH holder = (VH) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows moves made since binding;
                    // it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(BaseListAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
        // All four conditions must hold. For example, with 10 items, binding position 9 asks for
        // more only if loading is enabled, a listener is set and no load is running.
        if (position == getItemCount() - 1 && loadMoreEnabled && onLoadMoreListener != null && !loading) {
            // Loading is set before the request is posted, so a second bind of the last row before
            // the post runs does not ask twice.
            loading = true;
            // The listener changes the data, which must not happen inside a bind pass.
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            };
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                // Without a bound RecyclerView, the listener runs at once inside the bind call.
                request.run();
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Returns null for a position outside the list.
     */
    public T getItem(int position) {
        // For example, with 5 items, positions -1 and 5 both give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> newData) {
        // This replaces the list object itself and resets loading, so the next bind of the last
        // row may ask for more again.
        data = newData == null ? new ArrayList<T>() : newData;
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        if (newData != null) {
            // New items are appended to the current list object, which may be the list the caller
            // passed in. A null list adds nothing, but views are still refreshed.
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> newData) {
        addData(newData);
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * The RecyclerView is kept so that load requests can be posted rather than run inside a bind
     * pass.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        onLoadMoreListener = listener;
        bindRecyclerView(recyclerView);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Ends the running load, so the next bind of the last row may ask for more.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    public void showLoadFailed() {
        // Like loadMoreComplete, this only clears loading; the rows are not changed.
        loading = false;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseListAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
