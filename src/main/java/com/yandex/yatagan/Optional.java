package com.yandex.yatagan;

import java.util.NoSuchElementException;

/**
 * Null means absent, so wrapping null is the same as Empty. get throws NoSuchElementException in
 * that case, orNull returns null, and consumers never see null.
 */
public final class Optional {
    public final Object value;
    public static final Optional Empty = new Optional(null);

    public Optional(Object value) {
        this.value = value;
    }

    public final Object get() {
        Object value = this.value;
        if (value != null) {
            return value;
        }
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final void ifPresent(Optional$Consumer consumer) {
        if (this.value != null)
            consumer.accept(value);
    }

    public final void ifPresentOrElse(Optional$Consumer consumer, Runnable emptyAction) {
        if (this.value != null) {
            consumer.accept(value);
        } else {
            emptyAction.run();
        }
    }

    public final Object orNull() {
        return value;
    }
}
