package com.ixmevan.kaarbaarapp;

/**
 * Holds where Back on the classified detail screens returns to; each screen that leads there
 * sets it to the value its branch expects.
 */
public class SplashScreen {
    public static String check_on_back_classified;
}
