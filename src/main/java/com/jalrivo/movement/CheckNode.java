/*
 * Plain record describing one node to check: its class name, expected status and text, parent
 * depth, child index and an id. Every field is public and has a setter, and there is a debug
 * string.
 */
package com.jalrivo.movement;

public class CheckNode implements Cloneable {

    public String className;
    public boolean correctStatus;
    public int parentDeep;
    public String correctText;
    public int childIndex;
    public String checkNodeId;

    /**
     * Shallow copy through Object.clone; the fields are strings and primitives, so the copy can be
     * changed without touching the original. The catch is not reached because the class implements
     * Cloneable; if it were, the method would return this same instance rather than a copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setParentDeep(int parentDeep) {
        this.parentDeep = parentDeep;
    }

    public void setCorrectText(String correctText) {
        this.correctText = correctText;
    }

    @Override
    public String toString() {
        // The checkNodeId field is printed under the label checkNodeIdName.
        return "CheckNode{" +
                "className='" + className + '\'' +
                ", correctStatus=" + correctStatus +
                ", parentDeep=" + parentDeep +
                ", correctText='" + correctText + '\'' +
                ", childIndex=" + childIndex +
                ", checkNodeIdName='" + checkNodeId + '\'' +
                '}';
    }

    public void setCorrectStatus(boolean correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCheckNodeId(String checkNodeId) {
        this.checkNodeId = checkNodeId;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }
}
