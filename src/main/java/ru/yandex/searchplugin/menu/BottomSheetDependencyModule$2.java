/*
 * Wraps an idle-task scheduler that is fixed at construction; BottomSheetModel takes an instance
 * as its idleTasksRunner.
 */
package ru.yandex.searchplugin.menu;

import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;

public final class BottomSheetDependencyModule$2 {
    /**
     * The field has the general IdleTaskScheduler type, while the constructor accepts only the
     * Morda-aware implementation.
     */
    public final IdleTaskScheduler val$idleTaskScheduler;

    public BottomSheetDependencyModule$2(MordaAwareIdleTaskScheduler mordaAwareIdleTaskScheduler) {
        this.val$idleTaskScheduler = mordaAwareIdleTaskScheduler;
    }
}
