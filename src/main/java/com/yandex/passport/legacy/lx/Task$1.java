package com.yandex.passport.legacy.lx;

/**
 * A step chained after a task. Mode 0: the Func1 maps the value to the next task, whose value is
 * the result; mode 1: the Action1 sees the value, which passes on unchanged; mode 2: the Func1
 * maps the value.
 */
public final class Task$1 extends Task {
    public final Task source;
    public final Task receiver;
    public final Object step;
    public final int mode;

    public Task$1(Task source, Task receiver, Object step, int mode) {
        this.source = source;
        this.receiver = receiver;
        this.step = step;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        Object value = source.call();
        switch (mode) {
            case 0:
                return ((Task) ((Func1) step).call_2(value)).call();
            case 1:
                ((Action1) step).call(value);
                return value;
            default:
                return ((Func1) step).call_2(value);
        }
    }
}
