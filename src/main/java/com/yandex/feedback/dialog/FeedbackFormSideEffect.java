/*
 * Empty marker interface implemented by the Close, HideKeyboard, ShowDuplicateError and
 * ShowLimitExceedError effects.
 */
package com.yandex.feedback.dialog;

public interface FeedbackFormSideEffect {
}
