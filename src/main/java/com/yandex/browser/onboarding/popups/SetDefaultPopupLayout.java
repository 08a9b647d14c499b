/*
 * Supplies resource ids for the set-default popup; a null from a nullable getter means that image
 * is left out.
 */
package com.yandex.browser.onboarding.popups;

public interface SetDefaultPopupLayout {
    Integer getDarkImageLayoutResId();

    default Integer getDarkImageResId() {
        return getImageResId();
    }

    int getDescriptionResId();

    Integer getImageLayoutResId();

    Integer getImageResId();

    int getPositiveTextResId();

    int getTitleResId();
}
