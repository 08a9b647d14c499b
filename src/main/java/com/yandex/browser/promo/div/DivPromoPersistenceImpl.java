/*
 * Builds per-action, per-actor preference keys for promo show counts, and lists which actors have
 * a nonzero stored count for an action. getShowActors reads one key per actor through
 * getShowCountKey.
 */
package com.yandex.browser.promo.div;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.ArrayList;

import yads.UnmatchedBranch;

public final class DivPromoPersistenceImpl {

    /**
     * The key is "div_promo_show_count_" plus the action, an underscore and the actor label. For
     * example, action "a" with DIV_CARD gives "div_promo_show_count_a_DIV CARD", with a space in
     * it.
     */
    public static String getShowCountKey(@NonNull final String actionName, @NonNull final DivPromoActor actor) {
        String actorString;
        switch (actor) {
            case POPUP:
                actorString = "popup";
                break;
            case DIV_CARD:
                actorString = "DIV CARD";
                break;
            default:
                UnmatchedBranch.onUnmatched();
                return null;
        }
        return String.format("div_promo_show_count_%s_%s", actionName, actorString);
    }

    @NonNull
    public final ArrayList<DivPromoActor> getShowActors(@NonNull final String actionName) {
        ArrayList<DivPromoActor> result = new ArrayList<>();
        // Actors are checked in enum order with 0 passed as the default, so a full result is POPUP
        // then DIV_CARD.
        for (DivPromoActor actor : DivPromoActor.values()) {
            if (CommonPreferences.getInt(getShowCountKey(actionName, actor), 0) != 0) {
                result.add(actor);
            }
        }
        return result;
    }
}
