package com.yandex.passport.legacy.lx;

import java.util.concurrent.Callable;

/** A unit of work that yields one value when called; Task$3 wraps a callable, Task$1 chains a step. */
public abstract class Task implements Callable<Object> {

    /** Runs the given runnable as a task's body. */
    public static final class RunnableAction implements Runnable {
        public final Runnable runnable;
        public final int kind;

        public RunnableAction(Runnable runnable, int kind) {
            this.runnable = runnable;
            this.kind = kind;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }

    /** Runs the action and yields no value. */
    public static final class ActionCallable implements Callable<Object> {
        public final RunnableAction action;

        public ActionCallable(RunnableAction action) {
            this.action = action;
        }

        @Override
        public Object call() {
            action.run();
            return null;
        }
    }
}
