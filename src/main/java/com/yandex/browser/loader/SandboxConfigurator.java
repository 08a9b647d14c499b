/*
 * Holds two mutable flags; the config observer in SandboxConfigurator$1 sets
 * mShouldDisableSandbox.
 */
package com.yandex.browser.loader;

public final class SandboxConfigurator {

    public boolean mInitialized;

    public boolean mShouldDisableSandbox;
}
