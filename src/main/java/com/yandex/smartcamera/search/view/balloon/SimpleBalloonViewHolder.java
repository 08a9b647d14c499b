/*
 * Balloon that shows the object's title in a single TextView, which also serves as the themed
 * content container. The same title becomes its accessibility text.
 */
package com.yandex.smartcamera.search.view.balloon;

import android.view.View;
import android.widget.TextView;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.info.ObjectInfo;
import com.yandex.yazeka.R;

public class SimpleBalloonViewHolder extends BalloonViewHolder {

    public final TextView text;
    public final TextView balloonContentContainer;

    public SimpleBalloonViewHolder(
            View view,
            BalloonViewHolder$ClickListener listener,
            ThemeProvider themeProvider)
    {
        super(view, listener, themeProvider);

        this.text = (TextView) view.findViewById(R.id.balloon_text);
        // The text view doubles as the content container, so applyTheme tints its background too.
        this.balloonContentContainer = text;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        text.setTextColor(themeProvider.getTextAndIconsPrimary());
    }

    @Override
    public final View getBalloonContentContainer() {
        return balloonContentContainer;
    }

    @Override
    public void bind(
            DetectedObject detectedObject,
            ObjectInfo objectInfo)
    {
        super.bind(detectedObject, objectInfo);

        // objectInfo must be non-null; since this runs after super.bind, it overwrites the null
        // accessibility text that the base bind set.
        String title = objectInfo.title;
        this.text.setText(title);
        this.accessibilityText = title;
    }
}
