/*
 * Button preference that keeps a live list of child preferences for getChildren.
 */
package com.yandex.browser.preferences.views;

import com.yandex.browser.preferences.activities.NotificationsActivity;

import java.util.ArrayList;
import java.util.List;

public final class StringScreenPreference extends ButtonPreference {

    public final ArrayList mChildren = new ArrayList<>();

    public StringScreenPreference(NotificationsActivity notificationsActivity) {
        // The activity serves as the context.
        super(notificationsActivity, 1);
    }

    @Override
    public final List getChildren() {
        return this.mChildren;
    }
}
