/*
 * Lists the two feedback screens. Order matters because screens are chosen by ordinal.
 */
package com.yandex.feedback.dialog.navigation;

public enum FeedbackRoute {
    AutofillProblemPicker,
    Details
}
