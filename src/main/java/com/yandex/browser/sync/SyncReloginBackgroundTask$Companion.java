/*
 * Empty holder class with no fields or methods.
 */
package com.yandex.browser.sync;

public final class SyncReloginBackgroundTask$Companion {}
