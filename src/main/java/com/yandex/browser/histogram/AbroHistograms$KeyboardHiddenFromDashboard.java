package com.yandex.browser.histogram;

/**
 * The recorder for the keyboard hidden from the dashboard. No file reads it or calls a member on
 * it. Moved out of com.yandex.browser.base.PopupState (kind 28).
 */
public final class AbroHistograms$KeyboardHiddenFromDashboard {
}
