/*
 * Holds the shared caption, detail and icon views of a widget row and binds text and a layered
 * icon to them. Subclasses inflate their own layout through InflateHolder, and that layout must
 * contain the three view ids looked up here. setIconImpl builds a LayerDrawable from a background,
 * a tinted icon and an optional counter. It resizes the icon view so the counter fits above and to
 * the right of the icon, then installs the result as the view's background.
 */
package com.yandex.browser.protect.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.browser.protect.CounterDrawable;
import com.yandex.yazeka.R;

public abstract class BaseWidgetHolder extends InflateHolder {

    public final View mIcon;
    public final TextView mCaption;
    public final TextView mDetail;

    public BaseWidgetHolder(
            @LayoutRes int layoutRes,
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container
    ) {
        super(layoutRes, inflater, container);
        mCaption = itemView.findViewById(R.id.bro_page_info_widget_status);
        mDetail = itemView.findViewById(R.id.bro_page_info_widget_detail);
        mIcon = itemView.findViewById(R.id.bro_page_info_widget_icon);
    }

    /**
     * Null or empty text hides the caption with GONE, so it takes no space. The appearance is
     * applied only when text is shown, so a null appearance keeps whatever style the caption
     * already had.
     */
    public final void setText(@Nullable Integer textAppearance, @Nullable String text) {
        boolean textEmpty = TextUtils.isEmpty(text);
        mCaption.setVisibility(textEmpty ? View.GONE : View.VISIBLE);
        if (!textEmpty) {
            mCaption.setText(text);
            if (textAppearance != null) {
                mCaption.setTextAppearance(textAppearance);
            }
        }
    }

    /**
     * Unlike setText, the detail view stays visible even when the text is null or empty; it just
     * shows nothing.
     */
    public final void setDescription(@Nullable Integer textAppearance, @Nullable String text) {
        mDetail.setText(text);
        if (textAppearance != null) {
            mDetail.setTextAppearance(textAppearance);
        }
    }

    public final void setIconImpl(
            @DrawableRes int iconResource, @DrawableRes int backgroundResource,
            @Nullable CounterDrawable counter, @DimenRes int counterSizeResource,
            @DimenRes int counterHintPaddingResource, @NonNull ColorFilter iconColorFilter
    ) {
        Context context = mIcon.getContext();
        Resources resources = mIcon.getResources();
        // A resource id of 0 means no background, which leaves a null bottom layer in the
        // LayerDrawable.
        Drawable background = backgroundResource != 0 ?
                ContextCompat.getDrawable(context, backgroundResource) : null;
        Drawable icon = ContextCompat.getDrawable(context, iconResource);
        icon.setColorFilter(iconColorFilter);
        boolean hasCounter = counter != null;
        int iconLayerPadding = resources.getDimensionPixelOffset(
                R.dimen.bro_page_info_widget_item_icon_padding);
        // Without a counter the hint padding is 0, so the layer stays at plain icon size and the
        // icon gets equal padding on all four sides.
        int counterHintPadding = hasCounter
                ? resources.getDimensionPixelOffset(counterHintPaddingResource) : 0;
        int icLayerTopInset = iconLayerPadding + counterHintPadding;
        int iconSize = resources.getDimensionPixelSize(
                R.dimen.bro_page_info_default_widget_icon_size);
        // Example: a 24px icon and 6px hint padding give a 30px square view. The background is
        // inset 6px from the top and right. The icon is inset p on the left and bottom and p+6 on
        // the top and right, which leaves room for the counter in the top-right corner.
        int accumulatedLayerSize = iconSize + counterHintPadding;
        ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
        // Layout is requested only when the size actually changes, so rebinding with the same
        // configuration does not trigger a relayout.
        if (layoutParams.height != accumulatedLayerSize
                || layoutParams.width != accumulatedLayerSize) {
            layoutParams.height = accumulatedLayerSize;
            layoutParams.width = accumulatedLayerSize;
            mIcon.requestLayout();
        }
        Drawable[] layers = hasCounter ? new Drawable[]{background, icon, counter}
                : new Drawable[]{background, icon};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, counterHintPadding, counterHintPadding, 0);
        layerDrawable.setLayerInset(1, iconLayerPadding, icLayerTopInset, icLayerTopInset,
                iconLayerPadding);
        if (hasCounter) {
            int counterSize = resources.getDimensionPixelSize(counterSizeResource);
            // The counter occupies a counterSize square anchored at the top-right. For example, a
            // 30px layer with a 12px counter gets left and bottom insets of 18px.
            int counterPosition = accumulatedLayerSize - counterSize;
            layerDrawable.setLayerInset(2, counterPosition, 0, 0, counterPosition);
        }
        mIcon.setBackground(layerDrawable);
    }
}
