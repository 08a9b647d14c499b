/*
 * Contexts a div may be shown in; the Restrictor switches on ordinal(), so reordering these
 * constants changes the tooltip rules.
 */
package com.yandex.browser.lib.slidepanel.div.context;

public enum UseCase {
    UNDEFINED,
    OMNIBAR,
    TEASER,
    DETAILS;

    UseCase() {
    }
}
