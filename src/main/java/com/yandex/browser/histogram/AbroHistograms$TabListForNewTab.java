package com.yandex.browser.histogram;

/**
 * The recorder for the tab list opened for a new tab. No file calls a member on it (its one reader
 * only reads the field). It stood as com.google.crypto.tink.Registry$1, a class in no file.
 */
public final class AbroHistograms$TabListForNewTab {
}
