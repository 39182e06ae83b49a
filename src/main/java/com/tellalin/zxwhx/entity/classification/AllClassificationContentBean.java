/*
 * Pairs a category's id with its display name; both strings are stored and returned unchanged,
 * with no checks.
 */
package com.tellalin.zxwhx.entity.classification;

/**
 * One category.
 */
public class AllClassificationContentBean {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
