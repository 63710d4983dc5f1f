/*
 * onBindViewHolder takes each DiaryItem's record and the record it is compared with, sets the
 * heading and date, and then calls bind once for each of the four metric views. Each of these
 * calls passes the difference between the two records, and bind turns that difference into the
 * comparison line. The holder looks up its six views once for each inflated row, and the same
 * holder is reused across positions.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrivo.movement.bean.db.StepCountBean;
import com.jalrivo.movement.widget.DiaryItemView;

import java.util.List;
import java.util.Locale;

/**
 * One card per recorded day: steps, calories, BMI and weight, and the diet count out of 8, each
 * compared with the record after it in the list (the day before). The heading shows only when the
 * item asks for it.
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.DiaryHolder> {
    public List<DiaryItem> items;

    public DiaryAdapter(List<DiaryItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public DiaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiaryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryHolder holder, int position) {
        DiaryItem item = items.get(position);
        StepCountBean bean = item.getBean();
        // A null means there is no earlier day, so each metric gets an empty comparison line.
        StepCountBean before = item.getNextBean();
        holder.title.setText(item.getTitle());
        // GONE frees the heading's space, and it is set on every bind because a recycled holder
        // may still show the last row's heading.
        holder.title.setVisibility(item.isShowTitle() ? View.VISIBLE : View.GONE);
        holder.date.setText(bean.getDate());
        // The counts are subtracted as whole numbers and only the difference is widened to float.
        bind(holder.step, R.drawable.ic_sport_tab_on, "步数", String.valueOf(bean.getCount()), "步",
                before == null ? null : (float) (bean.getCount() - before.getCount()), "%.0f");
        bind(holder.kcal, R.drawable.ic_function_tab_on, "卡路里", String.valueOf(bean.getTotalCalories()), "千卡",
                before == null ? null : (float) (bean.getTotalCalories() - before.getTotalCalories()), "%.0f");
        // BMI shows one decimal, and the weight takes the unit slot, for example "65.0kg".
        bind(holder.bmi, R.drawable.ic_bmi_tab_on, "BMI", String.format(Locale.getDefault(), "%.1f", bean.getBmi()),
                String.format(Locale.getDefault(), "%.1fkg", bean.getWeight()),
                before == null ? null : bean.getBmi() - before.getBmi(), "%.1f");
        // The diet value is always shown out of a fixed 8.
        bind(holder.diet, R.drawable.ic_cookbook_tab_on, "饮食", bean.getNutrientIntakeBumber() + "/8", "营养目标",
                before == null ? null : (float) (bean.getNutrientIntakeBumber() - before.getNutrientIntakeBumber()), "%.0f");
    }

    /**
     * change is this day's value minus the day before's, null when there is no day before.
     */
    public final void bind(DiaryItemView view, int icon, String name, String value, String unit, Float change, String format) {
        view.setIcon(icon);
        view.setMainTitle(name);
        view.setRightTopTitle(value);
        view.setRightBottomTitle(unit);
        // Binding an empty string also clears a sub-title left on a recycled view.
        String sub = "";
        if (change != null) {
            // The sign comes from the raw change and the number from its rounded size. So a BMI
            // change of 0.04 with "%.1f" shows "+0.0", and only an exact 0 gets the
            // equal-to-yesterday text.
            String amount = String.format(Locale.getDefault(), format, Math.abs(change));
            sub = change > 0 ? "较前一天+" + amount : change < 0 ? "较前一天-" + amount : "与前一天持平";
        }
        view.setSubTitle(sub);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DiaryHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public DiaryItemView step;
        public DiaryItemView kcal;
        public DiaryItemView bmi;
        public DiaryItemView diet;

        public DiaryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            step = itemView.findViewById(R.id.item_step);
            kcal = itemView.findViewById(R.id.item_kcal);
            bmi = itemView.findViewById(R.id.item_bmi);
            diet = itemView.findViewById(R.id.item_diet);
        }
    }
}
