/*
 * Shows each AutoPermission as one TextView row with its icon on the left and a state label after
 * its title. A tap on a row whose permission is still off goes to the listener. The list is kept
 * by reference, so changes to it show only after the adapter is notified.
 */
package com.jalrivo.movement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * Rows of the permission list: the permission's title and icon, and whether it is on.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    /**
     * Receives only taps on permissions that are off, since rows already granted ignore taps.
     */
    public interface OnItemClickListener {
        void onItemClick(AutoPermission permission);
    }

    public List<AutoPermission> permissions;
    /**
     * Optional and read at tap time, so it may be set after rows are bound; while it is null, taps
     * do nothing.
     */
    public OnItemClickListener listener;

    public PermissionAdapter(List<AutoPermission> permissions) {
        this.permissions = permissions;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView as wide as the parent and as tall as its text, and Holder
        // keeps it as its text field.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AutoPermission permission = permissions.get(position);
        holder.text.setText(permission.getTitle() + (permission.isGranted() ? "  已开启" : "  去开启"));
        holder.text.setCompoundDrawablesWithIntrinsicBounds(permission.getIcon(), 0, 0, 0);
        // The click listener is replaced on every bind, so a recycled row never acts for the
        // permission it showed before.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !permission.isGranted()) {
                    listener.onItemClick(permission);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return permissions == null ? 0 : permissions.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView text;

        public Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
