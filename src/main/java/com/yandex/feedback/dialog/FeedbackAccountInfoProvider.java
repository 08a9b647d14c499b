/*
 * Abstraction for reading the current account's email and whether that account is staff.
 */
package com.yandex.feedback.dialog;

public interface FeedbackAccountInfoProvider {
    String getUserEmail();

    boolean isStaff();
}
