package com.jalrivo.movement;

import com.jalrivo.movement.bean.db.StepCountBean;

/**
 * One card of the diary: a day's record, the record listed after it (the day before) to compare
 * with, and the heading shown above the card when showTitle is set.
 */
public class DiaryItem {
    public String title;
    public boolean showTitle;
    public StepCountBean bean;
    public StepCountBean nextBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public StepCountBean getBean() {
        return bean;
    }

    public void setBean(StepCountBean bean) {
        this.bean = bean;
    }

    public StepCountBean getNextBean() {
        return nextBean;
    }

    public void setNextBean(StepCountBean nextBean) {
        this.nextBean = nextBean;
    }
}
