// Plain stand-in for the native-ad SDK: an ad error.
package com.facebook.ads;

public class h {
    private final String message;

    public h(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
