/*
 * Bundles eleven dependency handles, passed once through the constructor into public final fields
 * for other code to read. Nothing else runs here, so each handle stays exactly as it was given.
 */
package com.yandex.browser.report.reporter;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class NativeReportHelper {
    /**
     * Nine fields share this one type, so the compiler cannot tell them apart, and which handle
     * lands in which field depends only on argument position.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck mDebugVHImageLoadingReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mExtensionsReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mNavigationWithinPageReporter;
    /**
     * The two Lazy-typed fields take the fourth and eighth constructor arguments. Those are the
     * only positions where a wrong argument type fails to compile.
     */
    public final Lazy mPassmanConflictsReportManager;
    public final Yatagan$FeedSdkComponent$DoubleCheck mSafeNavigationAlertResultReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mSafePageReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mSovetnikReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mTranslatorReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mVideoActionsReporter;
    public final Lazy mVideoReporter;
    public final Yatagan$FeedSdkComponent$DoubleCheck mWebSearchReporter;

    /**
     * The parameters do not follow field order: videoReporter comes before webSearchReporter, and
     * translatorReporter and videoActionsReporter come last. Callers must pass arguments in this
     * sequence, since swapping two arguments of the same type still compiles.
     */
    public NativeReportHelper(Yatagan$FeedSdkComponent$DoubleCheck debugVHImageLoadingReporter, Yatagan$FeedSdkComponent$DoubleCheck extensionsReporter, Yatagan$FeedSdkComponent$DoubleCheck navigationWithinPageReporter, Lazy passmanConflictsReportManager, Yatagan$FeedSdkComponent$DoubleCheck safeNavigationAlertResultReporter, Yatagan$FeedSdkComponent$DoubleCheck safePageReporter, Yatagan$FeedSdkComponent$DoubleCheck sovetnikReporter, Lazy videoReporter, Yatagan$FeedSdkComponent$DoubleCheck webSearchReporter, Yatagan$FeedSdkComponent$DoubleCheck translatorReporter, Yatagan$FeedSdkComponent$DoubleCheck videoActionsReporter) {
        this.mDebugVHImageLoadingReporter = debugVHImageLoadingReporter;
        this.mExtensionsReporter = extensionsReporter;
        this.mNavigationWithinPageReporter = navigationWithinPageReporter;
        this.mPassmanConflictsReportManager = passmanConflictsReportManager;
        this.mSafeNavigationAlertResultReporter = safeNavigationAlertResultReporter;
        this.mSafePageReporter = safePageReporter;
        this.mSovetnikReporter = sovetnikReporter;
        this.mVideoReporter = videoReporter;
        this.mWebSearchReporter = webSearchReporter;
        this.mTranslatorReporter = translatorReporter;
        this.mVideoActionsReporter = videoActionsReporter;
    }
}
