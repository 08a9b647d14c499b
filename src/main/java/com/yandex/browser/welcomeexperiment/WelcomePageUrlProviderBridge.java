/*
 * Decides whether a welcome page URL offered through the bridge becomes a scheduled server welcome
 * tab. The constructor keeps a delegate and obtains a long handle from N.MDBJYjEM for the last
 * used regular profile and the flag. onWelcomePageAvailable rejects relative URLs and
 * already-shown URLs, logging the reason for each. Otherwise it adds the tab to the persisted
 * schedule list once and reports that addition.
 */
package com.yandex.browser.welcomeexperiment;

import J.N;

import android.net.Uri;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabReporter;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.ReportManager;

import java.util.ArrayList;

import org.chromium.chrome.browser.profiles.ProfileManager;

import ru.yandex.searchplugin.welcome.WelcomeShownHelper;
import ru.yandex.searchplugin.welcome.WelcomeUtils;

public final class WelcomePageUrlProviderBridge {
    public final MainReporterInstance$$ExternalSyntheticLambda0 mDelegate;
    /**
     * Obtained once at construction; the experiments listener passes it back together with this
     * bridge.
     */
    public final long mNativeWelcomePageUrlProviderBridge;

    public WelcomePageUrlProviderBridge(MainReporterInstance$$ExternalSyntheticLambda0 mainReporterInstance$$ExternalSyntheticLambda0, boolean z) {
        this.mDelegate = mainReporterInstance$$ExternalSyntheticLambda0;
        this.mNativeWelcomePageUrlProviderBridge = N.MDBJYjEM(this, ProfileManager.getLastUsedRegularProfile(), z);
    }

    /**
     * Returns false only for a rejected URL; it returns true even when an equal tab was already
     * scheduled, so true means scheduled now or earlier.
     */
    public final boolean onWelcomePageAvailable(String url, String expInfo, int position) {
        WelcomePromoConfigFacade welcomePromoConfigFacade = (WelcomePromoConfigFacade) this.mDelegate.f$0;
        WelcomeTabReporter welcomeTabReporter = welcomePromoConfigFacade.welcomeTabReporter;
        if (!Uri.parse(url).isAbsolute()) {
            String normalizeUrl = WelcomeUtils.normalizeUrl(url);
            welcomeTabReporter.getClass();
            WelcomeTabReporter.logNotScheduledFromServer(normalizeUrl, expInfo, "invalid url");
            return false;
        }
        welcomePromoConfigFacade.welcomeShownHelper.getClass();
        if (WelcomeShownHelper.isUrlAlreadyShown(url)) {
            String normalizeUrl2 = WelcomeUtils.normalizeUrl(url);
            welcomeTabReporter.getClass();
            WelcomeTabReporter.logNotScheduledFromServer(normalizeUrl2, expInfo, "already shown");
            return false;
        }
        WelcomePromoConfigFacade.ServerWelcomeTab serverWelcomeTab = new WelcomePromoConfigFacade.ServerWelcomeTab(url, expInfo, position);
        // Read-modify-write of the stored list: a tab equal under ServerWelcomeTab.equals is
        // neither added twice nor reported again.
        ArrayList readScheduledServerWelcomeTabUrls = WelcomePromoConfigFacade.readScheduledServerWelcomeTabUrls();
        if (!readScheduledServerWelcomeTabUrls.contains(serverWelcomeTab)) {
            readScheduledServerWelcomeTabUrls.add(serverWelcomeTab);
            WelcomePromoConfigFacade.writeScheduledServerWelcomeTabUrls(readScheduledServerWelcomeTabUrls);
            String normalizeUrl3 = WelcomeUtils.normalizeUrl(url);
            welcomeTabReporter.getClass();
            // Reached only when a new entry was just written; the report carries the normalized
            // URL and the raw expInfo.
            ReportEventBuilder reportEvent = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "welcome tab from server scheduled", "url", normalizeUrl3);
            reportEvent.addParameter("exp info", expInfo);
            reportEvent.send();
        }
        return true;
    }
}
