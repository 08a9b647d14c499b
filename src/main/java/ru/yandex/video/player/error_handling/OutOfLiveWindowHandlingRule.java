/*
 * Maps live-stream position errors (falling behind the live window, or HLS live requests starting
 * outside it) to one shared result: prepare again from the default start position.
 */
package ru.yandex.video.player.error_handling;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.PlaybackException;

public final class OutOfLiveWindowHandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes = CollectionsKt.listOf(
            PlaybackException.ErrorBehindLiveWindow.class, PlaybackException.HLSLiveRequestsStartOutOfLiveWindow.class
    );

    public final ErrorHandlingResult.Handled handlingResult;

    public OutOfLiveWindowHandlingRule() {
        super(Integer.MAX_VALUE);
        // Built once in the constructor and returned on every call, so each handled error yields
        // this same instance.
        handlingResult = new ErrorHandlingResult.Handled(new ErrorHandlingDecision.RepeatPrepare(Companion.getDEFAULT_START_POSITION()), this);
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
