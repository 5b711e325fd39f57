// Plain stand-in for the native-ad SDK: a logged ad event.
package com.facebook.ads.internal.m;

import com.facebook.ads.internal.l.a_2;

public class ae {
    public enum b { LOADING_AD }

    final String text;

    private ae(String text) {
        this.text = text;
    }

    public static ae a(b kind, a_2 adKind, long millis, String extra) {
        return new ae(kind + " " + adKind + " " + millis + " ms" + (extra == null ? "" : " " + extra));
    }
}
