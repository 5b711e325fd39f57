package com.norrevik.a6packabs.model;

/**
 * Plain mutable holder. The constructor copies its five arguments unchanged into the public
 * fields.
 */
public class ItemInfo {

    public int index;
    public int count;
    public String title;
    public String url;
    public String label;

    public ItemInfo(int index, int count, String title, String url, String label) {
        this.index = index;
        this.count = count;
        this.title = title;
        this.url = url;
        this.label = label;
    }
}
