package ru.yandex.speechkit

/** How recorded audio is processed before recognition; [value] is the number sent to the recognizer. */
enum class AudioProcessingMode(val value: Int) {
    PASS(0),
}
