/*
 * A toolbar text view shows the open-tab count inside a drawable outline, with separate looks for
 * regular and incognito modes. The constructor reads default backgrounds and a font from XML, and
 * then bind, setTabCount or the background setters change fields and call updateUi when something
 * differs. updateUi turns the count, the incognito flag and the chosen backgrounds into text,
 * color, typeface, background and text size. A count of -1 means nothing has been set yet, and
 * updateUi skips drawing until a real count arrives.
 */
package com.yandex.browser.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.annotation.FontRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.yazeka.R;

public class BottomNavigationTabCounter extends AppCompatTextView {
    /**
     * Drawable resource ids for the four background states; a value of -1 in either infinity field
     * means that mode has no infinity drawable.
     */
    public int mRegularBackground;
    public int mIncognitoBackground;
    public int mInfinityBackground;
    public int mInfinityIncognitoBackground;

    public boolean mIncognito;
    /**
     * Starts at -1 so the first setTabCount or bind always counts as a change and triggers
     * updateUi.
     */
    public int mTabCount = -1;

    public int mTextColor;
    public int mIncognitoTextColor;

    /**
     * Pixel sizes read once from dimension resources; updateUi picks one by how many digits the
     * count has.
     */
    public final int mOneDigitTextSize;
    public final int mTwoDigitTextSize;
    public final int mInfinityTextSize;

    /**
     * Applied to the background only in regular mode; incognito backgrounds are left untinted.
     */
    public ColorFilter mBackgroundFilter;
    @FontRes
    public int mFont;

    public void setTabCount(int count) {
        setTabCount(count, false);
    }

    public BottomNavigationTabCounter(Context context) {
        this(context, null);
    }

    public BottomNavigationTabCounter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults apply when the XML gives no override; both infinity backgrounds default to -1, so
     * counts over 99 fall back to "99+" text unless a layout supplies those drawables.
     */
    public BottomNavigationTabCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = context.getResources();
        mOneDigitTextSize = resources.getDimensionPixelSize(R.dimen.bottom_navigation_tab_counter_text_size_one_digit);
        mTwoDigitTextSize = resources.getDimensionPixelSize(R.dimen.bottom_navigation_tab_counter_text_size_two_digit);
        mInfinityTextSize = resources.getDimensionPixelSize(R.dimen.bottom_navigation_tab_counter_text_size_inf);

        mTextColor = ContextCompat.getColor(getContext(), R.color.color_text_and_icon_primary_light);
        mIncognitoTextColor = ContextCompat.getColor(getContext(), R.color.color_text_and_icon_primary_dark);

        int regularBackground = R.drawable.bnt_tab_manager_outline;
        int incognitoBackground = R.drawable.bnt_tab_manager_outline_incognito;
        int infinityBackground = -1;
        int infinityIncognitoBackground = -1;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationTabCounter);
        for (int i = 0, count = a.length(); i < count; i++) {
            int attr = a.getIndex(i);
            // The styleable indices are matched as they are, and each one replaces the default for
            // its background, keeping the default if the resource id is missing.
            if (attr == 3) {
                regularBackground = a.getResourceId(attr, regularBackground);
            } else if (attr == 0) {
                incognitoBackground = a.getResourceId(attr, incognitoBackground);
            } else if (attr == 1) {
                infinityBackground = a.getResourceId(attr, infinityBackground);
            } else if (attr == 2) {
                infinityIncognitoBackground = a.getResourceId(attr, infinityIncognitoBackground);
            }
        }
        mRegularBackground = regularBackground;
        mIncognitoBackground = incognitoBackground;
        mInfinityBackground = infinityBackground;
        mInfinityIncognitoBackground = infinityIncognitoBackground;
        // The array must be recycled after its values are copied into fields.
        a.recycle();

        // The font comes from the standard TextAppearance fontFamily attribute, with a bold text
        // font as the fallback when none is set.
        TypedArray textAppearance = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.TextAppearance);
        try {
            mFont = textAppearance.getResourceId(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily, R.font.ys_text_bold);
        } finally {
            textAppearance.recycle();
        }
    }

    /**
     * Chooses which infinity drawable to use by mode; the result may be -1.
     */
    private int getInfinityBackground() {
        return mIncognito ? mInfinityIncognitoBackground : mInfinityBackground;
    }

    private int getRegularBackground() {
        return mIncognito ? mIncognitoBackground : mRegularBackground;
    }

    /**
     * Compares every argument with its field so that several changes still cause only one updateUi
     * call, and none when nothing differs.
     */
    public final void bind(int count, boolean incognito, int regularBackground, int infinityBackground, int incognitoBackground, int infinityIncognitoBackground,
                    @FontRes int font) {
        boolean update = false;
        if (mTabCount != count) {
            mTabCount = count;
            update = true;
        }
        if (mIncognito != incognito) {
            mIncognito = incognito;
            update = true;
        }
        if (mRegularBackground != regularBackground) {
            mRegularBackground = regularBackground;
            update = true;
        }
        if (mInfinityBackground != infinityBackground) {
            mInfinityBackground = infinityBackground;
            update = true;
        }
        if (mIncognitoBackground != incognitoBackground) {
            mIncognitoBackground = incognitoBackground;
            update = true;
        }
        if (mInfinityIncognitoBackground != infinityIncognitoBackground) {
            mInfinityIncognitoBackground = infinityIncognitoBackground;
            update = true;
        }
        if (mFont != font) {
            mFont = font;
            update = true;
        }
        if (update) {
            updateUi();
        }
    }

    /**
     * Reports the view as a Button so accessibility services announce it as clickable.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(Button.class.getName());
    }

    /**
     * Redraws only when the incognito regular drawable is the one on screen: incognito mode with a
     * count of 99 or less.
     */
    public void setIncognitoBackground(int incognitoBackground) {
        if (mIncognitoBackground == incognitoBackground) {
            return;
        }
        mIncognitoBackground = incognitoBackground;
        if (mIncognito && mTabCount <= 99) {
            updateUi();
        }
    }

    /**
     * The redraw is keyed to a count above 99 and does not check the mode.
     */
    public void setInfinityBackground(int infinityBackground) {
        if (mInfinityBackground == infinityBackground) {
            return;
        }
        mInfinityBackground = infinityBackground;
        if (mTabCount > 99) {
            updateUi();
        }
    }

    public void setInfinityIncognitoBackground(int infinityIncognitoBackground) {
        if (mInfinityIncognitoBackground == infinityIncognitoBackground) {
            return;
        }
        mInfinityIncognitoBackground = infinityIncognitoBackground;
        if (mIncognito && mTabCount > 99) {
            updateUi();
        }
    }

    public void setRegularBackground(int regularBackground) {
        if (mRegularBackground == regularBackground) {
            return;
        }
        mRegularBackground = regularBackground;
        if (mTabCount <= 99) {
            updateUi();
        }
    }

    /**
     * Changes mode and count together and redraws once; calling it again with the same pair does
     * nothing.
     */
    public final void setTabCount(int count, boolean incognito) {
        if (mTabCount == count && mIncognito == incognito) {
            return;
        }
        mIncognito = incognito;
        mTabCount = count;
        updateUi();
    }

    public final void updateUi() {
        // -1 means no count is known yet, so the view keeps whatever it showed before.
        if (mTabCount == -1) {
            return;
        }

        boolean infinite = mTabCount > 99;
        // An infinity drawable exists for the current mode only when its id is not -1.
        boolean canBeInfinite = mIncognito ? (mInfinityIncognitoBackground != -1) : (mInfinityBackground != -1);
        String text = canBeInfinite ? "" : "99+";
        // For example, 150 tabs with an infinity drawable give empty text and that drawable;
        // without one, 150 gives "99+" on the regular outline; 42 gives "42".
        text = infinite ? text : Integer.toString(mTabCount);
        setText(text);
        setTextColor(mIncognito ? mIncognitoTextColor : mTextColor);

        setTypeface(TypefaceUtils.getFontFromResource(getContext(), mFont));

        // A count above 99 uses the infinity background only when one exists; otherwise it keeps
        // the regular outline behind the "99+" text.
        if (infinite && canBeInfinite) {
            setBackgroundResource(getInfinityBackground());
        } else {
            setBackgroundResource(getRegularBackground());
        }

        Drawable background = getBackground();
        // tint background
        if (background != null && !mIncognito) {
            // invalidate makes the view redraw with the new filter on the same drawable.
            background.setColorFilter(mBackgroundFilter);
            invalidate();
        }

        // 9 uses the one-digit size, 10 through 99 the two-digit size, and 100 or more the
        // infinity size, even when the text is "99+".
        if (mTabCount < 10) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOneDigitTextSize);
        } else if (mTabCount < 100) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTwoDigitTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mInfinityTextSize);
        }
    }
}
