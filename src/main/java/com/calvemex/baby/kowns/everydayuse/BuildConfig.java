package com.calvemex.baby.kowns.everydayuse;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
