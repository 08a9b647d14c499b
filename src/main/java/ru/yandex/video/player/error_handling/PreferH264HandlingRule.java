/*
 * Handles decoder failures whose decoder name mentions HEVC or H.265 with one fixed result. That
 * result prepares again at the current start position with the current auto-play setting, and with
 * its third argument set to true. canErrorBeHandled first runs the base check and rejects invalid
 * stream URLs, then checks the decoder name according to the error kind.
 */
package ru.yandex.video.player.error_handling;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import ru.yandex.video.player.PlaybackException;

public final class PreferH264HandlingRule extends BaseErrorHandlingRule {

    public final List<Class<? extends PlaybackException>> supportedTypes =
            Collections.singletonList(PlaybackException.class);

    public final ErrorHandlingResult.Handled handlingResult;

    public PreferH264HandlingRule() {
        super(1);
        handlingResult = new ErrorHandlingResult.Handled(new ErrorHandlingDecision.RepeatPrepare(Companion.getCURRENT_START_POSITION(), Companion.getAUTO_PLAY_CURRENT(), true), this);
    }

    @Override
    public ErrorHandlingResult getHandlingResult() {
        return handlingResult;
    }

    @Override
    public List<Class<? extends PlaybackException>> getSupportedTypes() {
        return supportedTypes;
    }

    // Only HEVC/H.265 decoder failures are handled by falling back to H.264
    @Override
    public boolean canErrorBeHandled(PlaybackException error) {
        if (super.canErrorBeHandled(error) && !(error instanceof PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl)) {
            // The name match ignores case, so a name such as "OMX.Hevc.Decoder" or "c2.H265"
            // returns true, while an H.264 decoder name or a null name returns false.
            if (error instanceof PlaybackException.ErrorInstantiatingDecoder) {
                String decoderName = ((PlaybackException.ErrorInstantiatingDecoder) error).getDecoderName();
                if  (decoderName != null && (StringsKt.contains(decoderName, "hevc", true) || StringsKt.contains(decoderName, "h265", true))) {
                    return true;
                }

                return false;
            }

            if (error instanceof PlaybackException.ErrorInRenderer) {
                // Renderer errors carry the name in the details map under "decoderName"; a missing
                // map, a missing key or a non-String value returns false.
                Map<String, Object> details = error.getDetails();
                Object value = details != null ? details.getOrDefault("decoderName", null) : null;
                if (value != null && value instanceof String) {
                    String decoderName = (String) value;
                    return StringsKt.contains(decoderName, "hevc", true) || StringsKt.contains(decoderName, "h265", true);
                }

                return false;
            }

            // Any other error that passed the base check is accepted without checking a decoder
            // name.
            return true;
        }
        return false;
    }
}
