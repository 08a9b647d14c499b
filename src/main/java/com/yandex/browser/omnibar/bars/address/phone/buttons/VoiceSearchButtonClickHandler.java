/*
 * Holds the collaborators that handle a tap on the voice search button: a voice search controller,
 * a URL loader, voice-search and bottom-bar report managers, an activator with its activation
 * result controller, and a Barrier. The constructor only stores them in final fields.
 */
package com.yandex.browser.omnibar.bars.address.phone.buttons;

import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.report.BottomBarReportManager;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.browser.speech.VoiceSearchController;
import com.yandex.browser.speech.VoiceSearchControllerProxy;
import com.yandex.browser.utils.Barrier;

public final class VoiceSearchButtonClickHandler {

    public final VoiceSearchController mVoiceSearchController;
    public final UrlLoader mUrlLoader;
    public final VoiceSearchReportManagerImpl mVoiceReport;
    public final Activator mActivator;
    public final ActivationResultController mResultController;
    public final BottomBarReportManager mBottomBarReporter;
    public final Barrier mVoiceSearchUtils;

    /**
     * Takes concrete types for the voice controller (VoiceSearchControllerProxy) and the URL
     * loader (SimpleUrlLoader), but stores them as their VoiceSearchController and UrlLoader
     * types, so the rest of the class depends only on those types.
     */
    public VoiceSearchButtonClickHandler(
            VoiceSearchControllerProxy voiceSearchController,
            SimpleUrlLoader urlLoader,
            VoiceSearchReportManagerImpl voiceReport,
            Activator activator,
            ActivationResultController resultController,
            BottomBarReportManager bottomBarReporter,
            Barrier voiceSearchUtils) {
        mVoiceSearchController = voiceSearchController;
        mUrlLoader = urlLoader;
        mVoiceReport = voiceReport;
        mActivator = activator;
        mResultController = resultController;
        mBottomBarReporter = bottomBarReporter;
        mVoiceSearchUtils = voiceSearchUtils;
    }
}
