/*
 * Holds a single value that is either a success or a failure, told apart by classId: 0 means
 * success and every other id means failure. Each getter returns the stored value only for its own
 * side and throws UnsupportedOperationException for the other.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

public final class Either$1 {
    public final Object success;
    public final int classId;

    public Either$1(Object success, int classId) {
        this.classId = classId;

        this.success = success;
    }

    public final boolean isSuccess() {
        switch (classId) {
            case 0: return true;
            default: return false;
        }
    }

    public final Object getResult() {
        switch (classId) {
            case 0: return success;
            default: throw new UnsupportedOperationException("Trying to get success result from fail Either");
        }
    }

    public final Object getFail() {
        switch (classId) {
            case 0: throw new UnsupportedOperationException("Trying to get fail result from successful Either");
            default: return success;
        }
    }
}
