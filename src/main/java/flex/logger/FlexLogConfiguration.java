/*
 * Holds one logging setting, a function that returns whether source code info is required, and
 * bases equality, hashing and text on that function alone.
 */
package flex.logger;

import kotlin.jvm.functions.Function0;

public final class FlexLogConfiguration {
    /**
     * Shared default configuration: source code info is never required. Any instance whose
     * isSourceCodeInfoRequired is equal compares equal to it.
     */
    public static final FlexLogConfiguration Default = new FlexLogConfiguration(() -> false);
    public final Function0<Boolean> isSourceCodeInfoRequired;

    public FlexLogConfiguration(Function0<Boolean> isSourceCodeInfoRequired) {
        this.isSourceCodeInfoRequired = isSourceCodeInfoRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses the function object's own equals, and Java lambdas keep identity equality,
        // so a separately created () -> false is not equal to Default.
        if (this != obj) {
            return (obj instanceof FlexLogConfiguration) && this.isSourceCodeInfoRequired.equals(((FlexLogConfiguration) obj).isSourceCodeInfoRequired);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same function that equals compares, so equal configurations share a hash.
        return this.isSourceCodeInfoRequired.hashCode();
    }

    @Override
    public final String toString() {
        return "FlexLogConfiguration(isSourceCodeInfoRequired=" + this.isSourceCodeInfoRequired + ")";
    }
}
