/*
 * A ClickableSpan shared by several screens. The kind field selects the branch in both onClick and
 * updateDrawState, and each branch casts the untyped value and owner fields to the types it needs.
 * Kind 0 expects an AboutFragment owner and a Uri value. Kind 1 expects an Activity and a Uri;
 * kind 2 an AntiAdSettingsFragment and a String URL; kind 3 a TipData owner and a TipSlab value;
 * kind 5 a ButtonBottomBarWithAgreementView owner and a URLSpan value. A mismatched pair fails
 * with ClassCastException only when the span is clicked or drawn.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.iot.qr.ui.model.QrWish;
import com.yandex.iot.qr.ui.scanner.TipSlab;
import com.yandex.iot.qr.ui.tip.TipData;
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Clickable span whose click and drawing behaviour is selected by the kind passed to its constructor.
public final class AboutLinkSpan extends ClickableSpan {
    public final int kind;
    public final Object value;
    public final Object owner;

    /**
     * Parameters come in the order fragment, value, kind, which is different from the other
     * constructor. Uri implements Comparable, so the Uri that AboutFragment passes fits here.
     */
    public AboutLinkSpan(Fragment fragment, Comparable value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
        this.owner = fragment;
    }

    public AboutLinkSpan(int kind, Object value, Object owner) {
        super();
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0: {
                AboutFragment fragment = (AboutFragment) owner;
                // While this condition holds, a tap on a kind 0 link does nothing.
                if (!CompositeConditions.isAccessibilitySecondStageEnabled()) {
                    Intent intent = fragment.getOpenUrlIntent((Uri) value);
                    fragment.requireContext().startActivity(intent);
                }
                return;
            }
            case 1: {
                Uri uri = (Uri) value;
                Activity activity = (Activity) owner;
                // Builds the same intent as getOpenUrlIntent but without EXTRA_FROM_ABOUT, and
                // starts it from the owning activity.
                Intent intent = new Intent(activity, YandexBrowserMainActivity.class);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("finish_on_close", false);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // The analytics event is logged before the intent is built. The String value is
                // parsed into a Uri only at click time, and EXTRA_FROM_SETTINGS marks the settings
                // screen as the origin.
                ReportManager.getReporter("main").logEvent("settings", "antishock blocking", "go to page");
                AntiAdSettingsFragment settingsFragment = (AntiAdSettingsFragment) owner;
                Intent intent = new Intent(settingsFragment.getActivity(), YandexBrowserMainActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse((String) value));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("finish_on_close", false);
                intent.putExtra("EXTRA_FROM_SETTINGS", true);
                settingsFragment.startActivity(intent);
                return;
            }
            case 3: {
                // Sends an OpenManual wish, carrying the tip's manual title and image URL, through
                // the slab's wishSource.
                TipData data = (TipData) owner;
                ((TipSlab) value).wishSource.wish(new QrWish.OpenManual(data.manualTitle, data.manualImageUrl));
                return;
            }
            // Kind 4 (the pay agreement's annotation click, reading AnnotationType, in no file) is
            // created by no file: cut.
            case 5: {
                // Removes every literal backslash-quote pair, matched case-sensitively, so a
                // stored value such as \"abc\" becomes abc before it reaches the callback.
                String url = StringsKt.replace(((URLSpan) value).getURL(), "\\\"", "", false);
                Function1<String, Unit> onLicenseClick = ((ButtonBottomBarWithAgreementView) owner).getOnLicenseClick();
                // When the view has no license callback set, the click is ignored.
                if (onLicenseClick != null) {
                    onLicenseClick.invoke(url);
                }
                return;
            }
            // Kind 6 moved to com.yandex.pay.core.design.extensions.AnnotationClickSpan; no file creates it here.
            // Kind 7 (the SBP challenger's bank link, reading SbpChallengerFragment and
            // CardField members in no file) is created by no file: cut.
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (kind) {
            // Applies the standard link colour and underline first, then overrides the colour and
            // typeface. If the fragment is detached and the context is null, only the standard
            // styling remains.
            case 2: {
                super.updateDrawState(paint);
                Context context = ((AntiAdSettingsFragment) owner).getContext();
                if (context != null) {
                    paint.setColor(ContextCompat.getColor(context, R.color.bro_about_light_gray));
                    paint.setTypeface(TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular));
                }
                return;
            }
            // Skips super, so the only changes are no underline and a fixed colour; the rest of
            // the paint is left as it was.
            case 3:
                paint.setUnderlineText(false);
                paint.setColor(Color.parseColor("#7A55FF"));
                return;
            // Also skips super: the link is underlined but keeps the surrounding text colour.
            case 5:
                paint.setUnderlineText(true);
                return;
            default:
                // Kinds 0 and 1, and any other kind, get ClickableSpan's default look: the link
                // colour plus an underline.
                super.updateDrawState(paint);
                return;
        }
    }
}
