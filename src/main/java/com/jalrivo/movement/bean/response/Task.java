/*
 * Declares no members; everything it has comes from BaseEntity.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class Task extends BaseEntity {
}
