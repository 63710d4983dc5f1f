/*
 * Holds the parts of a database query for Hutool's db layer: the fields to select, one or more
 * table names, the WHERE conditions and an optional Page. Every constructor ends in the
 * four-argument one, and any part it is not given stays null. of builds the conditions from an
 * Entity's values and takes that entity's table name. The setters return this so calls can be
 * chained, and arrays and collections are stored as given.
 */
package com.jalrivo.movement;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.db.DbRuntimeException;
import cn.hutool.db.Entity;
import cn.hutool.db.Page;
import cn.hutool.db.sql.Condition;
import cn.hutool.db.sql.SqlUtil;

import java.util.Collection;

public class DbQuery {

    /** 查询字段 */
    public Collection<String> fields;
    /** 表名列表 */
    public String[] tableNames;
    /** 条件列表 */
    public Condition[] conditions;
    /** 分页对象 */
    public Page page;

    //-------------------------------------------------------------------------- Constructor start
    public DbQuery(Condition[] conditions, String... tableNames) {
        // Fields and page stay null here, so callers must treat null fields as unspecified and
        // null page as no paging.
        this(conditions, null, tableNames);
    }

    /**
     * SqlUtil.buildConditions turns the entity's key/value pairs into Condition objects, and the
     * entity's single table name becomes a one-element tableNames array.
     */
    public static DbQuery of(Entity entity){
        return new DbQuery(
                SqlUtil.buildConditions(entity),
                entity.getTableName());
    }

    public DbQuery(Condition[] conditions, Page page, String... tableNames) {
        // Passes null fields, so a query built this way has no explicit field list.
        this(null, tableNames, conditions, page);
    }

    public DbQuery(Collection<String> fields, String[] tableNames, Condition[] conditions, Page page) {
        this.fields = fields;
        this.tableNames = tableNames;
        this.conditions = conditions;
        this.page = page;
    }
    //-------------------------------------------------------------------------- Constructor end


    //-------------------------------------------------------------------------- Getters and Setters start
    /**
     * 获取要查询的字段
     *
     * @return 字段列表
     */
    public Collection<String> getFields() {
        return this.fields;
    }

    /**
     * 设置要查询的字段
     *
     * @param fields 字段列表
     * @return {@link DbQuery}
     */
    public DbQuery setFields(Collection<String> fields) {
        this.fields = fields;
        return this;
    }

    /**
     * 获取表名列表
     *
     * @return 表名列表
     */
    public String[] getTableNames() {
        return this.tableNames;
    }

    /**
     * 获取查询所使用 的条件
     *
     * @return {@link Condition}
     */
    public Condition[] getConditions() {
        return this.conditions;
    }

    /**
     * 获得数据库表名称（第一个）
     *
     * @return 表名称
     * @throws DbRuntimeException SQL执行异常
     */
    public String getTableName() throws DbRuntimeException {
        // ArrayUtil.isEmpty is true for both a null array and a zero-length array, so either case
        // throws rather than returning null.
        if (ArrayUtil.isEmpty(this.tableNames)) {
            throw new DbRuntimeException("No tableName!");
        }
        // With several tables only the first is returned; for {"a", "b"} the result is "a".
        return this.tableNames[0];
    }

    /**
     * 获得分页对象
     *
     * @return 分页对象
     */
    public Page getPage() {
        return this.page;
    }

    /**
     * 设置分页
     *
     * @param page 分页
     * @return {@link DbQuery}
     */
    public DbQuery setPage(Page page) {
        this.page = page;
        return this;
    }
    //-------------------------------------------------------------------------- Getters and Setters end

}
