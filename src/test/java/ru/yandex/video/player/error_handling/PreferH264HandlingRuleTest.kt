package ru.yandex.video.player.error_handling

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.yandex.video.player.PlaybackException

class PreferH264HandlingRuleTest {

    private val rule = PreferH264HandlingRule()

    @Test
    fun aFailingHevcDecoderMakesThePlayerPrepareAgainWithH264() {
        val repeat = ErrorHandlingResult.Handled(ErrorHandlingDecision.RepeatPrepare(StartPosition.Current, AutoPlay.Current, true), rule)
        assertEquals(repeat, rule.apply(PlaybackException.ErrorInstantiatingDecoder("OMX.vendor.HEVC.decoder")))
        assertEquals(repeat, rule.apply(PlaybackException.ErrorInRenderer(details = mapOf("decoderName" to "c2.h265.decoder"))))
        // Other playback errors are retried the same way, but not a bad stream address.
        assertEquals(repeat, rule.apply(PlaybackException.UnsupportedContentException.ErrorVideo()))
        for (error in listOf(PlaybackException.ErrorInstantiatingDecoder("c2.avc.decoder"), PlaybackException.ErrorInstantiatingDecoder(null),
            PlaybackException.ErrorInRenderer(details = mapOf("decoderName" to 265)), PlaybackException.ErrorInRenderer(),
            PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl())) {
            assertEquals(error.toString(), ErrorHandlingResult.NotHandled, rule.apply(error))
        }
    }
}
