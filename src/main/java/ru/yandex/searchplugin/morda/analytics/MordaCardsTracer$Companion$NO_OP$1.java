/*
 * Overrides nothing, so each call ends in the interface's defaults. traceLayouts and traceWrappers
 * still reach the empty traceSuccess.
 */
package ru.yandex.searchplugin.morda.analytics;

public final class MordaCardsTracer$Companion$NO_OP$1 implements MordaCardsTracer {
}
