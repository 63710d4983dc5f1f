/*
 * An immutable record of a tap on a step bubble: the bubble's id and type id, the click type, its
 * position and its info bean, all set once at construction.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.BubbleInfoBean;

/**
 * A tap on a step bubble.
 */
public class BubbleClickEvent {
    public final int bubbleId;
    public final int bubbleTypeId;
    public final int clickType;
    public final int position;
    public final BubbleInfoBean bubbleInfo;

    public BubbleClickEvent(int bubbleId, int bubbleTypeId, int clickType, int position, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.clickType = clickType;
        this.position = position;
        this.bubbleInfo = bubbleInfo;
    }
}
