package com.yandex.feedback.network

/**
 * A log file attached to a feedback report (FeedbackData.logs; the form's state keeps the same list).
 */
class Log
