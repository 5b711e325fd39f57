// Plain stand-in for the native-ad SDK: an ad, as its listener sees it.
package com.facebook.ads;

public interface a_2 {}
