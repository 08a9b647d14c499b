/*
 * Serves two different lists, and the constructor used decides which one: an omnibar menu (kind 0)
 * and a row of Alice suggest chips (kind 1). Each RecyclerView callback switches on the kind. The
 * shared fields hold different types in each kind. In kind 0, view types come from item span sizes
 * and the current orientation mode, holders come from a provider, and a click listener forwards
 * the tapped item to a callback. In kind 1, holders are inflated from a layout id and each chip is
 * styled from its suggest action and a colour holder. In both kinds, updateItems and
 * updateItemsColor replace state and then rebind every row.
 */
package com.yandex.omnibarmenu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.model.SuggestAction;
import com.yandex.alice.model.SuggestTheme;
import com.yandex.alice.ui.suggest.AliceSuggestViewHolder;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.common.ui.CropScreenBrick$1;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.commonmenu.items.MobileMenuItemViewHolderProvider;
import ru.yandex.common.util.Views;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme$Stub;
import com.yandex.util.DarkModeKt;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import yads.BinderCallCounter;

public final class MenuAdapter extends RecyclerView.Adapter implements MenuItemsAdapter {
    /**
     * 0 when built by the menu constructor and 1 when built by the suggest constructor. No code
     * here changes it afterwards.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds an OmnibarMenuColorTheme in kind 0 and a BinderCallCounter in kind 1, whose text,
     * background and border colours style each chip.
     */
    public Object colorTheme;
    /**
     * In kind 1, a layout resource id inflated for every chip. In kind 0, the view type (0, 1 or
     * 2) returned for single-span items.
     */
    public int itemType;
    /**
     * Holds a MobileMenuItemViewHolderProvider in kind 0 and a VinsDirectivePerformer in kind 1,
     * which is handed to each suggest holder.
     */
    public final Object menuItemViewHolderProvider;
    /**
     * BaseOmnibarMenuItem elements in kind 0 and SuggestAction elements in kind 1. The whole list
     * is replaced through updateItems.
     */
    public List items;
    /**
     * Holds a Function1 in kind 0, which the click listener invokes with the tapped item, and an
     * AliceDialogLogger in kind 1.
     */
    public Object onMenuItemClicked;
    /**
     * Holds an AccessibilityManagerController in kind 0 and an ImageManagerImpl in kind 1, which
     * is passed to each suggest holder.
     */
    public final Object accessibilityManagerController;

    public MenuAdapter(VinsDirectivePerformer vinsDirectivePerformer, ImageManagerImpl imageManagerImpl, AliceDialogLogger aliceDialogLogger, BinderCallCounter binderCallCounter) {
        this.$r8$classId = 1;
        this.itemType = R.layout.alice_suggest_item_v2;
        this.menuItemViewHolderProvider = vinsDirectivePerformer;
        this.accessibilityManagerController = imageManagerImpl;
        this.onMenuItemClicked = aliceDialogLogger;
        // Starts empty, so getItemCount returns 0 until updateItems supplies a list.
        this.items = CollectionsKt.emptyList();
        this.colorTheme = binderCallCounter;
    }

    @Override
    public void enableLandscapeMode() {
        // Only sets the value getItemViewType returns for single-span items. No notify call
        // follows, so rows already on screen keep their type until they are rebound.
        this.itemType = 1;
    }

    @Override
    public void enableOpenFlatMode() {
        this.itemType = 2;
    }

    @Override
    public void enablePortraitMode() {
        this.itemType = 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both kinds count the same list; the branches differ only in the element type the list
        // holds.
        int classId = this.$r8$classId;
        List list = this.items;
        switch (classId) {
            case 0:
                return list.size();
            default:
            case 1:
                return list.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.$r8$classId) {
            case 0:
                // Single-span items take the current mode type, and wider items use their span
                // size as the type. For example, a span of 1 in landscape gives type 1, and a span
                // of 3 gives type 3 in any mode.
                int spanSize = ((BaseOmnibarMenuItem) this.items.get(position)).getSpanSize();
                if (spanSize == 1) {
                    return this.itemType;
                }
                return spanSize;
            default:
                // Kind 1 uses the default single view type, because every chip comes from the same
                // layout.
                return super.getItemViewType(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.$r8$classId) {
            case 0:
                ((AbsItemViewHolder) viewHolder).bind((BaseOmnibarMenuItem) this.items.get(position), (OmnibarMenuColorTheme) this.colorTheme);
                return;
            default:
                AliceSuggestViewHolder aliceSuggestViewHolder = (AliceSuggestViewHolder) viewHolder;
                SuggestAction suggestAction = (SuggestAction) this.items.get(position);
                BinderCallCounter binderCallCounter = (BinderCallCounter) this.colorTheme;
                int paddingRegular = aliceSuggestViewHolder.paddingRegular;
                int paddingSmall = aliceSuggestViewHolder.paddingSmall;
                TextView textView = aliceSuggestViewHolder.textView;
                // Holders are reused. Any icon request started for the previous item is cancelled
                // next, so it cannot finish into this holder after the new item is bound.
                aliceSuggestViewHolder.item = suggestAction;
                NetImageCreator netImageCreator = aliceSuggestViewHolder.iconLoadReference;
                if (netImageCreator != null) {
                    netImageCreator.cancel();
                }
                aliceSuggestViewHolder.iconLoadReference = null;
                // The dark variant of the theme is used when the resources are in dark mode. A
                // missing theme leaves iconUrl null, and the chip is then laid out as text only.
                SuggestTheme suggestTheme = DarkModeKt.isInDarkMode(textView.getResources()) ? suggestAction.darkTheme : suggestAction.theme;
                String iconUrl = suggestTheme != null ? suggestTheme.applicationContext : null;
                int textColor = binderCallCounter.textColor;
                int backgroundColor = binderCallCounter.backgroundColor;
                int borderColor = binderCallCounter.borderColor;
                textView.setTextColor(textColor);
                Drawable background = textView.getBackground();
                // The fill and stroke are recoloured only when the background is a layer list
                // whose base layer is a GradientDrawable; any other background is left as it is.
                if (background instanceof LayerDrawable) {
                    Drawable findDrawableByLayerId = ((LayerDrawable) background).findDrawableByLayerId(R.id.alice_suggest_background_base);
                    if (findDrawableByLayerId instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable) findDrawableByLayerId;
                        gradientDrawable.setColor(backgroundColor);
                        gradientDrawable.setStroke(aliceSuggestViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.alice_suggest_border_width_v2), borderColor);
                    }
                }
                // The layout has three cases: icon only, where the placeholder sits alone with
                // small padding on every side; text only, with regular start and end padding; and
                // text with icon, where the placeholder sits at the start with small start and
                // regular end padding.
                if (suggestAction.text.length() != 0 || (iconUrl != null && iconUrl.length() != 0)) {
                    if (suggestAction.text.length() == 0) {
                        Drawable placeholder = aliceSuggestViewHolder.placeholder();
                        textView.setText((CharSequence) null);
                        textView.setCompoundDrawablesRelative(placeholder, null, null, null);
                        textView.setCompoundDrawablePadding(0);
                        textView.setPaddingRelative(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
                    } else if (iconUrl == null || iconUrl.length() == 0) {
                        textView.setText(suggestAction.text);
                        textView.setCompoundDrawablesRelative(null, null, null, null);
                        textView.setCompoundDrawablePadding(0);
                        textView.setPaddingRelative(paddingRegular, paddingSmall, paddingRegular, paddingSmall);
                    } else {
                        Drawable placeholder2 = aliceSuggestViewHolder.placeholder();
                        textView.setText(suggestAction.text);
                        textView.setCompoundDrawablesRelative(placeholder2, null, null, null);
                        textView.setCompoundDrawablePadding(aliceSuggestViewHolder.drawablePadding);
                        textView.setPaddingRelative(paddingSmall, paddingSmall, paddingRegular, paddingSmall);
                    }
                    // The network load starts only after the placeholder is in place and is meant
                    // to replace it. Its reference is kept so the next bind of this holder can
                    // cancel it.
                    if (iconUrl != null && iconUrl.length() != 0) {
                        CropScreenBrick$1 cropScreenBrick$1 = new CropScreenBrick$1(aliceSuggestViewHolder, 1);
                        NetImageCreator iconImageCreator = new NetImageCreator(iconUrl, aliceSuggestViewHolder.imageManager);
                        iconImageCreator.intoUri(cropScreenBrick$1);
                        aliceSuggestViewHolder.iconLoadReference = iconImageCreator;
                        return;
                    }
                    return;
                }
                // With neither text nor icon the chip is blanked, using the text-only padding.
                DBUtilApp.assertsAreIgnored();
                textView.setText((CharSequence) null);
                textView.setCompoundDrawablesRelative(null, null, null, null);
                textView.setCompoundDrawablePadding(0);
                textView.setPaddingRelative(paddingRegular, paddingSmall, paddingRegular, paddingSmall);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.$r8$classId) {
            case 0:
                MobileMenuItemViewHolderProvider viewHolderProvider = (MobileMenuItemViewHolderProvider) this.menuItemViewHolderProvider;
                if (viewType == 0) {
                    viewHolder = viewHolderProvider.providePortraitViewHolder();
                } else if (viewType != 2) {
                    viewHolder = viewHolderProvider.providePortraitViewHolder();
                } else {
                    viewHolder = viewHolderProvider.providePortraitViewHolder();
                }
                // The listener captures this holder and adapter as kind 0 and looks up the
                // position only on click, so one listener per holder serves every item later bound
                // to it.
                viewHolder.itemView.setOnClickListener(AsmOnClick.wrapClickListener(new MenuAdapter$$ExternalSyntheticLambda0(0, viewHolder, this)));
                return viewHolder;
            default:
                // Each chip inflates the layout id in itemType and receives the shared colour
                // holder, directive performer, image manager and logger.
                return new AliceSuggestViewHolder(Views.inflate(viewGroup, this.itemType), (BinderCallCounter) this.colorTheme, (VinsDirectivePerformer) this.menuItemViewHolderProvider, (ImageManagerImpl) this.accessibilityManagerController, (AliceDialogLogger) this.onMenuItemClicked);
        }
    }

    @Override
    public void updateItems(List list) {
        // The caller's list object is stored as given. Changing it later without calling
        // updateItems again leaves RecyclerView out of step with the data.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void updateItemsColor(OmnibarMenuColorTheme omnibarMenuColorTheme) {
        // Only the theme reference changes; notifyDataSetChanged triggers the rebind that applies
        // it.
        this.colorTheme = omnibarMenuColorTheme;
        notifyDataSetChanged();
    }

    public MenuAdapter(MobileMenuItemViewHolderProvider mobileMenuItemViewHolderProvider, AccessibilityManagerController accessibilityManagerController) {
        this.$r8$classId = 0;
        this.menuItemViewHolderProvider = mobileMenuItemViewHolderProvider;
        this.accessibilityManagerController = accessibilityManagerController;
        // The default click callback is built here around this adapter. Stored in
        // onMenuItemClicked, it is what kind 0 row clicks invoke.
        this.onMenuItemClicked = new IotUiSdkExternalSyntheticLambda0(this, 20);
        this.items = CollectionsKt.emptyList();
        // The stub theme is in use until updateItemsColor provides a real one.
        this.colorTheme = OmnibarMenuColorTheme$Stub.INSTANCE;
    }
}
