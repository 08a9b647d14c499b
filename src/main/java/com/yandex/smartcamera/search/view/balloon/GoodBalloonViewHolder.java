/*
 * Balloon holder for an item shown with a title, sub text, shop name and an image. The constructor
 * finds these views in the root view and prepares a lazy, unsynchronised lookup of the content
 * container. applyTheme extends the base tinting with three text colours and a tint for the image
 * background.
 */
package com.yandex.smartcamera.search.view.balloon;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class GoodBalloonViewHolder extends BalloonViewHolder {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager;

    public final TextView text;
    public final TextView subText;
    public final TextView shopText;
    public final ImageView image;

    /**
     * Kotlin Lazy stored as Object and cast back in getBalloonContentContainer; the lookup runs on
     * first access and is then cached.
     */
    public final Object balloonContentContainer$delegate;

    public GoodBalloonViewHolder(View view,
            BalloonViewHolder$ClickListener listener,
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager,
            ThemeProvider themeProvider)
    {
        super(view, listener, themeProvider);

        this.imageManager = imageManager;

        text = (TextView) view.findViewById(R.id.balloon_text);
        image = (ImageView) view.findViewById(R.id.balloon_image);
        subText = (TextView) view.findViewById(R.id.balloon_sub_text);
        shopText = (TextView) view.findViewById(R.id.balloon_shop_name);

        balloonContentContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BalloonViewHolder$ContentContainerLookup(view));
    }

    @Override
    public final void applyTheme() {
        // super tints the content container and pointers first; then the primary, secondary and
        // tertiary text colours go to the title, sub text and shop name.
        super.applyTheme();
        text.setTextColor(themeProvider.getTextAndIconsPrimary());
        subText.setTextColor(themeProvider.getTextAndIconsSecondary());
        shopText.setTextColor(themeProvider.getTextAndIconsTertiary());
        // The image background gets the same tertiary background tint as the balloon; it is
        // skipped when the image has no background.
        final Drawable background = image.getBackground();
        if (background != null) {
            background.setTint(themeProvider.getBackgroundTetriary());
        }
    }

    @Override
    public final View getBalloonContentContainer() {
        return (View) ((Lazy) balloonContentContainer$delegate).getValue();
    }

}
