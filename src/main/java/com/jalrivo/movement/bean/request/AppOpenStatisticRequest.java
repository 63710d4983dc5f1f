/*
 * Pairs an int etype with a nested AppOpenStatisticData payload, which starts null.
 */
package com.jalrivo.movement.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class AppOpenStatisticRequest extends BaseEntity {

    public int etype;
    public AppOpenStatisticData data;

}
