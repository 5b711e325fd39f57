// Plain stand-in for the native-ad SDK: the ad kinds.
package com.facebook.ads.internal.l;

public enum a_2 { NATIVE }
