package com.jalrivo.movement;

import java.util.ListIterator;

public interface ItemListVisitor {
    /**
     * 处理列表数据，可通过 {@link ListIterator} 删除或替换元素
     * @param it  待处理数据
     */
    void visit(ListIterator<ListEntry> it);
}
