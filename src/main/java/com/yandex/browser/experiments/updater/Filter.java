/*
 * Value object pairing a package list with a fromVersion/toVersion pair, compared by value on all
 * three fields.
 */
package com.yandex.browser.experiments.updater;

import java.util.List;

public final class Filter {
    public final Object packages;
    public final long fromVersion;
    public final long toVersion;

    /**
     * Arguments come as fromVersion, toVersion, packages. The list is kept as passed, not copied,
     * so changing it later changes equals and hashCode.
     */
    public Filter(long fromVersion, long toVersion, List packages) {
        this.packages = packages;
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Filter)) {
            return false;
        } else {
            Filter filter = (Filter) other;
            // List equality compares elements in order; a null packages throws here.
            return (this.packages.equals(filter.packages))
                    && (this.fromVersion == filter.fromVersion)
                    && (this.toVersion == filter.toVersion);
        }
    }

    public final int hashCode() {
        // Long.hashCode(v) folds the high and low 32 bits together. With a list hash p,
        // fromVersion 5 and toVersion 9, the result is (p*31+5)*31+9.
        return Long.hashCode(this.toVersion) + (packages.hashCode() * 31 + Long.hashCode(this.fromVersion)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Filter(packages=");
        sb.append(packages);
        sb.append(", fromVersion=");
        sb.append(this.fromVersion);
        sb.append(", toVersion=");
        sb.append(this.toVersion);
        sb.append(")");
        return sb.toString();
    }
}
