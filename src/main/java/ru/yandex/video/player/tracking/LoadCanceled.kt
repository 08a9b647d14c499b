package ru.yandex.video.player.tracking

/** A media load that was cancelled, as handed to PlayerDelegate.Observer.onLoadCanceled. */
data class LoadCanceled(
    val host: String,
    val uri: String,
    val loadDurationMs: Long,
    val bytesLoaded: Long,
    val trackType: String,
    val trackFormat: String,
    val dataType: String,
) {
    /**
     * Collects the fields one by one before the event is built
     * (ExoPlayerDelegatePrepareLambda$LoadEventListener.createLoadCanceled).
     */
    class Builder {
        lateinit var host: String
        lateinit var uri: String
        // -1 stands for unknown until a value is filled in.
        var loadDurationMs: Long = -1L
        var bytesLoaded: Long = -1L
        lateinit var trackType: String
        lateinit var trackFormat: String
        lateinit var dataType: String
    }
}
