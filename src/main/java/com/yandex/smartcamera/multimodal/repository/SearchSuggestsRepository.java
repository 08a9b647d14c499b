/*
 * Declares one suggestion lookup for a query string that takes a Kotlin Continuation.
 */
package com.yandex.smartcamera.multimodal.repository;

import kotlin.coroutines.Continuation;

public interface SearchSuggestsRepository {
    Object getSuggests_gIAlu_s(String query, Continuation continuation);
}
