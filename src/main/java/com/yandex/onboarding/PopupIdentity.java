/*
 * Gives each popup a string id and a flag saying whether it is a promo.
 */
package com.yandex.onboarding;

public interface PopupIdentity {
    String getId();

    boolean isPromo();
}
