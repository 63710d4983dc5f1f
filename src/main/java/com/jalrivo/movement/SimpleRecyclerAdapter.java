/*
 * Base list adapter that keeps its items in an ArrayList and leaves holder creation and binding to
 * subclasses. Every holder it creates has its item view tagged with the holder and wired to one
 * shared click handler. On a click, that handler reads the tag back and relays the holder's
 * adapter position and item id to the current click listener.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter {
    public Context context;
    public List<T> items;
    public OnItemClickListener clickListener;
    public ItemClickHandler itemClickHandler;

    public SimpleRecyclerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The handler reads clickListener at click time, so a listener set later still applies;
        // with none set, clicks are dropped.
        itemClickHandler = new ItemClickHandler() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, itemId);
                }
            }
        };
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);

    public final T getItem(int position) {
        // Out-of-range positions such as -1 or items.size() return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        bindItem(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent, viewType);
        if (holder != null) {
            // The tag must be set before any click, because the click handler casts the view's tag
            // to a holder; a null holder gets neither the tag nor the listener.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(itemClickHandler);
        }
        return holder;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void addItem(T data) {
        if (data != null) {
            items.add(data);
            // The new item sits at the end, so with three items already held the insert is
            // reported at position 3; null data is ignored without a notification.
            notifyItemInserted(items.size() - 1);
        }
    }

    public final List<T> getItems() {
        return items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public abstract static class ItemClickHandler implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition can return NO_POSITION (-1) while a layout is pending, and that
            // value is passed on unchanged.
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onItemClick(int position, long itemId);
    }
}
