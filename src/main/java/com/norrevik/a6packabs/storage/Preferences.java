/*
 * Static getters and setters over one private SharedPreferences file, each reading or writing a
 * single fixed key. Every call fetches the file again through AbsApplication.getInstance(), so
 * that instance must exist before any method here runs. Setters use apply(), which updates the
 * in-memory values at once, so a following get sees the new value, and writes to disk
 * asynchronously. String getters return an empty string for an absent key, and getVersionCode
 * returns 0.
 */
package com.norrevik.a6packabs.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrevik.a6packabs.AbsApplication;

public class Preferences {

    /**
     * Reassigned at the start of every method, so no method depends on an earlier call having set
     * it.
     */
    private static SharedPreferences prefs;
    /**
     * Holds the editor from the most recent setter; each setter makes a fresh one before writing.
     */
    private static SharedPreferences.Editor editor;

    public static void setAppName(String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("setAppName", value);
        editor.apply();
    }

    public static String getAppName() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString("setAppName", "");
    }

    public static void setIconUrl(String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("setIcon", value);
        editor.apply();
    }

    public static String getIconUrl() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString("setIcon", "");
    }

    public static void setBigImageUrl(String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("bigImage", value);
        editor.apply();
    }

    public static String getBigImageUrl() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString("bigImage", "");
    }

    public static void setMessage(String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("setMessage", value);
        editor.apply();
    }

    public static String getMessage() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString("setMessage", "");
    }

    public static void setPackageName(String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("setPkgName", value);
        editor.apply();
    }

    public static String getPackageName() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString("setPkgName", "");
    }

    /**
     * Stored as an int under a key that differs from the method name; reading this key through
     * getValue would throw ClassCastException, since getString cannot return an int value.
     */
    public static void setVersionCode(int value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt("sdasdasfewgfewf", value);
        editor.apply();
    }

    public static int getVersionCode() {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getInt("sdasdasfewgfewf", 0);
    }

    /**
     * Writes to the same file as the named setters, so a key such as "setAppName" reaches the same
     * value that setAppName and getAppName use.
     */
    public static void putValue(String key, String value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getValue(String key) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException
     * before anything is written.
     */
    public static void setFlag(Boolean value) {
        prefs = AbsApplication.getInstance().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("asdasfdassacsfewadcc", value);
        editor.apply();
    }

}
