package com.yandex.suggest.helpers;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Ids drawn at random: 32 hex digits each.
 */
public class RandomGenerator implements IdGenerator {
    @NonNull
    @Override
    public String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
