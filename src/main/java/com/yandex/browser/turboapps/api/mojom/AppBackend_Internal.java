/*
 * Holds fifteen shared AppBackend_Internal$1 constants, each built once when this class is
 * initialized, with a distinct integer argument running from 5 through 19.
 */
package com.yandex.browser.turboapps.api.mojom;

/**
 * Being abstract, the class cannot be instantiated itself; it only groups the static fields below.
 */
public abstract class AppBackend_Internal {
    /**
     * Arguments rise by one per field, so MANAGER$n receives n + 5 (MANAGER$1 gets 6), and the
     * unsuffixed MANAGER takes 5.
     */
    public static final AppBackend_Internal$1 MANAGER = new AppBackend_Internal$1(5);
    public static final AppBackend_Internal$1 MANAGER$1 = new AppBackend_Internal$1(6);
    public static final AppBackend_Internal$1 MANAGER$2 = new AppBackend_Internal$1(7);
    public static final AppBackend_Internal$1 MANAGER$3 = new AppBackend_Internal$1(8);
    public static final AppBackend_Internal$1 MANAGER$4 = new AppBackend_Internal$1(9);
    public static final AppBackend_Internal$1 MANAGER$5 = new AppBackend_Internal$1(10);
    public static final AppBackend_Internal$1 MANAGER$6 = new AppBackend_Internal$1(11);
    public static final AppBackend_Internal$1 MANAGER$7 = new AppBackend_Internal$1(12);
    public static final AppBackend_Internal$1 MANAGER$8 = new AppBackend_Internal$1(13);
    public static final AppBackend_Internal$1 MANAGER$9 = new AppBackend_Internal$1(14);
    public static final AppBackend_Internal$1 MANAGER$10 = new AppBackend_Internal$1(15);
    public static final AppBackend_Internal$1 MANAGER$11 = new AppBackend_Internal$1(16);
    public static final AppBackend_Internal$1 MANAGER$12 = new AppBackend_Internal$1(17);
    public static final AppBackend_Internal$1 MANAGER$13 = new AppBackend_Internal$1(18);
    /**
     * The last field holds the highest argument, 19 (14 + 5).
     */
    public static final AppBackend_Internal$1 MANAGER$14 = new AppBackend_Internal$1(19);
}
