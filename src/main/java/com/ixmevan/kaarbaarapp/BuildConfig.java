package com.ixmevan.kaarbaarapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.ixmevan.kaarbaarapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "5.36";
    public static final int VERSION_CODE = 94;
}
