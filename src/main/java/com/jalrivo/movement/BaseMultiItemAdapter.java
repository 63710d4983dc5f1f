package com.jalrivo.movement;

import android.util.SparseIntArray;

import java.util.List;

/**
 * BaseListAdapter whose rows have several layouts: each item names its type, and addItemType
 * gives the layout of a type.
 */
public abstract class BaseMultiItemAdapter<T extends BaseMultiItemAdapter.MultiItemEntity, VH extends BaseViewHolder> extends BaseListAdapter<T, VH> {
    public final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(0, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /**
     * An item of a BaseMultiItemAdapter.
     */
    public interface MultiItemEntity {
        int getItemType();
    }
}
