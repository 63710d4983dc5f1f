/*
 * Binds DiaryFragment's six view fields from its layout in the constructor and nulls them again in
 * unbind, which throws on a second call. No click listeners are set here; the fragment attaches
 * its own in initListeners.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class DiaryFragment_ViewBinding implements Unbinder {
	public DiaryFragment target;

	@UiThread
	public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
		this.target = target;

		// Each required lookup throws if the id is missing or the view has a different class.
		// tvClick and ctlEmpty are bound as plain views, so they get no class check.
		target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
		target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
		target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvClick = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick'");
		target.ctlEmpty = Utils.findRequiredView(source, R.id.ctl_empty, "field 'ctlEmpty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		DiaryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first marks the binding as spent before the fields are released.
		this.target = null;

		target.mCalendarLayout = null;
		target.mCalendarView = null;
		target.tvMonthDay = null;
		target.recyclerView = null;
		target.tvClick = null;
		target.ctlEmpty = null;
	}
}
