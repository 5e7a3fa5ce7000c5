/*
 * Declares one no-argument, no-result callback for classes to implement.
 */
package com.ixmevan.kaarbaarapp;

public interface ServiceCallbacks {

    void doSomething();
}
