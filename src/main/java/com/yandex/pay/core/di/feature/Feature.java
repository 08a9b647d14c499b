package com.yandex.pay.core.di.feature;

/** A pluggable feature of the payment flow (auth, NFC, bank and plus SDKs, server-driven UI). */
public interface Feature {
}
