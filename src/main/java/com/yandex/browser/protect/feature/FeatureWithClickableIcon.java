/*
 * Base class for protect features shown as a clickable tray icon. The constructor sets the icon's
 * click delegate to a FeatureWithClickableIcon$$ExternalSyntheticLambda0 bound to this feature.
 * Widget and context items are made lazily by subclass hooks. onClick needs setActionListener to
 * have been called first; it reports clicks of type 3 and then opens the protect panel or runs a
 * fallback.
 */
package com.yandex.browser.protect.feature;

import android.text.TextUtils;
import android.view.View;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.report.ProtectReportManager;
import com.yandex.browser.report.ProtectReportManager$1;
import com.yandex.clid.ClidStorage$$ExternalSyntheticLambda2;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FeatureWithClickableIcon implements ProtectFeature {
    /**
     * Set by setActionListener; while it is null, onClick does nothing.
     */
    public PipVideoOverlayHolderImpl$1 mActionListener;
    public BaseItem mContextItem;
    public final Optional mIcon;
    public BaseItem mWidgetItem;

    public FeatureWithClickableIcon(Optional optional) {
        this.mIcon = optional;
        // With an empty Optional, no delegate is installed and getIcon returns null.
        Object icon = optional.value;
        if (icon != null) {
            ((SimpleProtectIcon) icon).mClickDelegate = new FeatureWithClickableIcon$$ExternalSyntheticLambda0(this);
        }
    }

    public BaseItem createContextItem() {
        return null;
    }

    public abstract BaseItem createWidgetItem();

    @Override
    public final BaseItem getContextItem() {
        // A null result is not cached, so with the default createContextItem every call invokes it
        // again.
        if (this.mContextItem == null) {
            this.mContextItem = createContextItem();
        }
        return this.mContextItem;
    }

    @Override
    public final SimpleProtectIcon getIcon() {
        return (SimpleProtectIcon) this.mIcon.value;
    }

    public abstract ProtectStatus getProtectStatus();

    @Override
    public final BaseItem getSettingItem() {
        return null;
    }

    @Override
    public final BaseItem getWidgetItem() {
        // As with the context item, a null widget is not cached and is tried again on the next
        // call.
        if (this.mWidgetItem == null) {
            this.mWidgetItem = createWidgetItem();
        }
        return this.mWidgetItem;
    }

    public final void onClick(final int clickType, View view) {
        PipVideoOverlayHolderImpl$1 actionListener = this.mActionListener;
        if (actionListener != null) {
            // The listener's this$0 is cast to PageInfoController, whose report manager and slide
            // panel launcher drive the rest of the click.
            PageInfoController pageInfoController = (PageInfoController) actionListener.this$0;
            if (clickType == 3) {
                ProtectStatus protectStatus = getProtectStatus();
                Optional incognitoStateHelper = ((ProtectReportManager) pageInfoController.mProtectReportManager.get()).mIncognitoStateHelper;
                // The state is "incognito" when an incognito helper is present and reports
                // incognito mode; otherwise it is the protect status identifier.
                String str = incognitoStateHelper != null && incognitoStateHelper.isPresent() && ((IncognitoStateHelperImpl) incognitoStateHelper.get()).isIncognito() ? "incognito" : protectStatus.mIdentifier;
                AbstractReporter reporter = ReportManager.getReporter("main");
                TextUtils.isEmpty("protect alert");
                // The "protect alert" event carries one sub-parameter group, "omnibox icon click",
                // which holds the state.
                AbstractMap stateParams = new ProtectReportManager$1();
                stateParams.put("state", str);
                HashMap eventParams = new HashMap<>();
                eventParams.put("omnibox icon click", stateParams);
                ReportBundle reportBundle = new ReportBundle();
                for (Map.Entry entry : (Set<Map.Entry>) eventParams.entrySet()) {
                    reportBundle.putSubParameters((String) entry.getKey(), (Map) entry.getValue());
                }
                reporter.logEvent("protect alert", reportBundle);
            }
            // If a launcher is present, the same consumer used as the icon delegate opens the
            // panel. Otherwise ClidStorage$$ExternalSyntheticLambda2 runs with the listener, this
            // feature, the view and 1.
            pageInfoController.mProtectSlidePanelLauncher.ifPresentOrElse(new FeatureWithClickableIcon$$ExternalSyntheticLambda0(this), new ClidStorage$$ExternalSyntheticLambda2(actionListener, this, view, 1));
        }
    }

    @Override
    public final void setActionListener(PipVideoOverlayHolderImpl$1 actionListener) {
        this.mActionListener = actionListener;
    }
}
