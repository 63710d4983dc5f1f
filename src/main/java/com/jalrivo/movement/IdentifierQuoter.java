/*
 * Wraps SQL identifiers such as table and column names in prefix and suffix characters, leaving
 * blanks, already wrapped names and anything that looks like an expression untouched. quote holds
 * the rules; quoteAll, quoteCollection and quoteConditions apply it to arrays, collections and the
 * fields of cloned Hutool Conditions.
 */
package com.jalrivo.movement;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.db.sql.Condition;

import java.util.Arrays;
import java.util.Collection;

/**
 * 标识符包装器，用于给标识符加上前后包装字符。<br>
 * 如果prefix和suffix相同，则只需传入prefix即可<br>
 */
public class IdentifierQuoter {
    /**
     * When either character is null, quote returns every identifier unchanged, which is the state
     * the no-argument constructor leaves.
     */
    public Character prefix;
    public Character suffix;

    public IdentifierQuoter() {
    }

    /**
     * 构造，prefix == suffix
     *
     * @param prefix 包装标识符的字符
     */
    public IdentifierQuoter(Character prefix) {
        this.prefix = prefix;
        this.suffix = prefix;
    }

    /**
     * 构造
     *
     * @param prefix 前置包装字符
     * @param suffix 后置包装字符
     */
    public IdentifierQuoter(Character prefix, Character suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * 包装表名和字段
     * <ul>
     *     <li>包含"*", "(" ," ", " as " 直接返回
     *     <li>已经包装过则直接返回
     *     <li>包含"."时，对每个部分分别包装
     * </ul>
     *
     * @param identifier 标识符，可以是列名、表名、函数
     * @return 包装后的表名或列名
     */
    public String quote(String identifier) {
        if (null == prefix || null == suffix || StrUtil.isBlank(identifier)) {
            return identifier;
        }
        // 已经包装过
        if (StrUtil.isWrap(identifier, prefix.charValue(), suffix.charValue())) {
            return identifier;
        }
        //函数、可能被加了别名
        if (StrUtil.containsAny(identifier, new CharSequence[]{"*", "(", " ", " as "})) {
            return identifier;
        }

        // 处理类似于Table.Field形式的标识符
        if (identifier.contains(".")) {
            // The split limit of 2 cuts only at the first dot: with backticks, "user.name" becomes
            // `user`.`name` and "db.user.name" becomes `db`.`user.name`.
            return CollUtil.join((Iterable) CollUtil.edit(StrUtil.split(identifier, '.', 2),
                    (ValueEditor<String>) value -> StrUtil.format("{}{}{}", new Object[]{prefix, value, suffix})), ".");
        } else {
            identifier = StrUtil.format("{}{}{}", new Object[]{prefix, identifier, suffix});
        }
        return identifier;
    }

    /**
     * 批量包装标识符字段
     *
     * @param identifiers 标识符们，可以是列名、表名等
     * @return 包装后的identifier
     */
    public String[] quoteAll(String... identifiers) {
        // A null or empty array is returned as the same reference, not as a new array.
        if (ArrayUtil.isEmpty(identifiers)) {
            return identifiers;
        }

        final String[] results = new String[identifiers.length];
        for (int i = 0; i < identifiers.length; i++) {
            results[i] = this.quote(identifiers[i]);
        }
        return results;
    }

    /**
     * 给定标识符集合，并转换为新的包装后的集合。
     *
     * @param fields 标识符集合，一般为字段集合
     * @return 包装后的集合
     */
    public Collection<String> quoteCollection(Collection<String> fields) {
        if (CollUtil.isEmpty(fields)) {
            return fields;
        }
        // The result is a fixed-size list from Arrays.asList rather than the input's collection
        // class, so callers cannot add to it.
        return Arrays.asList(quoteAll(fields.toArray(new String[0])));
    }



    /**
     * 包装条件中的字段名，返回包装后的条件副本。
     *
     * @param conditions 条件
     * @return 包装后的条件
     */
    public Condition[] quoteConditions(Condition... conditions) {
        final Condition[] condClones = new Condition[conditions.length];
        if (ArrayUtil.isNotEmpty(conditions)) {
            for (int i = 0; i < conditions.length; i++) {
                // Each condition is cloned before its field is rewritten, so the caller's
                // conditions keep their unquoted field names.
                final Condition cond = conditions[i].clone();
                cond.setField(this.quote(cond.getField()));
                condClones[i] = cond;
            }
        }
        return condClones;
    }
}
