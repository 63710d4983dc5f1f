/*
 * Holds three ints: two ids that are read-only through getters, and a position that setPosition
 * can change after the object is filled.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class BubbleInfoBean extends BaseEntity {

    public int bubbleId;

    public int bubbleTypeId;

    public int position;

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
