/*
 * Marks errors about callbacks on the wrong thread as ignored rather than handled, with a fixed
 * reason string, so they carry no recovery decision.
 */
package ru.yandex.video.player.error_handling;

import java.util.Collections;
import java.util.List;

import ru.yandex.video.player.PlaybackException;

public final class WrongThreadHandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes =
            Collections.singletonList(PlaybackException.WrongCallbackThread.class);
    public final ErrorHandlingResult.Ignored handlingResult =
            new ErrorHandlingResult.Ignored("This error's purpose is internal debug");

    public WrongThreadHandlingRule() {
        super(Integer.MAX_VALUE);
    }

    @Override
    public ErrorHandlingResult getHandlingResult() {
        return handlingResult;
    }

    @Override
    public List<Class<? extends PlaybackException>> getSupportedTypes() {
        return supportedTypes;
    }
}
