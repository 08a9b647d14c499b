package com.yandex.alice.scenario

/**
 * What the assistant is asked to do with the page it is opened over.
 */
enum class PageScenario {
    UNKNOWN,
    SUMMARIZE,
    VIDEO_SUMMARIZATION,
    VIDEO_QUESTIONS,
}
