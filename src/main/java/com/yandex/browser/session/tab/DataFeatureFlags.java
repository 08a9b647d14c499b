/*
 * Immutable pair of boolean switches, one for throwing on broken tab linking and one for checking
 * folder integrity. Instances are compared and hashed by value, so two instances with the same
 * settings are interchangeable.
 */
package com.yandex.browser.session.tab;

public final class DataFeatureFlags {

    public final boolean throwOnBrokenTabLinking;

    public final boolean verifyFolderIntegrity;

    public DataFeatureFlags(boolean throwOnBrokenTabLinking, boolean verifyFolderIntegrity) {
        this.throwOnBrokenTabLinking = throwOnBrokenTabLinking;
        this.verifyFolderIntegrity = verifyFolderIntegrity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataFeatureFlags)) return false;

        DataFeatureFlags that = (DataFeatureFlags) other;

        if (this.throwOnBrokenTabLinking != that.throwOnBrokenTabLinking) return false;
        return this.verifyFolderIntegrity == that.verifyFolderIntegrity;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so with both
        // flags true the result is 1231 * 31 + 1231 = 39392.
        int result = throwOnBrokenTabLinking ? 1231 : 1237;
        result = result * 31 + (verifyFolderIntegrity ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "DataFeatureFlags(" +
                "throwOnBrokenTabLinking=" +
                this.throwOnBrokenTabLinking +
                ", " +
                "verifyFolderIntegrity=" +
                this.verifyFolderIntegrity +
                ")";
    }
}
