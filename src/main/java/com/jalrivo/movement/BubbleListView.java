/*
 * Declares, on top of BaseView, what a view of bubbles described by BubbleInfoBean must offer:
 * showing and hiding them, setting, appending, updating and removing items, selecting one by index
 * or id, and laying them out; it carries no code, so index ranges and call order are settled by
 * its implementations.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.BubbleInfoBean;

import java.util.List;

public interface BubbleListView extends BaseView {
    void hideAll();

    void showAll();

    void resetBubbles();

    void refresh();

    int getBubbleIndex(int floatingX);

    void setSelectedIndex(int index);

    void setAnimated(boolean animated);

    void setBubbles(List<BubbleInfoBean> bubbleInfos);

    void clearSelection();

    void removeBubble(int index);

    void showBubbleAt(int x, int y, int index);

    void selectBubble(Long id);

    void appendBubbles(List<BubbleInfoBean> newBubbles, boolean fromBottom);

    void hideBubble(int index);

    void scrollToTop();

    void layoutBubbles(int minWidth, int maxWidth, boolean canExpand, int maxLines, int height, int visibleLines);

    void updateBubble(int index, BubbleInfoBean bubbleInfo);

    void loadBubbles(List<BubbleInfoBean> newBubbles, boolean fromBottom, int startIndex);

    void setBubbleLayout(boolean animated, boolean resetIndex, int unselectedEndIndex, int bubbleIndex, int bubbleCount, int insertPosition);

    /**
     * Takes setBubbleLayout's six arguments in the same order, then lastIndex and currentIndex.
     */
    void setBubbleLayoutFull(boolean animated, boolean resetIndex, int unselectedEndIndex, int bubbleIndex, int bubbleCount, int insertPosition,
            int lastIndex, int currentIndex);
}
