/*
 * Handles playback that has stalled and stays stuck by preparing again from the current start
 * position, giving the same fixed result for every such error.
 */
package ru.yandex.video.player.error_handling;

import java.util.Collections;
import java.util.List;

import ru.yandex.video.player.PlaybackException;

public final class StuckStalledHandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes = Collections.singletonList(PlaybackException.ErrorGeneric.ErrorStalledStuck.class);

    public final ErrorHandlingResult.Handled handlingResult = new ErrorHandlingResult.Handled(new ErrorHandlingDecision.RepeatPrepare(Companion.getCURRENT_START_POSITION()), this);

    public StuckStalledHandlingRule() {
        // Passes 3 to the base rule, where the live-window and seek rules pass Integer.MAX_VALUE.
        super(3);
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
