/*
 * Binds a list of WithdrawItem to tiles inflated from item_get_money_reward. Each item's amount
 * and label go into the two text views that its holder looks up once. The list is held by
 * reference, so a change made to it elsewhere is only drawn after setData or a notify call.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdraw tiers as tiles: the amount, with the label under it.
 */
public class AccountWithdrawalAdapter extends RecyclerView.Adapter<AccountWithdrawalAdapter.WithdrawViewHolder> {

    public List<WithdrawItem> items;

    public AccountWithdrawalAdapter() {
        // Starts with an empty list so that getItemCount has a list to count.
        this(new ArrayList<WithdrawItem>());
    }

    public AccountWithdrawalAdapter(List<WithdrawItem> items) {
        this.items = items;
    }

    /**
     * Shows these tiers in place of the current ones; null shows none.
     */
    public void setData(List<WithdrawItem> items) {
        this.items = items == null ? new ArrayList<WithdrawItem>() : items;
        // Redraws every tile, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_money_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        WithdrawItem item = items.get(position);
        holder.tvAmount.setText(item.getAmount());
        holder.tvLabel.setText(item.getLabel());
    }

    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAmount;
        public TextView tvLabel;

        /**
         * Looks up both text views once per holder, so binding only sets text.
         */
        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvLabel = itemView.findViewById(R.id.tv_amount_desc);
        }
    }
}
