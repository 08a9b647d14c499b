/*
 * Shows the ad-blocking settings: two switches, one for shocking ads and one for annoying ads,
 * each set from a static call and given its own check listener. When an external filtering
 * provider is enabled, the annoying-ads switch is forced on, disabled and given an explanatory
 * summary. Below the switches, an HTML info text with a URL formatted into it has its links
 * replaced by AboutLinkSpan handlers.
 */
package com.yandex.browser.preferences.fragments;

import J.N;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

public class AntiAdSettingsFragment extends BaseSettingsFragmentWithNavigation implements TitleProvider {
    /**
     * The component is built on the first get call and reused after that.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new AntiAdSettingsFragment$ComponentSupplier(this));

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl) this.mComponent.get()).getClass();
    }

    @Override
    public final List createPreferences() {
        List preferences = new ArrayList<>();
        SwitchPreference shockingCheckBox = new SwitchPreference(getActivity(), null);
        shockingCheckBox.setTitle(R.string.bro_antiad_setting_block_shocking_title);
        shockingCheckBox.mWidgetId = R.id.bro_settings_antiad_shocking_checkbox_id;
        shockingCheckBox.setChecked(N.Mr2svGyW());
        shockingCheckBox.mCheckListener = new MainRoot$3();
        SwitchPreference annoyingCheckBox = new SwitchPreference(getActivity(), null);
        annoyingCheckBox.setTitle(R.string.bro_antiad_setting_block_annoying_title);
        annoyingCheckBox.mWidgetId = R.id.bro_settings_antiad_annoying_checkbox_id;
        annoyingCheckBox.setChecked(N.MpYUu8ho());
        annoyingCheckBox.mCheckListener = new FabPopupLayout();
        ((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl) this.mComponent.get()).getClass();
        // The provider check runs after the stored state has been applied, so it overrides that
        // state. The switch shows checked and cannot be toggled while a provider is enabled.
        if (ExternalProvidersHelper.getInstance().hasEnabledProvider()) {
            annoyingCheckBox.setEnabled(false);
            annoyingCheckBox.setChecked(true);
            annoyingCheckBox.setSummary(getContext().getString(R.string.bro_antiad_setting_block_annoying_disabled));
        }
        preferences.add(shockingCheckBox);
        preferences.add(annoyingCheckBox);
        return preferences;
    }

    @Override
    public final String getSettingTitle() {
        return requireActivity().getString(R.string.bro_antiad_setting_title);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Object[] formatArgs = new Object[1];
        // The info URL string is formatted into the HTML template before parsing, so the links in
        // the template point to it.
        formatArgs[0] = getResources().getString(R.string.bro_antiad_info_url);
        CharSequence styledText = Html.fromHtml(getResources().getString(R.string.bro_antiad_setting_info_v2, formatArgs));
        SpannableStringBuilder newSpannable = new SpannableStringBuilder(styledText);
        // Each URLSpan is replaced by an AboutLinkSpan over the same start and end. Removing the
        // original keeps a tap from reaching both spans. Reading the spans over styledText's
        // length covers the whole builder, since the builder is a copy of the same text.
        for (URLSpan urlSpan : newSpannable.getSpans(0, styledText.length(), URLSpan.class)) {
            int spanStart = newSpannable.getSpanStart(urlSpan);
            int spanEnd = newSpannable.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            newSpannable.setSpan(new AboutLinkSpan(this, url, 2), spanStart, spanEnd, 34);
            newSpannable.removeSpan(urlSpan);
        }
        TextView view = (TextView) getView().findViewById(R.id.bro_antiad_explanation);
        view.setText(newSpannable);
        // Without LinkMovementMethod, the TextView would not pass taps on to the link spans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_fragment_antiad, container, false);
    }
}
