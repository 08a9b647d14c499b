/*
 * Holds the feedback email and message; volatile makes each write visible to other threads.
 */
package com.yandex.feedback.content;

public final class FeedbackSessionStorage {
    public volatile String email;
    public volatile String message;
}
