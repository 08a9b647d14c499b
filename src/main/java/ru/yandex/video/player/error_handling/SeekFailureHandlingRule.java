/*
 * Turns a failure to seek to a position into one fixed result that resumes playback from the live
 * position instead of retrying the seek.
 */
package ru.yandex.video.player.error_handling;

import java.util.Collections;
import java.util.List;

import ru.yandex.video.player.PlaybackException;

public final class SeekFailureHandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes =
            Collections.singletonList(PlaybackException.ErrorSeekPosition.class);
    public final ErrorHandlingResult.Handled handlingResult =
            new ErrorHandlingResult.Handled(ErrorHandlingDecision.PlayFromLive.INSTANCE, this);

    public SeekFailureHandlingRule() {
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
