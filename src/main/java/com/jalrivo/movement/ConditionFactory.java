package com.jalrivo.movement;

import cn.hutool.db.Entity;
import cn.hutool.db.sql.Condition;
import cn.hutool.db.sql.SqlUtil;

public final class ConditionFactory {
    public static Condition[] buildConditions(Entity entity) {
        return SqlUtil.buildConditions(entity);
    }
}
