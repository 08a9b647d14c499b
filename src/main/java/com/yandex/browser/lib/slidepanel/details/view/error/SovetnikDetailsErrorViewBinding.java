/*
 * Wraps the inflated error view of the details panel and keeps direct references to its image,
 * title and action button, so callers can fill them in without looking them up again. The static
 * inflate builds the view tree and resolves each child by id once. equals, hashCode and toString
 * work over all four views.
 */
package com.yandex.browser.lib.slidepanel.details.view.error;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.lib.slidepanel.R;

public final class SovetnikDetailsErrorViewBinding {

    public final View root;

    public final ImageView image;

    public final TextView title;

    public final Button actionButton;

    public SovetnikDetailsErrorViewBinding(View root, ImageView image,
            TextView title, Button actionButton) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.actionButton = actionButton;
    }

    /** Inflates the error view without a parent, as YazekaFlexNtpErrorViewController does. */
    public static SovetnikDetailsErrorViewBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached anywhere, and layout params from the XML
        // root are not applied until a caller adds it to a container.
        View root = inflater.inflate(R.layout.details_error_view, null);
        // Each lookup must find its view, because equals and hashCode dereference every field and
        // need all four to be non-null.
        return new SovetnikDetailsErrorViewBinding(root,
                (ImageView) root.findViewById(R.id.bro_sovetnik_details_error_image),
                (TextView) root.findViewById(R.id.bro_sovetnik_details_error_title),
                (Button) root.findViewById(R.id.bro_sovetnik_details_error_action_button));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SovetnikDetailsErrorViewBinding)) return false;
        final SovetnikDetailsErrorViewBinding that = (SovetnikDetailsErrorViewBinding) o;
        // Android views do not override equals, so two bindings are equal only when they hold the
        // very same four view objects.
        return root.equals(that.root)
                && image.equals(that.image)
                && title.equals(that.title)
                && actionButton.equals(that.actionButton);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order with the usual 31 multiplier, which keeps hashCode
        // consistent with equals.
        int result = root.hashCode();
        result = 31 * result + image.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + actionButton.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SovetnikDetailsErrorViewBinding("
                + "root=" + root + ", "
                + "image=" + image + ", "
                + "title=" + title + ", "
                + "actionButton=" + actionButton
                + ")";
    }
}
