/*
 * Pairs a column id with its display name for choosing where a post is published.
 */
package com.obvario.xiangzhi.bean;

/**
 * 发布动态指示实体类
 */
public class DynamicColumnName {
    public int dynamicColumnId;  // 品牌id（只有id）
    public String dynamicColumnName; // 品牌名称或者周期名称、主题名称

    public int getDynamicColumnId() {
        return dynamicColumnId;
    }

    public String getDynamicColumnName() {
        return dynamicColumnName;
    }
}
