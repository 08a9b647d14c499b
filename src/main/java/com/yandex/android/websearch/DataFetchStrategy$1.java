/*
 * Two shared instances exist: RETURN_FAST with id 0 and UPDATE_IF_NEEDED with id 1. accept calls
 * visitReturnFast for id 0 and visitUpdateIfNeeded for any other id, and returns the visitor's
 * result. toString maps ids the same way.
 */
package com.yandex.android.websearch;

public final class DataFetchStrategy$1 {
    public static final DataFetchStrategy$1 RETURN_FAST = new DataFetchStrategy$1(0);
    public static final DataFetchStrategy$1 UPDATE_IF_NEEDED = new DataFetchStrategy$1(1);
    public final int $r8$classId;

    public final <T> T accept(DataFetchStrategy$Visitor<T> visitor) {
        if (this.$r8$classId != 0) {
            return (T) visitor.visitUpdateIfNeeded();
        }
        return (T) visitor.visitReturnFast();
    }

    public DataFetchStrategy$1(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final String toString() {
        switch (this.$r8$classId) {
            case 0:
                return "RETURN_FAST";
            default:
                return "UPDATE_IF_NEEDED";
        }
    }
}
