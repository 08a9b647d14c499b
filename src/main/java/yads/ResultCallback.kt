package yads

/** Receives the result of a background task (TranslateImageConvertTask, TranslateImageSaveTask). */
fun interface ResultCallback<T> {
    fun invoke(result: T)
}
