package com.yandex.passport.legacy;

import android.text.TextPaint;
import android.text.style.URLSpan;

/** A link span drawn without an underline; it keeps the link's colour. */
public final class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
