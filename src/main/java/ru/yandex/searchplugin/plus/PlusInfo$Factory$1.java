/*
 * Turns a kind id into a Plus status code: id 0 gives 1 (unavailable), id 1 gives 3 (plus), and
 * any other id gives 2 (available).
 */
package ru.yandex.searchplugin.plus;

public final class PlusInfo$Factory$1 {
    public final int classId;

    public PlusInfo$Factory$1(int classId) {
        this.classId = classId;
    }

    public final int getStatus() {
        switch (this.classId) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                return 2;
        }
    }
}
