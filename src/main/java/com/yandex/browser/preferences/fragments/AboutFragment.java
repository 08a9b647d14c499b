package com.yandex.browser.preferences.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yandex.alice.model.DivContent;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.pip.PipVideoControls$DestroyAwareClickListener;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.ui.ExtendedSpannableStringBuilder;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import java.text.DateFormat;
import java.util.Date;

public class AboutFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the view without adding it to container; the
        // fragment host adds the returned view itself.
        return inflater.inflate(R.layout.bro_about_fragment, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView aboutAppName = requireView().findViewById(R.id.bro_about_app_name);
        // If this resource is empty, the plain remainder string is shown with no colour. Otherwise
        // the first letter is drawn in bro_about_red and the remainder is appended after it.
        String firstLetterChar = getString(R.string.bro_about_app_name_first_letter_char);
        if (!firstLetterChar.isEmpty()) {
            ExtendedSpannableStringBuilder style = new ExtendedSpannableStringBuilder();
            style.appendWithSpans(firstLetterChar, new ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.bro_about_red)));
            style.append(getString(R.string.bro_about_app_name_remainder_full));
            aboutAppName.setText(style);
        } else {
            aboutAppName.setText(R.string.bro_about_app_name_remainder_full);
        }

        // The third-party notice row is made visible only when its URL resource is non-empty;
        // otherwise it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(getString(R.string.bro_about_notice_ref))) {
            TextView licence = requireView().findViewById(R.id.bro_about_third_party);
            setUrlClickListener(licence, R.string.bro_about_notice_ref);
            licence.setVisibility(View.VISIBLE);
        }

        // The apps row is shown and made clickable only while the INTERTECHSERVICES_BRAND feature
        // is off.
        if (!Features.INTERTECHSERVICES_BRAND.isEnabled()) {
            TextView yandexApps = requireView().findViewById(R.id.bro_about_yandex_apps);
            yandexApps.setOnClickListener(new AboutFragment$YandexAppsClickListener(requireActivity()));
            yandexApps.setVisibility(View.VISIBLE);
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(yandexApps, false);
        }

        if (Features.RECOMMENDATIONS_DISCLAIMER_FEATURE.isEnabled()) {
            TextView disclaimer = requireView().findViewById(R.id.bro_recommendations_disclaimer);
            // Unlike the intents from getOpenUrlIntent, this one names no target class, so the
            // system resolves it from the view action and the URL read from the feature's "url"
            // parameter.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String disclaimerUrl = ConfigCore.getParam_ErsxzFM(Features.RECOMMENDATIONS_DISCLAIMER_FEATURE, "url", "");
            intent.setData(Uri.parse(disclaimerUrl));
            intent.putExtra("finish_on_close", false);
            disclaimer.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(1, requireActivity(), intent));
            disclaimer.setVisibility(View.VISIBLE);
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(disclaimer, false);
        }

        TextView licence = requireView().findViewById(R.id.bro_about_licence);
        Config.isBrowser();
        setUrlClickListener(licence, R.string.bro_about_license_agreement_url_ref);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(licence, false);
        TextView policy = requireView().findViewById(R.id.bro_about_policy);
        Config.isBrowser();
        setUrlClickListener(policy, R.string.bro_about_privacy_policy_url_ref);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(policy, false);

        TextView version = requireView().findViewById(R.id.bro_about_version);
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String date = format.format(new Date(1770928098977L));
        // The version name and the formatted date fill the two format arguments of
        // bro_about_version, in that order.
        version.setText(getString(R.string.bro_about_version, "25.12.7", date));

        final TextView build = requireView().findViewById(R.id.bro_about_build);
        String buildVersion = getString(R.string.bro_about_build, String.valueOf(682));
        CharSequence buildText = "";
        if (buildVersion != null) {
            SpannableString stringWithSpans = new SpannableString(buildVersion);
            UnderlineSpan span = new UnderlineSpan();
            // The underline covers the whole build string, from 0 to its length, with no span
            // flags.
            stringWithSpans.setSpan(span, 0, stringWithSpans.length(), 0);
            buildText = stringWithSpans;
        }
        build.setText(buildText);
        // The listener is attached to the whole info block, not just the build line, so a tap
        // anywhere in the block triggers it.
        requireView().findViewById(R.id.bro_about_info_text_block).setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1(this, 18));
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(build, false);

        TextView copyright = requireView().findViewById(R.id.bro_about_copyright_text);
        // The pattern "yyyy" takes only the year from the same constant timestamp used for the
        // version date.
        copyright.setText(String.format(getActivity().getString(R.string.bro_about_copyright_text), android.text.format.DateFormat.format("yyyy", 1770928098977L).toString()));

        final ImageView logoHolder = requireView().findViewById(R.id.bro_about_icon_logo);

        // DivContent is given the logo view and a callback bound to this fragment; the touch
        // listener set below passes the logo's touches to it.
        DivContent content = new DivContent(requireActivity(), logoHolder, new DispatchingFunction(this, 1));
        logoHolder.setImageResource(R.drawable.bro_app_about_icon_neurobrowser_ref);
        logoHolder.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(content, 12));

        TextView credits = requireView().findViewById(R.id.bro_about_credits);
        String templatePattern = requireContext().getString(R.string.bro_about_credits_localized_turbo_disabled);
        String blinkLinkUrl = requireContext().getString(R.string.bro_credits_blink_url);
        String chromiumLinkUrl = requireContext().getString(R.string.bro_credits_chromium_url);
        String licences = requireContext().getString(R.string.bro_credits_third_party_url);
        // The template takes three positional arguments, in this order: the Blink URL, the
        // Chromium URL and the third-party licences URL. Html.fromHtml then turns its anchors into
        // URLSpans.
        String formattedDescription = String.format(templatePattern, blinkLinkUrl, chromiumLinkUrl, licences);
        SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(formattedDescription));
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        // Each URLSpan is swapped for an AboutLinkSpan of kind 0 with the same start, end and
        // flags, so the link opens through getOpenUrlIntent instead of URLSpan's default. Removing
        // the old span keeps two clickable spans from covering the same text.
        for (URLSpan urlSpan : spans) {
            Uri url = Uri.parse(urlSpan.getURL());
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            int flags = spannable.getSpanFlags(urlSpan);
            spannable.setSpan(new AboutLinkSpan(this, url, 0), start, end, flags);
            spannable.removeSpan(urlSpan);
        }
        credits.setText(spannable);
        credits.setLinksClickable(true);
        // The link colour is set to the normal text colour so links don't stand out by colour, and
        // the transparent highlight hides the pressed background.
        credits.setLinkTextColor(credits.getTextColors().getDefaultColor());
        credits.setHighlightColor(Color.TRANSPARENT);
        credits.setMovementMethod(LinkMovementMethod.getInstance());
        // setMovementMethod makes the TextView clickable, so these two calls must come after it to
        // turn clicking back off. The spans still receive taps through LinkMovementMethod.
        credits.setClickable(false);
        credits.setLongClickable(false);
    }

    /**
     * The URL is read from the string resource and the intent is built once, here, during setup.
     * The listener only receives that prepared intent and the activity.
     */
    public final void setUrlClickListener(TextView textView, int urlResId) {
        Intent intent = getOpenUrlIntent(Uri.parse(getString(urlResId)));
        textView.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(1, requireActivity(), intent));
    }

    /**
     * Builds an explicit intent for YandexBrowserMainActivity with the URI as its data. setFlags
     * replaces any earlier flags with CLEAR_TOP only, and the EXTRA_FROM_ABOUT extra marks this
     * screen as the origin. AboutLinkSpan kind 0 reuses this method.
     */
    public final Intent getOpenUrlIntent(Uri uri) {
        Intent intent = new Intent(getActivity(), YandexBrowserMainActivity.class);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("finish_on_close", false);
        intent.putExtra("EXTRA_FROM_ABOUT", true);
        return intent;
    }
}
