/*
 * Balloon holder for an object answer shown with a title, sub text and an image. The constructor
 * finds these views in the root view and prepares a lazy, unsynchronised lookup of the content
 * container. applyTheme extends the base tinting with two text colours and a tint for the image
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

public final class ObjectAnswerBalloonViewHolder extends BalloonViewHolder {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager;

    public final TextView text;
    public final TextView subText;
    public final ImageView image;

    /**
     * Kotlin Lazy stored as Object and cast back in getBalloonContentContainer; the lookup runs on
     * first access and is then cached.
     */
    public final Object balloonContentContainer$delegate;

    public ObjectAnswerBalloonViewHolder(View view,
            BalloonViewHolder$ClickListener listener,
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager,
            ThemeProvider themeProvider)
    {
        super(view, listener, themeProvider);

        this.imageManager = imageManager;

        text = (TextView) view.findViewById(R.id.balloon_text);
        image = (ImageView) view.findViewById(R.id.balloon_image);
        subText = (TextView) view.findViewById(R.id.balloon_sub_text);

        balloonContentContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BalloonViewHolder$ContentContainerLookup(view));
    }

    @Override
    public final void applyTheme() {
        // After super tints the container and pointers, the title takes the primary text colour
        // and the sub text the tertiary one.
        super.applyTheme();
        text.setTextColor(themeProvider.getTextAndIconsPrimary());
        subText.setTextColor(themeProvider.getTextAndIconsTertiary());
        // The image background takes the secondary background colour, not the tertiary one used
        // for the balloon; it is skipped when there is no background.
        final Drawable background = image.getBackground();
        if (background != null) {
            background.setTint(themeProvider.getBackgroundSecondary());
        }
    }

    @Override
    public final View getBalloonContentContainer() {
        return (View) ((Lazy) balloonContentContainer$delegate).getValue();
    }
}
