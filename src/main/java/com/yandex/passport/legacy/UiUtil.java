/*
 * Static Android view helpers for the sign-in screens. The main path builds the legal-agreement
 * text. It resolves the agreement and privacy URLs from Properties, falling back to string
 * resources, and wraps each label in HTML anchor and bold tags. It then picks a format string by
 * flavour, renders the HTML, swaps the link spans and installs a movement method that holds an
 * EulaLinkAction. The other helpers convert dp to pixels, set top margins, tint progress bars
 * through a view tree and show the soft keyboard with an accessibility focus handoff. No state is
 * kept between calls.
 */
package com.yandex.passport.legacy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.util.HandledMovementMethod;

import java.util.Locale;

public abstract class UiUtil {
    /**
     * Each call replaces both the view's text and its movement method, so calling it again is
     * harmless.
     */
    public static void bindEulaTextForNewFlowExtended(final DomikStatefulReporter reporter, final Properties properties, final TextView view, final PassportTheme theme) {
        String str;
        final Context context = view.getContext();
        final String string = context.getString(R.string.passport_use_eula_agreement);
        // Passing false makes a custom URL's query go through Uri.Builder.query, which encodes it
        // again, rather than being kept as already encoded.
        final String eulaUrl = UiUtil.getEulaUrl(context, properties, false);
        final String privacyPolicyUrl = UiUtil.getPrivacyPolicyUrl(context, properties, false);
        final String string2 = context.getString(R.string.passport_eula_wallet_license_url);
        final String string3 = context.getString(R.string.passport_eula_taxi_agreement_url_override);
        final String string4 = context.getString(R.string.passport_eula_user_agreement_text);
        final String string5 = context.getString(R.string.passport_eula_privacy_policy_text);
        final String string6 = context.getString(R.string.passport_eula_wallet_license_text);
        final String string7 = context.getString(R.string.passport_eula_taxi_agreement_text_override);
        // The taxi flag is checked first, so a money package with the flag set to "taxi" still
        // gets the taxi text. The match ignores case.
        if ("taxi".equalsIgnoreCase(context.getString(R.string.passport_use_eula_agreement))) {
            // The taxi format takes three links in this order: taxi agreement, user agreement,
            // privacy policy.
            str = context.getString(R.string.passport_eula_reg_taxi_format_android, makeBold(makeLink(string3, string7)), makeBold(makeLink(eulaUrl, string4)), makeBold(makeLink(privacyPolicyUrl, string5)));
        } else if (!context.getPackageName().startsWith("ru.yandex.money") && !"money".equalsIgnoreCase(string)) {
            str = context.getString(R.string.passport_eula_reg_format_android, makeBold(makeLink(eulaUrl, string4)), makeBold(makeLink(privacyPolicyUrl, string5)));
        } else {
            // The money variant adds the wallet license as a third link after the user agreement
            // and privacy policy.
            str = context.getString(R.string.passport_eula_reg_money_format_android, makeBold(makeLink(eulaUrl, string4)), makeBold(makeLink(privacyPolicyUrl, string5)), makeBold(makeLink(string2, string6)));
        }
        // Html.fromHtml turns each anchor into a URLSpan and each bold tag into a style span.
        final SpannableString spannableString = new SpannableString(Html.fromHtml(str));
        // Replace the HTML link spans with spans that draw no underline
        for (final URLSpan urlSpan : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            // The bounds are read before removeSpan, because a removed span no longer reports a
            // position.
            final int spanStart = spannableString.getSpanStart(urlSpan);
            final int spanEnd = spannableString.getSpanEnd(urlSpan);
            spannableString.removeSpan(urlSpan);
            spannableString.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), spanStart, spanEnd, 0);
        }
        view.setText(spannableString);
        // The wallet and taxi URLs are passed even when the chosen format does not show them.
        view.setMovementMethod(new HandledMovementMethod(new EulaLinkAction(eulaUrl, reporter, privacyPolicyUrl, string2, string3, view, theme)));
    }

    public static void changeProgressBarColor(final Context context, final ProgressBar progressBar, final int n) {
        // n is a color resource id. It is resolved through ContextCompat and applied as a
        // single-color tint to the indeterminate drawable only.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, n)));
    }

    public static int dpToPx(final Context context, final int n) {
        // Scales by display density and truncates toward zero. For example, 3 dp at density 1.5
        // gives 4.5, which is returned as 4.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)n, context.getResources().getDisplayMetrics());
    }

    /**
     * A non-empty legalRulesUrl is normalized with b passed through. Otherwise the bundled
     * resource URL is returned as is, without normalization.
     */
    public static String getEulaUrl(final Context context, final Properties properties, final boolean b) {
        final String legalRulesUrl = properties.legalRulesUrl;
        if (legalRulesUrl != null && !TextUtils.isEmpty(legalRulesUrl)) {
            return normalizeUrl(legalRulesUrl, b);
        }
        return context.getString(R.string.passport_eula_user_agreement_url);
    }

    /**
     * Same rule as getEulaUrl, using legalConfidentialUrl and the privacy policy resource.
     */
    public static String getPrivacyPolicyUrl(final Context context, final Properties properties, final boolean b) {
        final String legalConfidentialUrl = properties.legalConfidentialUrl;
        if (legalConfidentialUrl != null && !TextUtils.isEmpty(legalConfidentialUrl)) {
            return normalizeUrl(legalConfidentialUrl, b);
        }
        return context.getString(R.string.passport_eula_privacy_policy_url);
    }

    /**
     * The input is wrapped verbatim. For example, "Terms" becomes "<b>Terms</b>", and nested link
     * markup is kept.
     */
    public static String makeBold(final String str) {
        final StringBuilder sb = new StringBuilder();
        sb.append("<b>");
        sb.append(str);
        sb.append("</b>");
        return sb.toString();
    }

    /**
     * s is placed inside single quotes without escaping, so a URL containing a single quote would
     * end the href attribute early.
     */
    public static String makeLink(final String s, final String str) {
        final StringBuilder sb = new StringBuilder();
        sb.append("<a href='");
        sb.append(s);
        sb.append("'>");
        sb.append(str);
        sb.append("</a>");
        return sb.toString();
    }

    public static String normalizeUrl(final String s, final boolean b) {
        final Uri parse = Uri.parse(s.toLowerCase(Locale.US));
        final Uri.Builder scheme = new Uri.Builder().scheme(parse.getScheme());
        String path;
        // An empty path becomes "/", which gives a bare host a trailing slash.
        if (TextUtils.isEmpty(parse.getPath())) {
            path = "/";
        }
        else {
            path = parse.getPath();
        }
        final Uri.Builder path2 = scheme.authority(parse.getAuthority()).path(path);
        if (b) {
            path2.encodedQuery(parse.getEncodedQuery());
        }
        else {
            path2.query(parse.getQuery());
        }
        return path2.fragment(parse.getFragment()).build().toString();
    }

    /**
     * Walks depth first. A ProgressBar is tinted and not descended into, each ViewGroup child is
     * visited in index order, and all other views are ignored.
     */
    public static void recursiveChangeProgressBarColor(final int n, final View view) {
        if (view instanceof ProgressBar) {
            changeProgressBarColor(view.getContext(), (ProgressBar)view, n);
        }
        else if (view instanceof ViewGroup) {
            for (int childCount = ((ViewGroup)view).getChildCount(), i = 0; i < childCount; ++i) {
                recursiveChangeProgressBarColor(n, ((ViewGroup)view).getChildAt(i));
            }
        }
    }

    public static void setTopMarginDp(final TextView textView, final int n) {
        // The layout params must be MarginLayoutParams. A detached view with null params, or any
        // other params type, fails here.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();
        marginLayoutParams.topMargin = dpToPx(textView.getContext(), n);
        // Setting the params again makes the view request a new layout, so the new margin takes
        // effect.
        textView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Focuses the view and asks the input method to show the keyboard. Once the input method
     * answers, accessibility focus moves to textView and its text is announced. Without a context,
     * nothing happens.
     */
    public static void showSoftKeyboard(final View view, final TextView textView) {
        final Context context = view.getContext();
        if (context != null) {
            final TextView textView2 = textView;
            // The handler is bound to the main looper, so the callback runs on the UI thread
            // whichever thread made the call.
            final ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onReceiveResult(final int n, final Bundle bundle) {
                    // Runs for any result code. When textView is null, only the keyboard is shown.
                    if (textView2 != null) {
                        final View focusedView = view;
                        if (focusedView != null) {
                            // 65536 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED,
                            // sent from the view that held focus.
                            focusedView.sendAccessibilityEvent(65536);
                        }
                        textView2.requestFocus();
                        if (textView2 != null) {
                            // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED.
                            textView2.sendAccessibilityEvent(32768);
                        }
                        if (textView2 != null) {
                            textView2.announceForAccessibility(textView2.getText());
                        }
                    }
                }
            };
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
            // Focus is requested first, because the input method shows the keyboard for a focused
            // view.
            view.requestFocus();
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, 0, resultReceiver);
            }
        }
    }
}
