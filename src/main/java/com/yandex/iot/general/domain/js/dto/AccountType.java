package com.yandex.iot.general.domain.js.dto;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum AccountType {

    ORGANIZATION, PERSON, UNKNOWN;

    @NotNull
    public static final AccountType$Companion Companion = new AccountType$Companion();
    /**
     * The serializer is built once, on the first call to Companion.serializer(), and that same
     * instance is reused afterwards.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2,
            new DiscoveryError$$ExternalSyntheticLambda0(11));
}
