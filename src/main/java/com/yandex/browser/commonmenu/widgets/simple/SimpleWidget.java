/*
 * Menu widget of type SYNC that reads everything through a DatasetBuilder whose mContext is a
 * SynchronizationWidgetModel. It can display only while the sync UI is allowed and synchronization
 * is off. bindToView records short mode, creates the holder, and wires click, accessibility and
 * remeasure callbacks. It may also report a promo show, and it registers the model's observer.
 * update then fills in the title, description, icon, colors and ripple. Both methods decide
 * description visibility through isDescriptionVisible.
 */
package com.yandex.browser.commonmenu.widgets.simple;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;
import com.yandex.browser.commonmenu.widgets.Widget;
import com.yandex.browser.commonmenu.widgets.Widgets;
import com.yandex.browser.commonmenu.widgets.sync.SyncModelAdapter$rebindWidgetsListener$1;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.tabui.group.allgroups.TabGroupsSyncReporter;
import com.yandex.browser.omnibar.menu.widgets.synchronization.SynchronizationWidgetModel;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.yazeka.R;

public final class SimpleWidget implements Widget {
    /**
     * Set by bindToView and read by isDescriptionVisible and update. In short mode the description
     * is always hidden.
     */
    public boolean isShort;
    public final DatasetBuilder model;
    public SimpleWidgetViewHolder holder;
    public final MenuThemeController themeController;

    public SimpleWidget(DatasetBuilder model, MenuThemeController themeController) {
        this.model = model;
        this.themeController = themeController;
    }

    @Override
    public void bindToView(ViewGroup localViewGroup, boolean isShort) {
        this.isShort = isShort;
        SimpleWidgetViewHolder localSimpleWidgetViewHolder = new SimpleWidgetViewHolder(localViewGroup);
        localViewGroup.setOnClickListener(new SimpleWidget$ClickListener(this));
        int descVisibility;
        if (this.isDescriptionVisible()) {
            descVisibility = View.VISIBLE;
        } else {
            descVisibility = View.GONE;
        }
        localSimpleWidgetViewHolder.desc.setVisibility(descVisibility);
        // Reads back the visibility just set. With a description, desc gets the button class-name
        // delegate and the title's delegate is cleared; otherwise the title gets it.
        if (localSimpleWidgetViewHolder.desc.getVisibility() == View.VISIBLE) {
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(localSimpleWidgetViewHolder.desc, false);
            ViewCompat.setAccessibilityDelegate(localSimpleWidgetViewHolder.title, null);
        } else {
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(localSimpleWidgetViewHolder.title, false);
        }
        // Only a RemeasureCallbackConstraintLayout root gets the remeasure callback; any other
        // layout skips it.
        if (localViewGroup instanceof RemeasureCallbackConstraintLayout) {
            ((RemeasureCallbackConstraintLayout)localViewGroup).setOnNeedRemeasure(new BookDao_Impl$$ExternalSyntheticLambda4(15, this, localSimpleWidgetViewHolder));
        }
        DatasetBuilder model = this.model;
        SynchronizationWidgetModel mContext = (SynchronizationWidgetModel)model.mContext;
        TabletFeature feature = Features.TAB_GROUPS_SYNC;
        // The show event is reported on every bind, and only when this parameter of
        // TAB_GROUPS_SYNC is true (default false) and the reporter value is non-null.
        // reportPromoAction is called statically, so the reporter instance serves only as a
        // presence check.
        boolean showPromoWidgetInMenu = ConfigCore.getParam_gJ3kvFI(feature, "show_promo_widget_in_menu", false);
        if (showPromoWidgetInMenu) {
            Object obj = mContext.mTabGroupsSyncReporter.value;
            if (obj != null) {
                TabGroupsSyncReporter reporter = (TabGroupsSyncReporter)obj;
                TabGroupsSyncReporter.reportPromoAction(3, "show");
            }
        }
        // Each bind adds the model's mClientMetadata listener to the synchronization model's
        // observers.
        mContext.mObservers.addObserver((SyncModelAdapter$rebindWidgetsListener$1)model.mClientMetadata);
        this.holder = localSimpleWidgetViewHolder;
    }

    @Override
    public boolean canDisplayNow() {
        boolean result;
        // Short-circuits: if canShowSyncUi() is false, the sync state is not read. Example: UI
        // allowed and sync off gives true; sync on gives false.
        if (Config.canShowSyncUi() && !((SynchronizationWidgetModel)this.model.mContext).getSynchronizationEnabled()) {
            result = true;
        } else {
            result =  false;
        }
        return result;
    }

    @Override
    public int rootLayoutId() {
        return R.layout.bro_common_menu_simple_widget;
    }

    public final boolean isDescriptionVisible() {
        SynchronizationWidgetModel mContext;
        if (!isShort) {
            mContext = (SynchronizationWidgetModel)this.model.mContext;
            // The text depends on the current sync state. If it is empty for that state, the
            // result is false even in full mode. Short mode returns false without reading the
            // model.
            if (mContext.mResourcesProvider.getDescription(mContext.getSynchronizationEnabled()).length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Widgets getWidgetType() {
        return Widgets.SYNC;
    }

    @Override
    public void update() {
        SynchronizationWidgetModel mContext = ((SynchronizationWidgetModel)this.model.mContext);
        SimpleWidgetViewHolder holder = this.holder;
        CharSequence localTitle;
        // Before bindToView the holder is null and nothing is drawn, though the model cast above
        // still runs.
        if (holder != null) {
            View parser = (ViewGroup)holder.parser;
            TextView localTitle2 = holder.title;
            TextView localDesc = holder.desc;
            MenuThemeController themeController = this.themeController;
            themeController.updateMenuItemTitleColor(localTitle2);
            themeController.updateMenuItemTitleColor(localDesc);
            Drawable localBackground = parser.getBackground();
            localBackground.setColorFilter(themeController.getIconBackgroundColorFilter());
            // Both branches call the same getTitle(), so short and full modes show the same title.
            if (!isShort) {
                localTitle = mContext.mResourcesProvider.getTitle();
            } else {
                localTitle = mContext.mResourcesProvider.getTitle();
            }
            localTitle2.setText(localTitle);
            // The description text is set even when the view ends up hidden. Visibility is
            // recomputed below because the description can change with the sync state after
            // binding.
            localDesc.setText(mContext.mResourcesProvider.getDescription(mContext.getSynchronizationEnabled()));
            int descVisibility;
            if (isDescriptionVisible()) {
                descVisibility = View.VISIBLE;
            } else {
                descVisibility = View.GONE;
            }
            localDesc.setVisibility(descVisibility);
            holder.icon.setImageDrawable(mContext.mResourcesProvider.getIcon());
            // The ripple is reapplied as the foreground on every update, so it follows the current
            // theme.
            parser.setForeground(themeController.getRippleDrawable());
        }
    }
}
