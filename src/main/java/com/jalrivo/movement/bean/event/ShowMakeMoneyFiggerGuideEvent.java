/*
 * Carries a screen position and a show/hide flag. The constructor sets all three values, and each
 * stays changeable through its setter.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class ShowMakeMoneyFiggerGuideEvent extends BaseEntity {
    /**
     * Plain ints with no unit or range check here, so poster and receiver must read them the same
     * way.
     */
    public int xPosition;
    public int yPosition;
    public boolean isShow;

    public ShowMakeMoneyFiggerGuideEvent(int xPosition, int yPosition,boolean isShow) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.isShow = isShow;
    }

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }
}
