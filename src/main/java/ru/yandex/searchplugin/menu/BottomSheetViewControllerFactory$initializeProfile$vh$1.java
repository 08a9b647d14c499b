/*
 * Pairs an offset controller with an integer class id, both fixed at construction.
 */
package ru.yandex.searchplugin.menu;

import ru.rustore.sdk.pushclient.ipc.b;

public final class BottomSheetViewControllerFactory$initializeProfile$vh$1 {
    /**
     * The integer is kept as given, and no range is checked here.
     */
    public final int classId;
    public final b $offsetController;

    public BottomSheetViewControllerFactory$initializeProfile$vh$1(b offsetController, int classId) {
        this.classId = classId;
        this.$offsetController = offsetController;
    }
}
