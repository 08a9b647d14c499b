package com.yandex.browser.histogram;

/**
 * The recorder for the dashboard opened from a page. No file calls a member on it (its one reader
 * only checks it is set). It stood as com.google.mlkit.common.internal.zzb (kind 27), a class in
 * no file.
 */
public final class AbroHistograms$DashboardFromPage {
}
