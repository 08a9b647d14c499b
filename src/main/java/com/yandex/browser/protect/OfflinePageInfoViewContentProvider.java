/*
 * Builds the list of page info items shown for an offline page, using a feature supplied by the
 * caller. The order is fixed: the feature's widget item if it has one, then a divider, then the
 * feature's context item, and a help item only when that context item is non-null. For example,
 * with no widget and a context item present, the list is divider, context item, help item.
 */
package com.yandex.browser.protect;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.protect.feature.FeatureWithClickableIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.SimpleDividerItem;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class OfflinePageInfoViewContentProvider implements PageInfoViewContentProvider {

    /**
     * A single divider and a single help item are created once and reused across every
     * getContent() call.
     */
    public final SimpleDividerItem mDividerItem = new SimpleDividerItem();
    public final HelpContextItem mHelpItem;

    public OfflinePageInfoViewContentProvider(final BaseBrowserActivity activity, final UrlLoader urlLoader) {
        mHelpItem = new HelpContextItem(activity, urlLoader,
                activity.getString(R.string.bro_page_info_help_offline_item),
                activity.getString(R.string.bro_sentry_offline_help_url), null,
                "offline_help");
    }

    @Override
    public ArrayList<BaseItem> getContent(final FeatureWithClickableIcon featureWithClickableIcon) {
        final ArrayList<BaseItem> result = new ArrayList<>();

        final BaseItem widgetItem = featureWithClickableIcon.getWidgetItem();
        if (widgetItem != null) {
            result.add(widgetItem);
        }

        result.add(mDividerItem);

        final BaseItem contextItem = featureWithClickableIcon.getContextItem();
        result.add(contextItem);

        // The help item is added only when the feature returned a context item.
        if (contextItem != null) {
            result.add(mHelpItem);
        }
        return result;
    }
}
