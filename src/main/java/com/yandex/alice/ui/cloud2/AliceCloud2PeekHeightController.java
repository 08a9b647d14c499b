/*
 * Computes the sheet's collapsed height from its content items, choosing the sum by three mode
 * flags, and removes its layout listener from the background view on destroy. The teaser height
 * used for expanding content is computed lazily, once, on first use.
 */
package com.yandex.alice.ui.cloud2;

import android.view.ViewGroup;

import com.facebook.internal.UtilityApp;
import com.yandex.alice.ui.ads.ExpandedTeaserHeightInitializer;
import com.yandex.alice.ui.cloud2.content.ScrollableContentItem;
import com.yandex.alice.ui.cloud2.content.div.DivContentItem;
import com.yandex.alice.ui.cloud2.content.div.DivContentItemBase;
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem;
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem;
import com.yandex.alice.ui.cloud2.content.title.TextContentItem;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.chromium.base.CallbackController;

import yads.AliceCloud2Config;

public final class AliceCloud2PeekHeightController implements OnDestroy {
    public final TextContentItem textContentItem;
    public final DivContentItem divContentItem;
    public final ScrollableContentItem scrollableContentItem;
    public final FooterDivContentItem footerDivContentItem;
    public final Optional expandingDivContentItem;
    public final AliceCloud2ViewHolder viewHolder;
    public final AliceCloud2Behavior bottomSheetBehavior;
    public final CallbackController lifecycleObservable;
    public final AliceCloud2Config cloud2Config;
    /**
     * Created once and kept in a field so that onDestroy removes the same instance.
     */
    public final AliceCloud2PeekHeightController$LayoutListener layoutChangeListener;
    /**
     * The lazy value is created with no synchronization, and its initializer runs on the first
     * getValue call.
     */
    public final Object expandedContentTeaserHeight$delegate;
    public boolean showOnlyText;
    public boolean showCollapsed;
    public boolean showMinimumContent;

    public AliceCloud2PeekHeightController(TextContentItem textContentItem, DivContentItem divContentItem,
            ScrollableContentItem scrollableContentItem, FooterDivContentItem footerDivContentItem,
            Optional expandingDivContentItem, AliceCloud2ViewHolder viewHolder, AliceCloud2Behavior bottomSheetBehavior,
            CallbackController lifecycleObservable, AliceCloud2Config cloud2Config) {
        this.textContentItem = textContentItem;
        this.divContentItem = divContentItem;
        this.scrollableContentItem = scrollableContentItem;
        this.footerDivContentItem = footerDivContentItem;
        this.expandingDivContentItem = expandingDivContentItem;
        this.viewHolder = viewHolder;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.lifecycleObservable = lifecycleObservable;
        this.cloud2Config = cloud2Config;
        layoutChangeListener = new AliceCloud2PeekHeightController$LayoutListener(this);
        expandedContentTeaserHeight$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ExpandedTeaserHeightInitializer(this, 6));
    }

    /**
     * The flags are checked in order: showOnlyText first, then showMinimumContent, otherwise the
     * full content. Only the minimum-content case leaves out the background view's bottom padding.
     */
    public final int calculatePeekHeight() {
        Object expandingDivContentItem = this.expandingDivContentItem.value;
        int collectionSizeOrDefault;
        if (showOnlyText) {
            collectionSizeOrDefault = textContentItem.getHeight();
        } else if (showMinimumContent) {
            // Minimum content is the text alone, without the bottom padding
            return textContentItem.getHeight();
        } else {
            // Starts from the container's height including margins, plus the item's extra margins.
            collectionSizeOrDefault = UtilityApp.heightWithMargins(scrollableContentItem.container)
                    + scrollableContentItem.extraMargins;
            if (expandingDivContentItem != null) {
                DivContentItemBase expandingDivContent = (ExpandingDivContentItem) expandingDivContentItem;
                // A hidden expanding item subtracts 0.
                collectionSizeOrDefault -= expandingDivContent.isShown() ? expandingDivContent.getHeight() : 0;
            }
            // Shown div content or collapsed mode takes the footer out. For example, a 600
            // container with 20 extra margins, a shown 150 expanding item and an 80 footer gives
            // 390.
            if (divContentItem.isShown() || showCollapsed) {
                collectionSizeOrDefault -= UtilityApp.heightWithMargins(footerDivContentItem.container);
            } else if (expandingDivContentItem != null) {
                DivContentItemBase expandingDivContent = (ExpandingDivContentItem) expandingDivContentItem;
                // Otherwise, an expanding item that is shown with a nonzero height is replaced by
                // the teaser height, which is added back after the item's height was subtracted
                // above.
                if ((expandingDivContent.isShown() ? expandingDivContent.getHeight() : 0) > 0) {
                    collectionSizeOrDefault += ((Number) ((Lazy) expandedContentTeaserHeight$delegate).getValue()).intValue();
                }
            }
        }
        // Continuing the example, a 16px bottom padding makes 406.
        return collectionSizeOrDefault + ((ViewGroup) viewHolder.backgroundDispatcher).getPaddingBottom();
    }

    /**
     * Detaches the listener instance built in the constructor from the background view.
     */
    @Override
    public final void onDestroy() {
        ((ViewGroup) viewHolder.backgroundDispatcher).removeOnLayoutChangeListener(layoutChangeListener);
    }
}
