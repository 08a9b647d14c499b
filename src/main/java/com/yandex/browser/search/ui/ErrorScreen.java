/*
 * Full-screen error view that inflates its layout into itself, keeps the title, description and
 * icon views, and fills them from an error code in show. show records the code and text and marks
 * the screen visible. A configuration change discards and re-inflates the layout, then replays the
 * recorded error into the new views. Touch events are never passed on to its children.
 */
package com.yandex.browser.search.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.yazeka.R;

public class ErrorScreen extends FrameLayout {
    /**
     * Last error code passed to show. It is replayed after a configuration change.
     */
    public int mError;
    /**
     * Set by show. It decides whether onConfigurationChanged writes the error again.
     */
    public boolean mIsVisible;
    public ImageView mIcon;
    public TextView mMessage;
    /**
     * Text given to show, never null once set. It is kept so the same text can be passed back to
     * show on replay.
     */
    public String mErrorText;
    public TextView mTitle;

    public ErrorScreen(final Context context) {
        super(context);
        inflateUI(context);
    }

    public ErrorScreen(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateUI(context);
    }

    public ErrorScreen(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        inflateUI(context);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        // Returning false without calling super keeps every touch from reaching the children and
        // reports the event as unhandled.
        return false;
    }

    /*
     * Inflates corresponding layout in this
     * and initializes some members.
     */
    public final void inflateUI(final Context context) {
        getChildCount();

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the layout's views under this frame. The lookups below only find them after
        // this call.
        inflater.inflate(R.layout.bro_common_error_view, this);

        mTitle = (TextView) findViewById(R.id.bro_error_title);
        mMessage = (TextView) findViewById(R.id.bro_error_description);
        mIcon = (ImageView) findViewById(R.id.bro_error_icon);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without clearing first, inflating again would add a second copy of the layout beside the
        // old one.
        removeAllViews();
        inflateUI(getContext());
        // The new views start with the layout's default content, so a visible error is written
        // again. A hidden screen is only re-inflated.
        if (mIsVisible) {
            show(mError, mErrorText);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Repeats the view lookups once inflation of this view from XML completes.
        mTitle = (TextView) findViewById(R.id.bro_error_title);
        mMessage = (TextView) findViewById(R.id.bro_error_description);
        mIcon = (ImageView) findViewById(R.id.bro_error_icon);
    }

    /**
     * Shows the screen for the given error; a null text is stored as empty.
     */
    public final void show(final int error, final String errorText) {
        mError = error;
        // For example, show(e, null) stores "", so a later replay passes a non-null text.
        mErrorText = (errorText != null) ? errorText : "";

        // Only an error whose ordinal is 0 selects the restore-failure title, description and
        // icon. For any other code the views keep their current content, yet the screen is still
        // made visible.
        if (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(error) == 0) {
            mTitle.setText(R.string.bro_common_error_title_restore_fail);
            mMessage.setText(R.string.bro_common_error_desc_restore_fail);
            mIcon.setImageResource(R.drawable.bro_common_error_no_page);
        }

        setVisibility(View.VISIBLE);
        mIsVisible = true;
    }
}
