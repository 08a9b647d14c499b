/*
 * Returns an empty list for every query straight away; it never suspends and reads neither the
 * query nor the continuation.
 */
package com.yandex.smartcamera.multimodal.repository;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class SearchSuggestsRepositoryImpl implements SearchSuggestsRepository {
    @Override // com.yandex.smartcamera.multimodal.repository.SearchSuggestsRepository
    public final Object getSuggests_gIAlu_s(String query, Continuation continuation) {
        return CollectionsKt.emptyList();
    }
}
