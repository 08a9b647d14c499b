/*
 * Empty final class with no fields or methods; holders keep an instance of it as their appearance.
 */
package com.yandex.feedback.dialog.appearance;

public final class SearchappFeedbackFormAppearance {
}
