/*
 * Binds an assistant card rendered by a Div2View. After the base bind succeeds, it stores the
 * card's Div2Content, applies the dark or light palette for the current mode, gives the DivData to
 * the view, sizes the item and installs a long-click listener. The width comes from the root div
 * of the initial state: match_parent, a fixed size in dp, sp or px, or wrap_content. That width is
 * then limited by a maximum dimension. updateWidth runs again on configuration changes and depends
 * on mContent set by bind, so it does nothing before the first successful bind.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TransactorAppKt;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.vins.dto.ResponseDivPaletteJson;
import com.yandex.android.websearch.util.Safe;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.internal.Log;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivData;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivSize;
import com.yandex.div2.DivSizeUnit;
import com.yandex.util.DarkModeKt;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.yandex.mt.views.ViewUtils$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener;
import ru.yandex.searchplugin.dialog.ui.night.AliceDivPaletteApplier;

import yads.bl0$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public final class DialogItemAssistDiv2ViewHolder extends BaseDialogItemAssistViewHolder implements ConfigurableViewHolder {
    public final AliceDivPaletteApplier mAliceDivPaletteApplier;
    @NonNull
    public final Div2View mDivView;

    /**
     * Set only by bind and kept through cleanup; read by updateWidth.
     */
    @Nullable
    public Div2Content mContent;

    @NonNull
    public final DialogItemLongClickHandler mDialogItemLongClickHandler;

    public DialogItemAssistDiv2ViewHolder(
        @NonNull final View parent,
        @NonNull final AliceDivPaletteApplier aliceDivPaletteApplier,
        @NonNull final DialogItemLongClickHandler dialogItemLongClickHandler
    ) {
        super(parent);
        mAliceDivPaletteApplier = aliceDivPaletteApplier;
        mDivView = (Div2View) Safe.findViewAndCast(R.id.dialog_item_div_view, parent);
        mDialogItemLongClickHandler = dialogItemLongClickHandler;
    }

    @Override
    public boolean bind(
        @NonNull final DialogItem dialogItem,
        @Nullable final NextDialogItem queryChannel
    ) {
        // Returns false without touching the view if the base bind fails or the card has no Div2
        // content; mContent then keeps its previous value.
        final boolean bound = super.bind(dialogItem, queryChannel);
        if (!bound) {
            return false;
        }

        final Div2Content content = dialogItem.getCard().div2Content;
        if (content == null) {
            return false;
        }

        mContent = content;

        ResponseDivPaletteJson responseDivPalette = (ResponseDivPaletteJson) content.palette;
        // A missing palette still calls the applier, with an empty list, keyed by the item time.
        List paletteToApply = responseDivPalette == null
            ? Collections.emptyList()
            : DarkModeKt.isInDarkMode(mDivView.getResources())
                ? responseDivPalette.dark
                : responseDivPalette.light
        ;
        mAliceDivPaletteApplier.applyPalette(dialogItem.getTime(), paletteToApply);

        // updateWidth runs after the data is set and evaluates width expressions with this view's
        // resolver.
        mDivView.setData(dialogItem.getDivTag(), (DivData) content.divData);

        updateWidth();

        // A new listener on each bind replaces the previous one, so long clicks refer to the
        // current item.
        mDivView.setOnLongClickListener(
            new BubblesLongClickListener(
                mDialogItemLongClickHandler,
                new MenuItemInfoHolder.DialogItemHolder(dialogItem, null),
                mDivView,
                1
            )
        );

        return true;
    }

    @Override
    public void cleanup() {
        // Clears only the bound item and the div view; mContent stays for later width updates.
        mBoundDialogItem = null;
        mDivView.cleanup();
    }

    @Override
    public void onConfigurationChanged() {
        updateWidth();
    }

    /**
     * Sets the layout width, then posts a runnable on the item view so it runs after the current
     * pass.
     */
    public void setWidth(final int width) {
        final View itemView = this.itemView;
        ViewSizes.setWidth(width, itemView);
        itemView.post(new ViewUtils$$ExternalSyntheticLambda0(11, itemView));
    }

    public void updateWidth() {
        DivData.State state = null;
        if (mContent != null) {
            final DivData data = (DivData) mContent.divData;
            // Looks for the state whose id equals the initial state id; with no match or no
            // content, the width is left unchanged.
            long stateId = TransactorAppKt.getInitialStateId(data);
            Iterator it = data.states.iterator();
            while (it.hasNext()) {
                DivData.State next = (DivData.State) it.next();
                if (next.stateId == stateId) {
                    state = next;
                    break;
                }
            }
        }

        if (state == null) {
            return;
        }

        final DivSize width = state.div.value().getWidth();
        final Resources resources = mDivView.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final ExpressionResolver resolver = mDivView.getExpressionResolver();

        final int widthValue;
        if (width != null) {
            if (width instanceof DivSize.MatchParent) {
                widthValue = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (width instanceof DivSize.Fixed) {
                final DivFixedSize value = ((DivSize.Fixed) width).value;

                // The branches below treat ordinals 0, 1 and 2 as dp, sp and px; any other unit
                // returns without setting a width.
                int ordinal = ((DivSizeUnit) value.unit.evaluate(resolver)).ordinal();
                if (ordinal == 0) {
                    widthValue = LeftSheetDelegateApp.dpToPx(value.value.evaluate(resolver), metrics);
                } else if (ordinal == 1) {
                    widthValue = LeftSheetDelegateApp.spToPx(value.value.evaluate(resolver), metrics);
                } else if (ordinal == 2) {
                    long pxValue = value.value.evaluate(resolver);
                    // Shifting by 31 leaves 0 or -1 only when the long fits in an int. For
                    // example, 3000000000 shifts to 1, so the width becomes Integer.MAX_VALUE.
                    long highBits = pxValue >> 31;
                    // Clamp values that do not fit into an int
                    if (highBits == 0 || highBits == -1) {
                        widthValue = (int) pxValue;
                    } else {
                        if (Log.sEnabled$1) {
                            DivAction$$ExternalSyntheticOutline0.m(pxValue, "Unable convert '", "' to Int");
                        }
                        if (pxValue > 0) {
                            widthValue = Integer.MAX_VALUE;
                        } else {
                            widthValue = Integer.MIN_VALUE;
                        }
                    }
                } else {
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
                }
            } else if (width instanceof DivSize.WrapContent) {
                final Expression<Boolean> constrained = ((DivSize.WrapContent) width).value.constrained;
                if (constrained != null) {
                    constrained.evaluate(resolver).booleanValue();
                }
                widthValue = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
        } else {
            // A div with no width is treated as wrap_content.
            widthValue = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        final boolean hasBorder = mContent != null && mContent.hasBorder;
        final int maxWidth = resources.getDimensionPixelOffset(R.dimen.dialog_div_max_width);

        // A wrap width can only be checked after measuring. A one-shot layout listener removes
        // itself, keeps wrap_content if the measured width is at most maxWidth, and otherwise
        // fixes the width to maxWidth.
        if (widthValue == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final View divView = this.mDivView;
            divView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    divView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setWidth(divView.getMeasuredWidth() <= maxWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : maxWidth);
                }
            });
        } else if (widthValue == ViewGroup.LayoutParams.MATCH_PARENT && hasBorder) {
            setWidth(resources.getDimensionPixelOffset(R.dimen.dialog_item_div_width));
        } else if (widthValue == ViewGroup.LayoutParams.MATCH_PARENT) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (widthValue < maxWidth) {
            setWidth(widthValue);
        } else {
            setWidth(resources.getDimensionPixelOffset(R.dimen.dialog_item_div_width));
        }
    }
}
