package com.ixmevan.kaarbaarapp.LocationUtil;

/**
 * Runtime-permission helper; the screens only hold a reference to it.
 */
public class PermissionUtils {
}
