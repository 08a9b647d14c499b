/*
 * Implements AliceRequestParamsProvider but declares no members, so all its behavior comes from
 * the interface.
 */
package com.yandex.browser.lib.alice.iokit;

import com.yandex.alice.AliceRequestParamsProvider;

public final class StandaloneIoKitModule$Companion$provideRequestParamsProvider$1 implements AliceRequestParamsProvider {
}
