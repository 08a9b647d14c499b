/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.pilot.debug.di;

public final class PilotProxyDebugStubModule$Companion$providePilotDebugApi$1 {
}
