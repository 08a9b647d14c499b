package com.yandex.pay.base.presentation.navigation.api;

/**
 * Names the cart screens' graph: routers and the feature graph map take this class as its key.
 */
public interface CartFeature {
}
