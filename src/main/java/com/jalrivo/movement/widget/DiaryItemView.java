/*
 * A row view that inflates a fixed layout into itself and keeps the icon and four text views found
 * there. Each setter forwards to exactly one of those views.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivo.movement.R;

public class DiaryItemView extends ConstraintLayout {
    public ImageView icon;
    public TextView mainTitle;
    public TextView subTitle;
    public TextView rightTopTitle;
    public TextView rightBottomTitle;

    public DiaryItemView(Context context) {
        this(context, null);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search them. Any view whose id is absent stays null.
        View rootView = View.inflate(context, R.layout.view_diary_item, this);

        icon = rootView.findViewById(R.id.icon);
        mainTitle = rootView.findViewById(R.id.main_title);
        subTitle = rootView.findViewById(R.id.sub_title);
        rightTopTitle = rootView.findViewById(R.id.right_top_title);
        rightBottomTitle = rootView.findViewById(R.id.right_bottom_title);
    }

    /**
     * Takes a drawable resource id and shows it in the icon view.
     */
    public void setIcon(int resourcesId) {
        icon.setImageResource(resourcesId);;
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    public void setSubTitle(String title) {
        subTitle.setText(title);
    }

    public void setRightBottomTitle(String title) {
        rightBottomTitle.setText(title);
    }

    public void setRightTopTitle(String title) {
        rightTopTitle.setText(title);
    }
}
