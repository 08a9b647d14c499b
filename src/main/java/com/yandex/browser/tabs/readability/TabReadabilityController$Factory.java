/*
 * Groups the collaborators that a tab readability controller uses: activity handler, histograms,
 * state dispatcher, report manager, tab utilities and popup factory. The constructor only stores
 * them and has no other effect.
 */
package com.yandex.browser.tabs.readability;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.utils.ActivityHandlerImpl;

public final class TabReadabilityController$Factory {
    public final ActivityHandler mHandler;
    public final AbroHistograms mHistograms;
    public final ReadabilityStateDispatcher mReadabilityStateDispatcher;
    public final GalleryReportManager mReadabilityReportManager;
    public final ReadabilityTabUtils mReadabilityTabUtils;
    /**
     * mReadabilityTabUtils is injected, but this one is a new ReadabilityTabUtils created in the
     * constructor. The class has no state, so the two behave identically.
     */
    public final ReadabilityTabUtils mTabHelperObserverBindingFactory;
    public final CommonPopupFactoryImpl mCommonPopupFactory;

    public TabReadabilityController$Factory(YandexBrowserMainActivity activity, ActivityHandlerImpl handler,
            AbroHistograms histograms, ReadabilityStateDispatcher readabilityStateDispatcher,
            GalleryReportManager readabilityReportManager, ReadabilityTabUtils readabilityTabUtils,
            CommonPopupFactoryImpl commonPopupFactory) {
        this.mHandler = handler;
        this.mHistograms = histograms;
        this.mReadabilityStateDispatcher = readabilityStateDispatcher;
        this.mReadabilityReportManager = readabilityReportManager;
        this.mReadabilityTabUtils = readabilityTabUtils;
        this.mTabHelperObserverBindingFactory = new ReadabilityTabUtils();
        this.mCommonPopupFactory = commonPopupFactory;
    }
}
