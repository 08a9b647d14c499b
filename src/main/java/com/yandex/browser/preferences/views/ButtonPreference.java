/*
 * One class serves several kinds of settings row, picked by classId. Kind 0 is a standalone button
 * with its own inflated layout. Any other value defers to the base Preference view, and type 1
 * adds a vertical item layout and a text widget. The Object field isRedesignEnabled is read as a
 * Boolean choosing the button layout for kind 0, and as the additional-info text for the other
 * kinds. mWeakButton weakly holds either the bound button view or the widget TextView, and
 * updateUI refreshes whichever still exists from the view model or the preference holder.
 */
package com.yandex.browser.preferences.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

public class ButtonPreference extends Preference {

    /**
     * Set once in a constructor; every override switches on it, and 0 takes the button paths.
     */
    public final int classId;
    /**
     * The Activity constructor sets this to Boolean.FALSE for every type except 1, which leaves it
     * null so no additional info is shown.
     */
    public Object isRedesignEnabled;
    public WeakReference mWeakButton;

    /**
     * This constructor always produces kind 0.
     */
    public ButtonPreference(Context context) {
        super(context);
        classId = 0;
    }

    public ButtonPreference(Activity activity, int type) {
        super(activity);
        classId = type;
        switch (type) {
            case 1:
                // Starts as an empty weak reference so updateUI can call get before any widget
                // exists.
                mWeakButton = new WeakReference(null);
                break;
            default:
                mWeakButton = new WeakReference(null);
                isRedesignEnabled = Boolean.FALSE;
                break;
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        switch (classId) {
            case 0:
                int resId;
                // Unboxes the flag: TRUE selects the searchapp button layout and FALSE the plain
                // one.
                if ((Boolean) isRedesignEnabled) {
                    Config.isBrowser();
                    resId = R.layout.bro_settings_button_searchapp;
                } else {
                    resId = R.layout.bro_settings_button;
                }
                View v = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                // setupView binds the title, enabled state, visibility and click listener before
                // the view is returned.
                setupView(v);
                return v;
            default:
                return super.getView(parent);
        }
    }

    @Override
    public int getViewResId() {
        switch (classId) {
            case 1:
                return R.layout.bro_settings_item_vertical;
            default:
                return super.getViewResId();
        }
    }

    @Override
    public View getWidget(ViewGroup widgetFrame) {
        switch (classId) {
            case 1:
                final TextView textView =
                        (TextView) LogLevel$EnumUnboxingLocalUtility.m(
                                widgetFrame,
                                R.layout.bro_settings_item_string,
                                widgetFrame,
                                false);
                // Kept weakly so that updateUI can later fill this TextView with the holder's
                // value.
                mWeakButton = new WeakReference(textView);
                return textView;
            default:
                return super.getWidget(widgetFrame);
        }
    }

    @Override
    public boolean isFirstInGroup() {
        // Kind 0 answers true here and false from isInGroup, while the other kinds use the base
        // rules.
        switch (classId) {
            case 0:
                return true;
            default:
                return super.isFirstInGroup();
        }
    }

    @Override
    public boolean isInGroup() {
        switch (classId) {
            case 0:
                return false;
            default:
                return super.isInGroup();
        }
    }

    public void setupView(View convertView) {
        TextView buttonText = (TextView) convertView.findViewById(R.id.setting_btn);
        PreferenceViewModel model = mViewModel;
        buttonText.setText(model.mTitle);
        // Replaces any earlier reference, so updateUI acts on the most recently bound button view.
        mWeakButton = new WeakReference(convertView);
        convertView.setEnabled(model.isEnabled());
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden model removes the button from the
        // layout.
        convertView.setVisibility(model.mIsVisible ? 0 : 8);
        convertView.setOnClickListener(new ButtonPreference$ClickListener(this));
        convertView.setContentDescription(model.mTitleDescr);
    }

    @Override
    public final void updateUI() {
        CharSequence charSequence = null;
        switch (classId) {
            case 0:
                super.updateUI();
                // After the base refresh, only the enabled state and visibility are synced again;
                // the title set in setupView is not refreshed here.
                View view = (View) mWeakButton.get();
                if (view != null) {
                    PreferenceViewModel preferenceViewModel = mViewModel;
                    view.setEnabled(preferenceViewModel.isEnabled());
                    view.setVisibility(preferenceViewModel.mIsVisible ? 0 : 8);
                    break;
                }
                break;
            default:
                super.updateUI();
                TextView textView = (TextView) mWeakButton.get();
                String str = null;
                PreferenceHolder preferenceHolder = mPreferenceHolder;
                if (textView != null) {
                    if (preferenceHolder != null) {
                        // With no holder the text stays null. TextUtils.isEmpty treats null and ""
                        // alike, so both hide the widget, while a value like "On" shows it.
                        str = (String) preferenceHolder.retrieve();
                    }
                    textView.setText(str);
                    textView.setVisibility(TextUtils.isEmpty(str) ? 8 : 0);
                }
                View preparedView = getPreparedView();
                if (preparedView != null) {
                    TextView textView2 = (TextView) preparedView.findViewById(R.id.additional_info);
                    // The field is read as text here, and a null value hides the additional-info
                    // view.
                    CharSequence charSequence2 = (CharSequence) isRedesignEnabled;
                    if (charSequence2 != null) {
                        charSequence = charSequence2;
                    }
                    // With no extra text, the accessibility delegate goes on the title. Otherwise
                    // it goes on the additional-info view, which is then filled and shown.
                    if (charSequence == null) {
                        textView2.setVisibility(8);
                        AccessibilityUtils.setAccessibilityDelegateButtonClassName(
                                (TextView) preparedView.findViewById(R.id.title),
                                false);
                    } else {
                        AccessibilityUtils.setAccessibilityDelegateButtonClassName(
                                textView2,
                                false);
                        textView2.setText(charSequence);
                        textView2.setVisibility(0);
                    }
                }
                break;
        }
    }
}
