/*
 * Builds the ordered item list that the page info view shows for a clicked protect icon. A kind-0
 * proxy comes from the four-argument constructor. It sends a click on an offline feature to a
 * lazily made OfflinePageInfoViewContentProvider, and any other click to a kind-1 proxy that it
 * creates once and then reuses. The kind-1 proxy gathers widget, context and setting items from
 * ProtectFeatureRepository, orders them by priority with tryAddItem, and frames them with dividers
 * and a help item. The untyped fields hold different objects in each kind, so each getContent
 * branch casts them to what its own constructor stored.
 */
package com.yandex.browser.protect;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.protect.feature.FeatureWithClickableIcon;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.feature.ProtectFeatureRepository;
import com.yandex.browser.protect.holders.DividerHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.contextitems.LogoDividerItem;
import com.yandex.browser.protect.items.contextitems.SimpleDividerItem;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Objects;

public final class PageInfoViewContentProviderProxy implements PageInfoViewContentProvider {
    /**
     * Kind 0 stores the BaseBrowserActivity here; kind 1 stores the SimpleDividerItem that sits
     * just before the help item.
     */
    public final Object mContext;
    public final ProtectFeatureRepository mFeatureRepository;
    // 0: picks the offline or the protect provider; 1: builds the protect page content itself.
    public final int mKind;
    /**
     * Kind 0 stores the lazily made offline provider here; kind 1 stores the HelpContextItem that
     * ends every list.
     */
    public Object mOfflinePageInfoViewContentProvider;
    /**
     * Kind 0 stores the lazily made kind-1 proxy here; kind 1 stores a list of extra items
     * appended after the priority-ordered items.
     */
    public Object mProtectPageInfoViewContentProvider;
    /**
     * Kind 0 stores the UrlLoader here; kind 1 stores the SimpleDividerItem added after each
     * header widget.
     */
    public final Object mUrlLoader;
    /**
     * Kind 0 stores the Optional whose value, if present, becomes an extra item of the kind-1
     * proxy; kind 1 stores a LogoDividerItem.
     */
    public final Object mYtpItem;

    public PageInfoViewContentProviderProxy(BaseBrowserActivity baseBrowserActivity, ProtectFeatureRepository protectFeatureRepository, UrlLoader urlLoader, Optional optional) {
        this.mKind = 0;
        this.mContext = baseBrowserActivity;
        this.mFeatureRepository = protectFeatureRepository;
        this.mUrlLoader = urlLoader;
        this.mYtpItem = optional;
    }

    @Override
    public final ArrayList getContent(final FeatureWithClickableIcon icon) {
        ArrayList arrayList;
        switch (this.mKind) {
            case 0:
                UrlLoader urlLoader = (UrlLoader) this.mUrlLoader;
                BaseBrowserActivity baseBrowserActivity = (BaseBrowserActivity) this.mContext;
                ProtectFeatureRepository protectFeatureRepository = this.mFeatureRepository;
                // The match is by identity, so only one of the repository's own offline feature
                // instances reaches the offline provider.
                for (ProtectFeature protectFeature : protectFeatureRepository.mOfflineFeatures) {
                    if (protectFeature == icon) {
                        if ((OfflinePageInfoViewContentProvider) this.mOfflinePageInfoViewContentProvider == null) {
                            this.mOfflinePageInfoViewContentProvider = new OfflinePageInfoViewContentProvider(baseBrowserActivity, urlLoader);
                        }
                        arrayList = ((OfflinePageInfoViewContentProvider) this.mOfflinePageInfoViewContentProvider).getContent(icon);
                        return arrayList;
                    }
                }
                // The kind-1 proxy is built on the first non-offline click only, and the Optional
                // is read just then; its extra item list starts empty from the kind-1 constructor.
                if ((PageInfoViewContentProviderProxy) this.mProtectPageInfoViewContentProvider == null) {
                    PageInfoViewContentProviderProxy pageInfoViewContentProviderProxy = new PageInfoViewContentProviderProxy(baseBrowserActivity, protectFeatureRepository, urlLoader);
                    this.mProtectPageInfoViewContentProvider = pageInfoViewContentProviderProxy;
                    Optional optional = (Optional) this.mYtpItem;
                    ArrayList extraItems = (ArrayList) pageInfoViewContentProviderProxy.mProtectPageInfoViewContentProvider;
                    Objects.requireNonNull(extraItems);
                    Object ytpItem = optional.value;
                    if (ytpItem != null) {
                        extraItems.add((BaseItem) ytpItem);
                    }
                }
                arrayList = ((PageInfoViewContentProviderProxy) this.mProtectPageInfoViewContentProvider).getContent(icon);
                return arrayList;
            default:
                ArrayList headerItems = new ArrayList();
                ArrayList contentItems = new ArrayList();
                ProtectFeatureRepository protectFeatureRepository2 = this.mFeatureRepository;
                for (ProtectFeature protectFeature2 : protectFeatureRepository2.mProtectFeatures) {
                    BaseItem widgetItem = protectFeature2.getWidgetItem();
                    boolean isLogoWidget = true;
                    // A widget counts as a logo widget when its view type is 4. Such a widget
                    // moves to the header whenever its shouldShow accepts the clicked icon, even
                    // if its own feature was not the one clicked.
                    if (!(widgetItem != null ? protectFeature2.getWidgetItem().getViewType() == 4 : false)) {
                        isLogoWidget = false;
                    }
                    if (!protectFeature2.equals(icon) && !(isLogoWidget ? widgetItem.shouldShow(icon) : false)) {
                        tryAddItem(contentItems, widgetItem);
                    } else if (widgetItem != null) {
                        // The clicked feature's widget goes on top, followed by a divider.
                        this.mYtpItem.getClass();
                        Object divider = this.mUrlLoader;
                        headerItems.add(widgetItem);
                        headerItems.add((SimpleDividerItem) divider);
                    }
                }
                // Three passes follow: context items of protect features, then their setting
                // items, then context items of offline features. All three pass through tryAddItem
                // into the same body list.
                for (ProtectFeature protectFeature3 : protectFeatureRepository2.mProtectFeatures) {
                    tryAddItem(contentItems, protectFeature3.getContextItem());
                }
                for (ProtectFeature protectFeature4 : protectFeatureRepository2.mProtectFeatures) {
                    tryAddItem(contentItems, protectFeature4.getSettingItem());
                }
                for (ProtectFeature protectFeature5 : protectFeatureRepository2.mOfflineFeatures) {
                    tryAddItem(contentItems, protectFeature5.getContextItem());
                }
                // Extra items, the trailing divider and the help item skip priority placement, so
                // they always follow the feature items.
                contentItems.addAll((ArrayList) this.mProtectPageInfoViewContentProvider);
                contentItems.add((SimpleDividerItem) this.mContext);
                contentItems.add((HelpContextItem) this.mOfflinePageInfoViewContentProvider);
                // The header is inserted at index 0 last because tryAddItem computes positions
                // against the body alone.
                contentItems.addAll(0, headerItems);
                arrayList = contentItems;
                return arrayList;
        }
    }

    /**
     * The kind-1 constructor builds the dividers and the empty extra item list. It also makes a
     * single-line HelpContextItem from the activity's help strings, the protect icon and the
     * UrlLoader.
     */
    public PageInfoViewContentProviderProxy(BaseBrowserActivity baseBrowserActivity, ProtectFeatureRepository protectFeatureRepository, UrlLoader urlLoader) {
        int kind = 1;
        this.mKind = kind;
        this.mProtectPageInfoViewContentProvider = new ArrayList();
        this.mFeatureRepository = protectFeatureRepository;
        this.mContext = new SimpleDividerItem();
        this.mUrlLoader = new SimpleDividerItem();
        this.mYtpItem = new LogoDividerItem(DividerHolder.class);
        HelpContextItem helpContextItem = new HelpContextItem(baseBrowserActivity, urlLoader, baseBrowserActivity.getString(R.string.bro_page_info_help_item_with_placeholder), baseBrowserActivity.getString(R.string.bro_sentry_protect_help_url), Integer.valueOf(R.drawable.bro_page_info_title_protect), "protect_help");
        this.mOfflinePageInfoViewContentProvider = helpContextItem;
        helpContextItem.mSingleLine = true;
    }

    /**
     * Keeps the list as a run of priority-1 items followed by priority-0 items. A null item is
     * ignored, and an item with any priority other than 0 or 1 is not added. A priority-0 item
     * goes to the end.
     */
    public static void tryAddItem(ArrayList arrayList, BaseItem baseItem) {
        if (baseItem == null) {
            return;
        }
        int priority = baseItem.getPriority();
        Integer valueOf = Integer.valueOf(priority);
        if (valueOf.intValue() != 0) {
            if (valueOf.intValue() == 1) {
                if (arrayList.isEmpty()) {
                    arrayList.add(baseItem);
                    return;
                }
                // Insert after all items of the same or higher priority.
                int i = 0;
                // For a list [p1, p1, p0], a new p1 item stops the scan at index 2 and lands
                // before the p0 item.
                while (i < arrayList.size() && ((BaseItem) arrayList.get(i)).getPriority() >= priority) {
                    i++;
                }
                arrayList.add(i, baseItem);
                return;
            }
            return;
        }
        arrayList.add(baseItem);
    }
}
