package yads

/** Frame and decoder init/release counts of a video decoder (read through DecoderCounter). */
class VideoDecoderStats(
    val droppedFrames: Int,
    val shownFrames: Int,
    val initCount: Int,
    val releaseCount: Int,
)
