/*
 * Builds a restriction set named "WebContentPopupTriggerRestrictions" from a parent
 * TriggerRestrictions and a PopupsSameWebContentRestriction, passing all three to the base
 * constructor.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.onboarding.TriggerRestrictions;

public final class WebContentPopupTriggerRestrictions extends TriggerRestrictions {
    public WebContentPopupTriggerRestrictions(TriggerRestrictions triggerRestrictions, PopupsSameWebContentRestriction popupsSameWebContentRestriction) {
        super("WebContentPopupTriggerRestrictions", triggerRestrictions, popupsSameWebContentRestriction);
    }
}
