package com.yandex.suggest.helpers;

import androidx.annotation.NonNull;

/**
 * Makes the ids of suggest sessions and requests.
 */
public interface IdGenerator {
    @NonNull
    String generateId();
}
