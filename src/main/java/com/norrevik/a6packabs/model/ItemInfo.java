/*
 * Plain holder for one item, with public mutable fields each set exactly as passed to the
 * constructor; categoryId is stored as given, without any check.
 */
package com.norrevik.a6packabs.model;

public class ItemInfo {

    public int id;
    public int categoryId;
    public String title;
    public String description;
    public String imageName;

    public ItemInfo(int id, int categoryId, String title, String description, String imageName) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        this.description = description;
        this.imageName = imageName;
    }
}
