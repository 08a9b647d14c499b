/*
 * Immutable value holding one flag, removeSessionAfterFinish, with value equality, so two
 * instances with the same flag are interchangeable.
 */
package com.yandex.pay;

public final class InternalSdkDependencies {

    public final boolean removeSessionAfterFinish;

    public InternalSdkDependencies(final boolean removeSessionAfterFinish) {
        this.removeSessionAfterFinish = removeSessionAfterFinish;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InternalSdkDependencies)) {
            return false;
        } else {
            InternalSdkDependencies internalSdkDependencies = (InternalSdkDependencies)o;
            return this.removeSessionAfterFinish == internalSdkDependencies.removeSessionAfterFinish;
        }
    }

    /**
     * Boolean.hashCode yields 1231 for true and 1237 for false, so the two possible values always
     * hash differently.
     */
    public int hashCode() {
        return Boolean.hashCode(this.removeSessionAfterFinish);
    }

    public String toString() {
        return "InternalSdkDependencies(removeSessionAfterFinish=" + this.removeSessionAfterFinish + ')';
    }
}
