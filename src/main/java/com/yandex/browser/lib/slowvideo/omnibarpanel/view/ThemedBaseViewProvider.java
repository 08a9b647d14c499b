/*
 * Base for the notification panel providers. It subscribes to dark-theme changes when constructed
 * and fills the panel's message, action button and close button from notification data. Subclasses
 * supply doCreate, and bind expects getView to return a view that contains all three slow-video
 * omnibox IDs.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.lib.slowvideo.NotificationClickListener;
import com.yandex.browser.lib.slowvideo.NotificationDataImpl;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.ThemeChangeObserver;
import com.yandex.yazeka.R;

public abstract class ThemedBaseViewProvider extends BaseViewProvider {
    public final DarkTheme darkTheme;
    /**
     * Null until the first bind, then the most recent data.
     */
    public NotificationDataImpl lastBindedData;

    public ThemedBaseViewProvider(CommonInitPreferences baseNotificationViewProvider, DarkTheme darkTheme,
            BaseBrowserActivity activity) {
        this.darkTheme = darkTheme;

        // The observer holds this provider and the activity, and it is registered after
        // wrapWithDayNight has run.
        ThemeChangeObserver themeChangeObserver = new ThemeChangeObserver(2, this, activity);

        InitErrors.StartError.wrapWithDayNight(activity, darkTheme.isEnabled());
        darkTheme.addObserver(themeChangeObserver);
    }

    public final void bind(NotificationDataImpl data) {
        lastBindedData = data;
        View root = getView();
        TextView label = root.findViewById(R.id.slow_video_omnibox_text);
        Resources resources = root.getResources();
        // messageTextId and btnTextId are string resource IDs resolved through the view's
        // resources.
        label.setText(resources.getString(data.messageTextId));
        TextView actionButton = root.findViewById(R.id.slow_video_omnibox_action_btn);
        Resources res = root.getResources();
        actionButton.setText(res.getString(data.btnTextId));
        // The white text color is resolved against the button's own context theme.
        actionButton.setTextColor(res.getColor(android.R.color.white,
                actionButton.getContext().getTheme()));
        actionButton.setBackgroundResource(R.drawable.generic_button_background_searchapp);
        // Both click listeners capture this call's data, so a later bind replaces them with
        // listeners for the new notification.
        actionButton.setOnClickListener(new NotificationClickListener(data, 0));
        View closeButton = root.findViewById(R.id.slow_video_omnibox_close_btn);
        closeButton.setOnClickListener(new NotificationClickListener(data, 1));
    }
}
