/*
 * A mutable holder with plain getters and setters and no checks. An unset icon reads 0 and an
 * unset name or code reads null, so every field needs setting before a row shows it.
 */
package com.sellerel.android.webcamapplication.categorieswebcams;

/**
 * One row of the categories list: icon, name and the Windy category code.
 */
public class CategoriesCamModel {

    private int category_icon;
    private String category_name;
    private String category_code;

    public int getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(int category_icon) {
        this.category_icon = category_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }
}
