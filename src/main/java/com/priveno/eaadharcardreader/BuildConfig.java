package com.priveno.eaadharcardreader;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
