/*
 * Empty module type whose instance is passed to provideStoreFactory.
 */
package com.yandex.passport.internal.ui.common;

public final class StoreFactoryModule {}
