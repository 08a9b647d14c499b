package com.yandex.pay.core.design.extensions;

import android.text.Annotation;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Hands the clicked annotation to the callback (moved, bodies unchanged, from kind 6 of the merged
 * com.yandex.browser.preferences.fragments.AboutLinkSpan).
 */
public final class AnnotationClickSpan extends ClickableSpan {
    public final Object value;
    public final Object owner;

    public AnnotationClickSpan(Object value, Object owner) {
        super();
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        ((Function1) value).invoke((Annotation) owner);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(true);
    }
}
