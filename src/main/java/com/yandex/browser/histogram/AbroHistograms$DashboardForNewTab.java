package com.yandex.browser.histogram;

/**
 * The recorder for the dashboard opened for a new tab. No file reads it or calls a member on it.
 * Moved out of com.yandex.browser.lib.LibBroHost (kind 27).
 */
public final class AbroHistograms$DashboardForNewTab {
}
