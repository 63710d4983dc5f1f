/*
 * Static weight comparison for hutool tree nodes: the Object overload casts to Node and calls
 * compareTo, while the Node overload ranks a null node lower.
 */
package com.jalrivo.movement;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.lang.tree.Node;

public final class NodeComparison {
    public static int $default$compareTo(Node _this, Object o) {
        return _this.compareTo((Node) o);
    }

    public static int $default$compareTo(Node _this, Node node) {
        if (node == null) {
            return 1;
        }
        return CompareUtil.compare(_this.getWeight(), node.getWeight());
    }
}
