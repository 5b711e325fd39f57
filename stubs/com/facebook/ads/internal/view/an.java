// Plain stand-in for the native-ad SDK: told of a click on a registered view, by its index.
package com.facebook.ads.internal.view;

public interface an {
    void a(int index);
}
