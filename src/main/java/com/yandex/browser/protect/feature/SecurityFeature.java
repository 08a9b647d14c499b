/*
 * Models three protection features in one class, selected by mVariant: 0 reports a status derived
 * from the current security level, 1 reports mobile subscriptions, and any other value reports
 * safe browsing. The variant also picks which widget item is built and whether a security-specific
 * context item or the superclass default is used. Collaborators are stored as Object so that
 * either constructor's types fit, and each method casts them back according to the variant.
 */
package com.yandex.browser.protect.feature;

import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder;
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.SecurityContextItem;
import com.yandex.browser.protect.items.widgetitems.MobileSubscriptionWidgetItem;
import com.yandex.browser.protect.items.widgetitems.SafeBrowsingWidgetItem;
import com.yandex.browser.protect.items.widgetitems.SecurityWidgetItem;
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager;
import com.yandex.browser.protect.managers.SecurityResourceManager;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.monitors.SecurityStatusMonitor;
import com.yandex.yatagan.Optional;

public final class SecurityFeature extends FeatureWithClickableIcon {
    /**
     * Holds a SafeBrowsingResourceManager or a SecurityResourceManager depending on the
     * constructor, and the casts below assume the type that matches mVariant.
     */
    public final Object mResourceManager;
    public final int mVariant;
    public final Object mSecurityLevelHolder;
    public final AntiAdPromoCounterIconHelper mAntiAdPromoCounterIconHelper;
    public final BackgroundResourceManager mBackgroundResourceManager;

    public SecurityFeature(Optional<SimpleProtectIcon> feature, SafeBrowsingLevelHolder safeBrowsingLevelHolder, BackgroundResourceManager backgroundResourceManager, SafeBrowsingResourceManager safeBrowsingResourceManager, AntiAdPromoCounterIconHelper antiAdPromoCounterIconHelper, int variant) {
        // Stores the safe-browsing types, which the variant 1 and default branches cast back to.
        super(feature.value != null ? new Optional(feature.value) : Optional.Empty);
        this.mVariant = variant;
        this.mSecurityLevelHolder = safeBrowsingLevelHolder;
        this.mBackgroundResourceManager = backgroundResourceManager;
        this.mResourceManager = safeBrowsingResourceManager;
        this.mAntiAdPromoCounterIconHelper = antiAdPromoCounterIconHelper;
    }

    @Override
    public final ProtectStatus getProtectStatus() {
        switch (this.mVariant) {
            case 0:
                // Reads mSecurityLevel at call time, so the reported status follows the holder's
                // current level rather than one captured at construction.
                return SecurityStatusMonitor.convertToProtectStatus(((SecurityLevelHolder) this.mSecurityLevelHolder).mSecurityLevel);
            case 1:
                return ProtectStatus.MOBILE_SUBSCRIPTIONS;
            default:
                return ProtectStatus.SAFE_BROWSING;
        }
    }

    public SecurityFeature(Optional<SimpleProtectIcon> optional, SecurityLevelHolder securityLevelHolder, BackgroundResourceManager backgroundResourceManager, SecurityResourceManager securityResourceManager, AntiAdPromoCounterIconHelper antiAdPromoCounterIconHelper) {
        super(optional.value != null ? new Optional(optional.value) : Optional.Empty);
        // Fixes variant 0, matching the SecurityLevelHolder and SecurityResourceManager casts in
        // the case 0 branches.
        mVariant = 0;
        mSecurityLevelHolder = securityLevelHolder;
        mBackgroundResourceManager = backgroundResourceManager;
        mResourceManager = securityResourceManager;
        mAntiAdPromoCounterIconHelper = antiAdPromoCounterIconHelper;
    }

    @Override
    public final BaseItem createWidgetItem() {
        // Builds a new widget item on every call. Variant 1 and the default branch pass the same
        // constructor arguments and differ only in the item class.
        switch (this.mVariant) {
            case 0:
                return new SecurityWidgetItem((SecurityLevelHolder) this.mSecurityLevelHolder, this.mBackgroundResourceManager, (SecurityResourceManager) this.mResourceManager, this.mAntiAdPromoCounterIconHelper);
            case 1:
                return new MobileSubscriptionWidgetItem((SafeBrowsingLevelHolder) this.mSecurityLevelHolder, this.mBackgroundResourceManager, (SafeBrowsingResourceManager) this.mResourceManager, this.mAntiAdPromoCounterIconHelper);
            default:
                return new SafeBrowsingWidgetItem((SafeBrowsingLevelHolder) this.mSecurityLevelHolder, this.mBackgroundResourceManager, (SafeBrowsingResourceManager) this.mResourceManager, this.mAntiAdPromoCounterIconHelper);
        }
    }

    @Override
    public BaseItem createContextItem() {
        // Only variant 0 gets a SecurityContextItem, and every other variant falls through to the
        // createContextItem of FeatureWithClickableIcon.
        switch (this.mVariant) {
            case 0:
                return new SecurityContextItem((SecurityLevelHolder) this.mSecurityLevelHolder, (SecurityResourceManager) this.mResourceManager);
        }
        return super.createContextItem();
    }

}
