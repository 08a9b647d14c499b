/*
 * Runnable carrying a throwable, whose action depends on its kind code. Kind 0, the kind IdleTask
 * posts, builds a PushException around the throwable and returns. Any other kind rethrows it
 * wrapped in a RuntimeException with the message "Idle task has failed!".
 */
package ru.yandex.searchplugin.idle;

import ru.yandex.searchplugin.push.PushException;

public final class IdleTask$$ExternalSyntheticLambda0 implements Runnable {
    public final int kind;
    public final Throwable throwable;

    public IdleTask$$ExternalSyntheticLambda0(Throwable th, int i) {
        this.kind = i;
        this.throwable = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Throwable th = this.throwable;
                new PushException(th);
                return;
            default:
                throw new RuntimeException("Idle task has failed!", this.throwable);
        }
    }
}
