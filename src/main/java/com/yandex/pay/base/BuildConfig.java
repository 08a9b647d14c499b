package com.yandex.pay.base;

/**
 * Build facts of the pay SDK library. The version name is the one that
 * WizardSettingsFragment$ShowWizardSettings reports; the version code is in no file (not written).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "2.14.0";

    private BuildConfig() {
    }
}
