/*
 * Fixed set of success-banner variants. OTHER covers any case not named by the other five
 * constants.
 */
package com.yandex.pay.base.core.models.renderdetails;

public enum SuccessBannerState {
    TRIAL_ON,
    TRIAL_OFF,
    TRIAL_END,
    WITHOUT_PAY_CARD,
    AFTER_SPLIT,
    OTHER
}
