/*
 * Holds one category as Gson fills it by field name from categories.json; a new instance has all
 * three fields null.
 */
package com.rallaro.item;

public class ItemCategory {

    private String categoryId;
    private String categoryName;
    private String categoryImage;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
