/*
 * Bundles three zero-argument callbacks for SummarizationIcon into one Function0, picking the body
 * by the $r8$classId set at construction. Id 0 runs once the omnibox notification has been shown.
 * Id 1 builds the icon's drawable for its lazy delegate. Id 2 is handed to that drawable to decide
 * whether the promo look applies, and records that answer on the icon.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.report.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SummarizationIcon$$ExternalSyntheticLambda1 implements Function0 {
    public final int $r8$classId;
    public final SummarizationIcon f$0;

    public /* synthetic */ SummarizationIcon$$ExternalSyntheticLambda1(SummarizationIcon summarizationIcon, int index) {
        this.$r8$classId = index;
        this.f$0 = summarizationIcon;
    }

    @Override
    public final Object invoke() {
        SummarizationIcon icon;
        switch (this.$r8$classId) {
            case 0:
                SummarizationIcon icon0 = this.f$0;
                icon0.restrictionManager.get();
                long currentDay = System.currentTimeMillis() / 86400000L;
                // Stores today as the last showing day only when the stored value is older.
                // getIconNotificationSpec refuses while this value equals today, so the bubble is
                // offered at most once a day. The default of -1 means the first run always writes.
                if (CommonPreferences.getLong("summarization_last_showing_day", -1L) < currentDay) {
                    CommonPreferences.setLong(currentDay, "summarization_last_showing_day");
                }
                ReportManager.getReporter("main").logEvent("summarization omnibox notification shown");
                return Unit.INSTANCE;
            case 1:
                icon = this.f$0;
                // The drawable gets an id-2 callback bound to the same icon, so each promo check
                // it makes also updates currentShownStateIsPromo.
                return new SummarizationDrawable(icon.activity, icon.themeController, new SummarizationIcon$$ExternalSyntheticLambda1(icon, 2));
            default:
                icon = this.f$0;
                TrayIconPromoController promoController = (TrayIconPromoController) icon.trayIconPromoController.value;
                boolean shouldShowPromo = false;
                // Without a promo controller the answer is false, and the icon's stored promo flag
                // is reset to false too.
                if (promoController != null) {
                    shouldShowPromo = promoController.shouldShowPromoTrayIcon();
                }
                icon.currentShownStateIsPromo = shouldShowPromo;
                return Boolean.valueOf(shouldShowPromo);
        }
    }
}
