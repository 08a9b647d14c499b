/*
 * A container for a nullable value, where null means empty: get throws NoSuchElementException when
 * empty, orNull and orElse return null or a fallback instead, and the callback methods run only
 * the branch that matches presence.
 */
package com.yandex.yatagan;

import java.util.NoSuchElementException;

public final class Optional<T> {
    public final T value;
    public static final Optional Empty = new Optional(null);

    public Optional(T value) {
        this.value = value;
    }

    public final T get() {
        T value = this.value;
        if (value != null) {
            return value;
        }
        throw new NoSuchElementException("No value present");
    }

    /**
     * Accepts null, which gives an empty instance that is a different object from Empty.
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // One shared instance serves every type parameter; the unchecked cast cannot fail at use
        // because this instance holds no value.
        return (Optional<T>) Empty;
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final void ifPresent(Optional$Consumer<? super T> consumer) {
        if (this.value != null)
            consumer.accept(value);
    }

    public final void ifPresentOrElse(Optional$Consumer<? super T> consumer, Runnable emptyAction) {
        if (this.value != null) {
            consumer.accept(value);
        } else {
            emptyAction.run();
        }
    }

    public final T orNull() {
        return value;
    }

    public final T orElse(T other) {
        return this.value != null ? this.value : other;
    }
}
