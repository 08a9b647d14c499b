/*
 * Groups the push-notification, notification-bar and optional website-notification preferences
 * into one settings category. The constructor only stores the injected initializer, appearance and
 * behaviors. init registers the category with the initializer first and then each behavior, while
 * preferences hands the same behaviors back as a list. The website entry is taken into account in
 * both methods only when its Optional holds a value, so the category shows either two or three
 * preferences.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.notifications;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

public final class NotificationsPreferencesCategory implements PreferencesCategory {
    public final DownloadCategoryAppearance mCategoryAppearance;
    public final PreferenceFragmentInitializer mInitializer;
    public final MultilinePreferenceBehavior mNotificationBar;
    public final MultilinePreferenceBehavior mPushNotifications;

    /**
     * Raw Optional holding the website-notifications behavior; when it is empty that entry is
     * skipped in both init and preferences.
     */
    public final Optional mWebsiteNotifications;

    /**
     * The first behavior argument becomes the push-notifications entry and the second the
     * notification-bar entry, so swapping them at the call site swaps their registration and list
     * order.
     */
    public NotificationsPreferencesCategory(PreferenceFragmentInitializer divContent, MultilinePreferenceBehavior multilinePreferenceBehavior, MultilinePreferenceBehavior multilinePreferenceBehavior2, DownloadCategoryAppearance downloadCategoryAppearance, Optional optional) {
        this.mInitializer = divContent;
        this.mCategoryAppearance = downloadCategoryAppearance;
        this.mPushNotifications = multilinePreferenceBehavior;
        this.mNotificationBar = multilinePreferenceBehavior2;
        this.mWebsiteNotifications = optional;
    }

    @Override
    public final CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public final void init() {
        DownloadCategoryAppearance downloadCategoryAppearance = this.mCategoryAppearance;
        PreferenceFragmentInitializer divContent = this.mInitializer;
        // The category must be registered before its preferences; it uses the push-notifications
        // category key together with the stored appearance.
        divContent.initCategory(R.string.settings_push_notifications_category_key, downloadCategoryAppearance);
        PreferenceBehavior multilinePreferenceBehavior = this.mPushNotifications;
        // Each behavior is registered under the key resource read from its own appearance, so the
        // key always matches the behavior it belongs to.
        divContent.initPreference(multilinePreferenceBehavior.appearance.getKeyRes(), multilinePreferenceBehavior);
        PreferenceBehavior multilinePreferenceBehavior2 = this.mNotificationBar;
        divContent.initPreference(multilinePreferenceBehavior2.appearance.getKeyRes(), multilinePreferenceBehavior2);
        // The callback is built from this category and runs only when the Optional holds a value;
        // an empty Optional registers nothing further.
        this.mWebsiteNotifications.ifPresent(new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 13));
    }

    @Override
    public final List preferences() {
        // A new list is built on every call, in the fixed order push notifications, notification
        // bar, then website notifications.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(this.mPushNotifications);
        arrayList.add(this.mNotificationBar);
        Object value = this.mWebsiteNotifications.value;
        // The Optional's value field is read directly, with null standing for empty, so the cast
        // below only runs for a present behavior.
        if (value != null) {
            arrayList.add((PreferenceBehavior) value);
        }
        return arrayList;
    }
}
