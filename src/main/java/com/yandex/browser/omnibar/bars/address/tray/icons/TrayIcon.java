/*
 * Defines what a tray icon supplies: its drawable, state values, content description and an
 * optional notification, plus onClick and onLayoutChanged hooks that take a View.
 * IconNotificationSpec is a value whose equality uses text, color, gradient colors and duration
 * but not its listeners. IconStatusListener declares show, hide and invalidate callbacks, each
 * carrying a SimpleTrayIcon.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Arrays;

public interface TrayIcon {
    int getBackgroundState();

    String getContentDescription(Context context);

    Drawable getDrawable();

    boolean getHasDarkForeground();

    IconNotificationSpec getIconNotificationSpec();

    String getIdentifier();

    int getState();

    void onClick(int i, View view);

    void onLayoutChanged(View view);

    public static final class IconNotificationSpec {
        public final int duration;
        public final View.OnClickListener onClickListener;
        public final Runnable onShownListener;
        public final CharSequence text;
        public final int[] gradientTextColors;
        public final int notificationColor;
        /**
         * Scratch state for hashCode: each call overwrites its total before using it, so the
         * result does not depend on earlier calls.
         */
        public final HashCodeBuilder mHashCodeBuilder = new HashCodeBuilder();

        /**
         * Convenience form with no gradient text colors and no shown listener; both are passed as
         * null.
         */
        public IconNotificationSpec(String text, int notificationColor, int duration, View.OnClickListener onClickListener) {
            this(text, notificationColor, null, duration, onClickListener, null);
        }

        public IconNotificationSpec(CharSequence text, int notificationColor, int[] gradientTextColors, int duration, View.OnClickListener onClickListener, Runnable onShownListener) {
            this.text = text;
            this.notificationColor = notificationColor;
            this.gradientTextColors = gradientTextColors;
            this.duration = duration;
            this.onClickListener = onClickListener;
            this.onShownListener = onShownListener;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof IconNotificationSpec)) {
                return false;
            }
            IconNotificationSpec iconNotificationSpec = (IconNotificationSpec) obj;
            // Listeners are left out of the comparison, matching hashCode; Arrays.equals counts
            // two null gradient arrays as equal, and the non-short-circuit & evaluates every
            // operand.
            return iconNotificationSpec.text.equals(this.text) & (iconNotificationSpec.notificationColor == this.notificationColor) & Arrays.equals(iconNotificationSpec.gradientTextColors, this.gradientTextColors) & (iconNotificationSpec.duration == this.duration);
        }

        @Override
        public final int hashCode() {
            // Example with notificationColor 0, null gradient colors (hash 0) and duration 3000:
            // total starts at 629, then (629*37+0)*37+3000 gives 864101 before the text is
            // appended.
            int i = 17 * 37 + this.notificationColor;
            HashCodeBuilder hashCodeBuilder = this.mHashCodeBuilder;
            hashCodeBuilder.total = i;
            int gradientHash = Arrays.hashCode(this.gradientTextColors);
            hashCodeBuilder.total = (hashCodeBuilder.total * 37 + gradientHash) * 37 + this.duration;
            hashCodeBuilder.append(this.text);
            return hashCodeBuilder.total;
        }
    }

    public interface IconStatusListener {
        void onHideRequest(SimpleTrayIcon simpleTrayIcon);

        void onInvalidateRequest(SimpleTrayIcon simpleTrayIcon);

        void onShowRequest(SimpleTrayIcon simpleTrayIcon);
    }
}
