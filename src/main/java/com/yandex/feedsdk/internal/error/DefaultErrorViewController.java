/*
 * Inflates the default error layout and checks that its four required children exist: action
 * button, image, subtitle and title. It then wires a click listener on the button and keeps the
 * resulting binding until onDestroyView clears it. onUpdateState acts on the button only while
 * that binding is present. The command channel passed in at construction is held for the life of
 * the controller.
 */
package com.yandex.feedsdk.internal.error;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.pay.base.databinding.YpayActivityBinding;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import flex.engine.section.CommandChannel;
import flex.engine.ui.error.ErrorViewController;

import yads.mx$$ExternalSyntheticLambda0;

public class DefaultErrorViewController extends ErrorViewController {

    /**
     * Stored at construction and never reassigned.
     */
    public final CommandChannel commandChannel;
    /**
     * Non-null only between a successful onCreateView and the next onDestroyView.
     */
    public YpayActivityBinding binding;

    public DefaultErrorViewController(CommandChannel commandChannel) {
        this.commandChannel = commandChannel;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.default_error_view, viewGroup, false);
        // i always holds the ID of the child being checked, so the failure message names the first
        // missing one. For example, if only the subtitle is absent, i ends as
        // feedsdk_errorSubtitle.
        int i = R.id.feedsdk_errorActionButton;
        Button button = (Button) Icons.findChildViewById(R.id.feedsdk_errorActionButton, view);
        if (button != null) {
            i = R.id.feedsdk_errorImage;
            if (((ImageView) Icons.findChildViewById(R.id.feedsdk_errorImage, view)) != null) {
                i = R.id.feedsdk_errorSubtitle;
                if (((TextView) Icons.findChildViewById(R.id.feedsdk_errorSubtitle, view)) != null) {
                    i = R.id.feedsdk_errorTitle;
                    if (((TextView) Icons.findChildViewById(R.id.feedsdk_errorTitle, view)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The binding wraps the root layout and the button; the image and text
                        // views are only checked for presence, never stored.
                        YpayActivityBinding ypayActivityBinding = new YpayActivityBinding(constraintLayout, button, 5);
                        // The listener is given both the new binding and this controller.
                        button.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(11, ypayActivityBinding, this));
                        this.binding = ypayActivityBinding;
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any required child is missing; the message carries the full resource name
        // of that child's ID.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // After this, onUpdateState does nothing until a new view is created.
        this.binding = null;
    }

    @Override
    public final void onUpdateState(Object state) {
        // Reads the field once, so the null check and the use see the same binding.
        YpayActivityBinding ypayActivityBinding = this.binding;
        if (ypayActivityBinding != null) {
            ((Button) ypayActivityBinding.ypayContainer).setEnabled(true);
        }
    }
}
