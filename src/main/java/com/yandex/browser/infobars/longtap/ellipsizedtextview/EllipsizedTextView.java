/*
 * A text view that keeps the full text and, after layout, shows a shortened version produced by a
 * MaxCharsEllipsizingStrategy. Each external setText records the new text as the full text and
 * marks it stale, and size changes also mark it stale. onLayout runs the strategy on the full text
 * only when the layout changed or the text is stale. It then applies the result through setText
 * with mIsChangedByStrategy raised, so the shortened text never overwrites the stored full text.
 */
package com.yandex.browser.infobars.longtap.ellipsizedtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.browser.datausage.DataUsageStorage;

public class EllipsizedTextView extends AppCompatTextView {
    /**
     * Never null: a null text is stored as an empty string.
     */
    public CharSequence mFullText;
    public MaxCharsEllipsizingStrategy mEllipsizingStrategy;
    public boolean mIsChangedByStrategy;
    public boolean mIsStale;

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Ignores ellipsize requests, so truncation comes only from the strategy.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
    }

    public EllipsizedTextView(Context context) {
        this(context, null);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFullText = "";
        // The super constructor may already have called setText, and the empty-string reset above
        // discards what that stored, so the current text is captured again here.
        setFullText(getText());
        mEllipsizingStrategy = new MaxCharsEllipsizingStrategy(this, new DataUsageStorage(this));
    }

    private void setFullText(CharSequence fullText) {
        mFullText = fullText == null ? "" : fullText;
        mIsStale = true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips the strategy when neither the bounds nor the text have changed since the last
        // pass.
        if (!changed && !mIsStale) {
            return;
        }
        if (getLayout() != null) {
            if (mEllipsizingStrategy == null) {
                mIsChangedByStrategy = false;
            } else {
                CharSequence result = mEllipsizingStrategy.ellipsize(mFullText);
                // The text is replaced only when the strategy actually shortened it. The finally
                // block lowers the flag even if setText throws, so later external texts are still
                // recorded.
                if (!TextUtils.equals(result, mFullText)) {
                    mIsChangedByStrategy = true;
                    try {
                        setText(result);
                    } finally {
                        mIsChangedByStrategy = false;
                    }
                }
            }
        }
        mIsStale = false;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the lines and width available, so the next layout has to ellipsize
        // again.
        mIsStale = true;
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        if (!mIsChangedByStrategy) {
            setFullText(text);
        }
        super.setText(text, type);
    }
}
