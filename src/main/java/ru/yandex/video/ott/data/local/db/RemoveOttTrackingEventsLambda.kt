package ru.yandex.video.ott.data.local.db

// Maps each element to a "?" query argument placeholder.
internal object RemoveOttTrackingEventsLambda : (Int) -> String {
    /**
     * The index is ignored, so n elements give n identical placeholders to join.
     */
    override fun invoke(index: Int): String = "?"
}
