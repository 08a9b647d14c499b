/*
 * Two polling outcomes, retry and done. toString returns the stored value, which here matches each
 * constant's name.
 */
package com.yandex.xplat.common;

public enum PollingStep {
    retry("retry"),
    done("done");

    public final String value;

    PollingStep(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
