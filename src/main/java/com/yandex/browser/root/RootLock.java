package com.yandex.browser.root;

/**
 * Lets one root per process take the process: each root locks with its name when it is created.
 */
public final class RootLock {
    private static String sOwner;

    public static synchronized void lock(String name) {
        if (sOwner != null) {
            throw new IllegalStateException("Process root " + sOwner + " already exists, can't create " + name);
        }
        sOwner = name;
    }
}
