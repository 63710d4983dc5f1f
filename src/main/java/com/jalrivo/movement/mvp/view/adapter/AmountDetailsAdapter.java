/*
 * Lists red-envelope records in a RecyclerView, one row per AmountDetailsBean, showing its name,
 * time and amount. setAmountDetails replaces the whole list and redraws every row. getItemCount
 * goes through countItems, which treats a null list as empty.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrivo.movement.bean.AmountDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class AmountDetailsAdapter extends RecyclerView.Adapter<AmountDetailsAdapter.AmountDetailsViewHolder> {
    public Context context;
    /**
     * Starts as an empty list, so the adapter shows no rows until setAmountDetails is called.
     */
    public List<AmountDetailsBean> amountDetails = new ArrayList<>();

    public AmountDetailsAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    public int countItems() {
        return amountDetails == null ? 0 : amountDetails.size();

    }

    @Override
    public AmountDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView stays in charge of adding it.
        return new AmountDetailsViewHolder(LayoutInflater.from(context).inflate(2131493089,parent,false));
    }

    @Nullable
    public List<AmountDetailsBean> getAmountDetails() {
        return amountDetails;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show only after
     * another notify call.
     */
    public void setAmountDetails(@NonNull List<AmountDetailsBean> amountDetails) {
        this.amountDetails = amountDetails;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AmountDetailsViewHolder holder, int position) {

        holder.nameView.setText(getAmountDetails().get(position).getRedEnvelopeName());
        holder.timeView.setText(getAmountDetails().get(position).getRedEnvelopeTime());
        // The amount is joined with 元 by string concatenation, so an amount of 1.5 is shown as
        // 1.5元.
        holder.amountView.setText(getAmountDetails().get(position).getRedEnvelopeAmount()+"元");



    }

    public static class AmountDetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TextView timeView;

        public TextView amountView;

        public AmountDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding a recycled row only has to set text.
            nameView = itemView.findViewById(2131298184);
            timeView = itemView.findViewById(2131298188);
            amountView = itemView.findViewById(2131298187);


        }
    }

}
