/*
 * Plain mutable holder for a URL and the isIncognito and isNtpOpened flags.
 */
package com.yandex.feedback.url;

public final class FeedbackActiveUrlController {
    public boolean isIncognito;
    public boolean isNtpOpened;
    public String url;
}
