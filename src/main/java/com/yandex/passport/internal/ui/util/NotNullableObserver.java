package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

/**
 * An observer interface whose values are never {@code null}.
 *
 * @param <T> the type of input values
 * @see Observer
 */
public interface NotNullableObserver<T> extends Observer<T> {
}
