/*
 * Binds one suggest chip. The constructor finds the suggest TextView, attaches a click listener
 * built from this holder and marks the view as an accessibility button. It also reads the paddings
 * and icon size from resources once. placeholder builds a transparent rounded rectangle whose
 * width comes from the current item's image width ratio, so the item should be set before it is
 * called.
 */
package com.yandex.alice.ui.suggest;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.alice.model.SuggestAction;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.yazeka.R;

import java.util.Arrays;

import yads.k0;

public final class AliceSuggestViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final k0 baseTheme;
    public final VinsDirectivePerformer directivePerformer;
    public final ImageManagerImpl imageManager;
    public final DialogLogger logger;
    public final int paddingRegular;
    public final int paddingSmall;
    public final int drawablePadding;
    public final int iconHeight;
    public final float iconCornerRadius;

    public NetImageCreator iconLoadReference;
    /**
     * Current suggest bound to this holder; placeholder reads its imageWidthRatio and falls back
     * to a ratio of 1 when it is null.
     */
    public SuggestAction item;

    public AliceSuggestViewHolder(
            View itemView,
            k0 baseTheme,
            VinsDirectivePerformer directivePerformer,
            ImageManagerImpl imageManager,
            AliceDialogLogger logger) {
        super(itemView);
        this.baseTheme = baseTheme;
        this.directivePerformer = directivePerformer;
        this.imageManager = imageManager;
        this.logger = logger;

        TextView textView = itemView.findViewById(R.id.alice_suggest_text);
        // The listener is created once per holder and is given the holder itself, not a particular
        // item.
        textView.setOnClickListener(new AliceSuggestClickListener(this));
        AccessibilityUtils.markAsAccessibilityButton(textView);
        this.textView = textView;
        final Resources res = textView.getResources();
        this.paddingRegular = res.getDimensionPixelSize(R.dimen.alice_suggest_padding_regular);
        this.paddingSmall = res.getDimensionPixelSize(R.dimen.alice_suggest_padding_small);
        this.drawablePadding = res.getDimensionPixelSize(R.dimen.alice_suggest_drawable_padding);
        this.iconHeight = res.getDimensionPixelSize(R.dimen.alice_suggest_icon_height);
        // Half the height gives fully rounded ends; for example, a 24 px icon gets a 12 px radius.
        this.iconCornerRadius = iconHeight / 2.0f;
    }

    public final ShapeDrawable placeholder() {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
        // filling all of them with one radius rounds every corner alike.
        final float[] r = new float[8];
        Arrays.fill(r, iconCornerRadius);
        final RoundRectShape s = new RoundRectShape(r, null, null);
        shapeDrawable.setShape(s);
        final SuggestAction item = this.item;
        final float ratio = item == null ? 1.0f : item.imageWidthRatio;
        // Width scales with the ratio: with iconHeight 24 and ratio 1.5 the bounds are 36 by 24.
        // The int cast truncates, so a ratio of 1.3 gives 31.2, which becomes 31.
        Rect rect = new Rect(0, 0, (int) (iconHeight * ratio), iconHeight);
        shapeDrawable.setBounds(rect);
        // Color 0 is fully transparent as an Android ARGB int, so the shape takes up space without
        // drawing anything visible.
        shapeDrawable.getPaint().setColor(0);
        return shapeDrawable;
    }
}
