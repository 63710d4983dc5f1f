/*
 * Pagination arithmetic with page numbers counted from the mutable static baseOffset. pageCount
 * rounds up, and computeRange and endIndex both take the end from startIndex plus the clamped page
 * size.
 */
package com.jalrivo.movement;

/**
 * 此类用于计算列表分页
 *
 */
public class PageMath {

    public static int baseOffset = 0;

    /**
     * 根据总条数和每页条数计算总页数
     */
    public static int pageCount(int total, int per) {
        // A zero page size returns zero pages instead of dividing by zero; with total 10 and per
        // 3, the remainder of 1 adds a page, giving 4.
        if (per == 0) {
            return 0;
        } else {
            int mo = total % per;
            if (mo != 0) {
                return (total / per) + 1;
            } else {
                return total / per;
            }
        }
    }

    /**
     * 根据当前的页码，和每页条数，返回开始和结束位置
     * store[0] 表示开始下标，store[1] 表示结束下标
     *
     * @param page 当前页码
     * @param per 每页条数
     */
    public static int[] computeRange(int page, int per) {

        int start = startIndex(page, per);
        int end = computeEnd(start, per);
        return new int[]{start, end};
    }

    /**
     * 获取开始的位置
     */
    public static int startIndex(int page, int per) {
        int basePage;
        int base;
        // Pages below baseOffset clamp to the first page, and a size below 1 becomes 0; with
        // baseOffset 0, page 2 and per 10, the start is 20 and computeEnd gives 30.
        if (page < baseOffset) {
            basePage = baseOffset;
        } else {
            basePage = page;
        }
        if (per < 1) {
            base = 0;
        } else {
            base = per;
        }
        return (basePage - baseOffset) * base;
    }

    /**
     * 获取页码的起始值
     */
    public static int getBaseOffset() {
        return PageMath.baseOffset;
    }

    /**
     * 获取结束位置
     */
    public static int endIndex(int page, int per) {
        int start = startIndex(page, per);
        return computeEnd(start, per);
    }

    /**
     * 根据开始位置和每页条数获取结束位置
     */
    public static int computeEnd(int start, int per) {
        int len;
        if (per < 1) {
            len = 0;
        } else {
            len = per;
        }
        return start + len;
    }
}
