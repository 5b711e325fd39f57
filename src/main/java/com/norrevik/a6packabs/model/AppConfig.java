package com.norrevik.a6packabs.model;

/**
 * Plain holder for one app entry. Every field is public and mutable, and the constructor sets each
 * one exactly as given.
 */
public class AppConfig  {

    public int versionCode;
    public String appName;
    public String iconUrl;
    public String bigImageUrl;
    public String message;
    public String packageName;

    public AppConfig(int versionCode, String appName, String iconUrl, String bigImageUrl, String message, String packageName) {
        this.versionCode = versionCode;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.bigImageUrl = bigImageUrl;
        this.message = message;
        this.packageName = packageName;
    }
}
