/*
 * Acts as the companion holder for MordaCardsTracer, exposing its own $$INSTANCE and a shared
 * tracer with no overrides as NO_OP.
 */
package ru.yandex.searchplugin.morda.analytics;

public final class MordaCardsTracer$Companion {
    public static final MordaCardsTracer$Companion $$INSTANCE = new MordaCardsTracer$Companion();
    public static final MordaCardsTracer$Companion$NO_OP$1 NO_OP = new MordaCardsTracer$Companion$NO_OP$1();
}
