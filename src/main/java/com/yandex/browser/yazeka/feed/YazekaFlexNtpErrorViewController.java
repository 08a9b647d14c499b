/*
 * Error-view controller with two behaviours chosen by which constructor runs, recorded in variant.
 * The EngineContext and DarkTheme constructor gives variant 0: a view with title, subtitle and
 * action button whose colours follow dark-theme changes through a dark-theme observer. The
 * activity constructor gives variant 1: a details error layout inflated straight into the group,
 * with the keyboard hidden and the action button enabled. The four Object fields hold different
 * things per variant, so each branch casts them its own way. State updates and theme refreshes act
 * only between onCreateView and onDestroyView, because each reads a binding that exists only then.
 */
package com.yandex.browser.yazeka.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import coil.util._Collections;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.lib.slidepanel.details.view.error.SovetnikDetailsErrorViewBinding;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.util.Icons;
import flex.engine.section.CommandChannel;
import com.yandex.yazeka.R;

import flex.engine.EngineContext;
import flex.engine.ui.error.ErrorViewController;

import ru.yandex.searchplugin.utils.Device;

import yads.mx$$ExternalSyntheticLambda0;

public final class YazekaFlexNtpErrorViewController extends ErrorViewController {
    // 0: Yazeka flex NTP error view, 1: details error view.
    public final int variant;
    /**
     * An EngineContext in variant 0; an AppCompatActivity in variant 1, used to hide the keyboard.
     */
    public final Object engineContext;
    /**
     * A DarkTheme in variant 0; in variant 1 it holds the CommandChannel passed to the
     * constructor.
     */
    public final Object darkTheme;
    /**
     * Variant 0: null until onCreateView succeeds, then the view binding, and null again after
     * onDestroyView. Variant 1: the LayoutInflater from the activity, kept for every onCreateView.
     */
    public Object binding;
    /**
     * Variant 0: the dark-theme observer made in the constructor. Variant 1: the details error
     * view binding of the current view, or null when there is none.
     */
    public Object darkThemeObserver;

    /**
     * Constructor for variant 1.
     */
    public YazekaFlexNtpErrorViewController(AppCompatActivity activity, CommandChannel darkTheme) {
        super();
        this.variant = 1;
        this.engineContext = activity;
        this.darkTheme = darkTheme;
        // The default branch of onCreateView inflates with this inflater.
        this.binding = LayoutInflater.from(activity);
    }

    @Override
    public final View onCreateView(ViewGroup group) {
        switch (this.variant) {
            case 0:
                View root = LogLevel$EnumUnboxingLocalUtility.m(group, R.layout.yazeka_flex_ntp_error_view, group, false);
                // missingId is advanced before each lookup so that on failure it names the first
                // child not found; e.g. button found but subtitle absent leaves error_subtitle.
                int missingId = R.id.error_action_button;
                Button button = (Button) Icons.findChildViewById(R.id.error_action_button, root);
                if (button != null) {
                    missingId = R.id.error_subtitle;
                    TextView subtitle = (TextView) Icons.findChildViewById(R.id.error_subtitle, root);
                    if (subtitle != null) {
                        missingId = R.id.error_title;
                        TextView title = (TextView) Icons.findChildViewById(R.id.error_title, root);
                        if (title != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            LibraryBannerBinding libraryBannerBinding = new LibraryBannerBinding(layout, button, subtitle, (View) title, layout, 5);
                            // Assigned before updateTheme because updateTheme does nothing while
                            // binding is null.
                            this.binding = libraryBannerBinding;
                            button.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(1, libraryBannerBinding, this));
                            updateTheme();
                            ((DarkTheme) this.darkTheme).addObserver((DarkThemeObserverDispatcher) this.darkThemeObserver);
                            return layout;
                        }
                    }
                }
                // The resource name of the first missing child goes into the message, and null is
                // returned if that call returns.
                mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            default:
                // Inflated without a parent and then added to the group explicitly.
                View errorView = ((LayoutInflater) this.binding).inflate(R.layout.details_error_view, null);
                Button actionButton;
                SovetnikDetailsErrorViewBinding sovetnikDetailsErrorViewBinding = new SovetnikDetailsErrorViewBinding(errorView,
                        (ImageView) errorView.findViewById(R.id.bro_sovetnik_details_error_image),
                        (TextView) errorView.findViewById(R.id.bro_sovetnik_details_error_title),
                        actionButton = (Button) errorView.findViewById(R.id.bro_sovetnik_details_error_action_button));
                group.addView(errorView);
                // The button is enabled and the keyboard hidden each time the view is created;
                // onUpdateState repeats these same steps.
                actionButton.setEnabled(true);
                Device.hideKeyboard((AppCompatActivity) this.engineContext);
                actionButton.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(24, sovetnikDetailsErrorViewBinding, this));
                // Keeping the binding here lets onUpdateState and onDestroyView reach it.
                this.darkThemeObserver = sovetnikDetailsErrorViewBinding;
                return errorView;
        }
    }

    @Override
    public final void onDestroyView() {
        switch (this.variant) {
            case 0:
                ((DarkTheme) this.darkTheme).removeObserver((DarkThemeObserverDispatcher) this.darkThemeObserver);
                this.binding = null;
                break;
            default:
                // Makes onUpdateState a no-op until the next onCreateView; the inflater in binding
                // is kept so the view can be created again.
                this.darkThemeObserver = null;
                break;
        }
    }

    @Override
    public final void onUpdateState(Object state) {
        switch (this.variant) {
            case 0:
                LibraryBannerBinding libraryBannerBinding = (LibraryBannerBinding) this.binding;
                // Before onCreateView or after onDestroyView the binding is null and the state
                // update is ignored.
                if (libraryBannerBinding != null) {
                    ((Button) libraryBannerBinding.rootView).setEnabled(true);
                    return;
                }
                return;
            default:
                SovetnikDetailsErrorViewBinding sovetnikDetailsErrorViewBinding = (SovetnikDetailsErrorViewBinding) this.darkThemeObserver;
                if (sovetnikDetailsErrorViewBinding != null) {
                    View actionButton = sovetnikDetailsErrorViewBinding.actionButton;
                    actionButton.setEnabled(true);
                    Device.hideKeyboard((AppCompatActivity) this.engineContext);
                    // A new click listener replaces the previous one on every update.
                    actionButton.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(24, sovetnikDetailsErrorViewBinding, this));
                    return;
                }
                return;
        }
    }

    /**
     * Used by variant 0: reads DarkTheme on each call and applies dark or light colours to the
     * background, title and subtitle; without a binding it does nothing.
     */
    public void updateTheme() {
        LibraryBannerBinding libraryBannerBinding = (LibraryBannerBinding) this.binding;
        if (libraryBannerBinding != null) {
            // As read here, bannerBody holds the subtitle, bannerHeader the title and bannerClose
            // the root layout.
            TextView subtitle = (TextView) libraryBannerBinding.bannerBody;
            TextView title = (TextView) libraryBannerBinding.bannerHeader;
            if (((DarkTheme) this.darkTheme).isEnabled()) {
                _Collections.setBackgroundColorRes(R.color.color_background_primary_dark, (ConstraintLayout) libraryBannerBinding.bannerClose);
                _Collections.setTextColorRes(title, R.color.color_text_and_icon_primary_dark);
                _Collections.setTextColorRes(subtitle, R.color.color_text_and_icon_secondary_dark);
                return;
            }
            _Collections.setBackgroundColorRes(R.color.color_background_primary_light, (ConstraintLayout) libraryBannerBinding.bannerClose);
            _Collections.setTextColorRes(title, R.color.color_text_and_icon_primary_light);
            _Collections.setTextColorRes(subtitle, R.color.color_text_and_icon_secondary_light);
        }
    }

    /**
     * Constructor for variant 0.
     */
    public YazekaFlexNtpErrorViewController(EngineContext engineContext, DarkTheme darkTheme) {
        super();
        this.variant = 0;
        this.engineContext = engineContext;
        this.darkTheme = darkTheme;
        // One observer per controller, so the instance added in onCreateView is the same one
        // removed in onDestroyView.
        this.darkThemeObserver = new DarkThemeObserverDispatcher(this, 14);
    }
}
