/*
 * Immutable pair of trial request counts, left and limit, compared and hashed by both values
 * together.
 */
package com.yandex.quark.alice;

public final class AliceProTrialRequestsState {
    public final long leftCount;
    public final long limit;

    /**
     * Stores the counts unchecked, and nothing enforces leftCount no greater than limit or
     * non-negative values.
     */
    public AliceProTrialRequestsState(long leftCount, long limit) {
        this.leftCount = leftCount;
        this.limit = limit;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliceProTrialRequestsState)) {
            return false;
        }
        AliceProTrialRequestsState aliceProTrialRequestsState = (AliceProTrialRequestsState) obj;
        return this.leftCount == aliceProTrialRequestsState.leftCount && this.limit == aliceProTrialRequestsState.limit;
    }

    public int hashCode() {
        // Hash is leftCount times 31 plus limit over the long hashes; for example, left 2 and
        // limit 5 give 2*31+5 = 67.
        return (Long.hashCode(this.leftCount) * 31) + Long.hashCode(this.limit);
    }

    public String toString() {
        return "AliceProTrialRequestsState(leftCount=" + this.leftCount + ", limit=" + this.limit + ')';
    }
}
