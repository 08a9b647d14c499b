package com.yandex.quark.contracts

/**
 * A feature that can be registered with the core.
 */
interface QuarkFeature
