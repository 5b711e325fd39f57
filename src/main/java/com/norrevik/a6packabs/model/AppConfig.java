package com.norrevik.a6packabs.model;

/**
 * Plain holder for one category. Every field is public and mutable, and the constructor sets each
 * one exactly as given.
 */
public class AppConfig  {

    public int id;
    public String name;
    public String title;
    public String description;
    public String keyword;
    public String imageName;

    public AppConfig(int id, String name, String title, String description, String keyword, String imageName) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.keyword = keyword;
        this.imageName = imageName;
    }
}
