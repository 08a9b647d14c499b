/*
 * Defers runnables until a ready flag is set, then runs them in queue order; once ready, posted
 * actions run at once on the caller's thread.
 */
package ru.yandex.mt.core;

import java.util.ArrayList;

public final class ReadyHandler {

    public final ArrayList<Runnable> actions = new ArrayList<>();
    public boolean isReady;

    public final void postAction(Runnable action) {
        if (isReady) {
            action.run();
        } else {
            actions.add(action);
        }
    }

    public final void setReady(boolean ready) {
        isReady = ready;

        if (ready) {
            // Only the actions queued before this call are run
            int size = actions.size();
            for (int i = 0; i < size; i++) {
                actions.get(i).run();
            }
        }

        // This also runs on setReady(false), which discards queued actions without running them.
        actions.clear();
    }
}
