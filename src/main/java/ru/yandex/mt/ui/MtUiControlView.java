/*
 * A custom FrameLayout control that shows an icon, an optional caption and an optional
 * notification dot, with three visual states. setupView runs from both constructors: it reads
 * styled attributes, picks one of three layouts depending on whether a caption exists and whether
 * it is stacked vertically, inflates it into this view and then loads the idle and active icons.
 * setState swaps between the idle and active drawables and sets the enabled and activated flags on
 * the icon and text children, which drive their state-based tints and colours. drawChild paints
 * the dot in the top-right corner.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleAppKt;

import com.yandex.yazeka.R;

import java.util.Locale;

import ru.yandex.mt.views.ViewUtils;

public class MtUiControlView extends FrameLayout {

    /**
     * These are the only values setState acts on; any other value is stored but changes nothing
     * visible.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_DISABLED = 3;

    @Nullable
    public AppCompatImageView iconView;

    @Nullable
    public TextView textView;

    /**
     * Shown in the initial and disabled states, and replaced by setIcon.
     */
    @Nullable
    public Drawable idleIcon;

    /**
     * Shown in the active state; if it is null, the active state keeps whichever icon is current.
     */
    @Nullable
    public Drawable activeIcon;

    /**
     * Applied to every drawable that passes through setInternalIcon, so icons set later are tinted
     * too.
     */
    @Nullable
    public ColorStateList iconTint;

    /**
     * Starts at 0, which matches no state constant, so the setState(STATE_INITIAL) call in
     * setupView is not skipped by the equality check.
     */
    public int state;

    /**
     * Both values are in pixels; a radius of 0 turns the dot off even when isBadgeVisible is true.
     */
    public int badgeRadius;
    public int badgeMargin;
    public boolean isBadgeVisible;

    /**
     * Its colour comes from the attributes in setupView, and red is the default.
     */
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MtUiControlView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public MtUiControlView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs);
    }

    /**
     * Shows the icon at once, even while the control is active with an active icon, until the
     * state next changes.
     */
    public void setIcon(@Nullable Drawable icon) {
        idleIcon = icon;
        setInternalIcon(icon);
    }

    /**
     * A resource id that cannot be loaded gives a null icon, which clears the image.
     */
    public void setIcon(int iconResId) {
        final Context context = getContext();
        Drawable drawable = null;
        try {
            drawable = BundleAppKt.getDrawable(context, iconResId);
        } catch (RuntimeException e) {
            // An unresolvable resource leaves the icon empty.
        }
        setIcon(drawable);
    }

    /**
     * Only stores the icon; it appears at the next switch into STATE_ACTIVE, not while the control
     * is already active, because setState returns early on an unchanged state.
     */
    public void setActiveIcon(@Nullable Drawable icon) {
        activeIcon = icon;
    }

    public void setActiveIcon(int iconResId) {
        final Context context = getContext();
        Drawable drawable = null;
        try {
            drawable = BundleAppKt.getDrawable(context, iconResId);
        } catch (RuntimeException e) {
            // An unresolvable resource leaves the icon empty.
        }
        setActiveIcon(drawable);
    }

    public void setState(int state) {
        // A repeated call with the current state returns here, so icons and flags are not
        // reapplied.
        if (state == this.state) {
            return;
        }

        this.state = state;

        if (state == STATE_INITIAL) {
            setInternalIcon(idleIcon);
            ViewUtils.setEnabled(iconView, true);
            ViewUtils.setEnabled(textView, true);
            ViewUtils.setActivated(iconView, false);
            ViewUtils.setActivated(textView, false);
        } else if (state == STATE_ACTIVE) {
            // Without an active icon the current drawable stays, and the active look comes only
            // from the activated flag.
            if (activeIcon != null) {
                setInternalIcon(activeIcon);
            }
            ViewUtils.setEnabled(iconView, true);
            ViewUtils.setEnabled(textView, true);
            ViewUtils.setActivated(iconView, true);
            ViewUtils.setActivated(textView, true);
        } else if (state == STATE_DISABLED) {
            setInternalIcon(idleIcon);
            ViewUtils.setEnabled(iconView, false);
            ViewUtils.setEnabled(textView, false);
            ViewUtils.setActivated(iconView, false);
            ViewUtils.setActivated(textView, false);
        }
    }

    public int getState() {
        return state;
    }

    public void setBadgeVisible(boolean isVisible) {
        isBadgeVisible = isVisible;
        // invalidate is needed so that drawChild runs again and adds or removes the dot.
        invalidate();
    }

    @Override
    public final boolean drawChild(@NonNull Canvas canvas, @NonNull View child, long drawingTime) {
        // The dot is drawn after the child so it sits on top; with several children it is drawn
        // again after each one.
        final boolean result = super.drawChild(canvas, child, drawingTime);
        if (isBadgeVisible && badgeRadius > 0) {
            // The centre sits margin plus radius in from the top and right edges; for example,
            // width 100, margin 4 and radius 6 put the circle at (90, 10).
            canvas.drawCircle(getWidth() - badgeMargin - badgeRadius,
                    badgeMargin + badgeRadius, badgeRadius, badgePaint);
        }
        return result;
    }

    public final void setupView(Context context, AttributeSet attrs) {
        String hint = null;
        int idleIconResId = 0;
        int activeIconResId = 0;

        // The finally block recycles the TypedArray, so it is released even if inflation throws.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MtUiControlView);

        try {
            idleIconResId = a.getResourceId(5, 0);
            activeIconResId = a.getResourceId(0, 0);
            hint = a.getString(6);
            final int iconTintResId = a.getResourceId(9, 0);
            // A tint given as a resource reference is resolved through ContextCompat; otherwise
            // the raw colour state list is used, which is null when the attribute is absent.
            iconTint = iconTintResId == 0 ?
                    a.getColorStateList(9) :
                    ContextCompat.getColorStateList(context, iconTintResId);
            final int badgeColor = a.getColor(2, Color.RED);
            final int textColorResId = a.getResourceId(10, 0);
            final ColorStateList textColor = textColorResId == 0 ?
                    a.getColorStateList(10) :
                    ContextCompat.getColorStateList(context, textColorResId);
            badgeMargin = a.getDimensionPixelSize(3, 0);
            badgeRadius = a.getDimensionPixelSize(4, 0);
            final int textSize = a.getDimensionPixelSize(8, 0);
            final int textMargin = a.getDimensionPixelSize(7, 0);
            final boolean isVerticalText = a.getBoolean(11, false);
            final boolean convertTextToLowerCase = a.getBoolean(1, false);

            if (convertTextToLowerCase && hint != null) {
                // Locale.ROOT keeps the lower-casing independent of the device language.
                hint = hint.toLowerCase(Locale.ROOT);
            }

            badgePaint.setColor(badgeColor);

            // A null or empty caption selects the icon-only layout and leaves textView null.
            final boolean isTextEmpty = TextUtils.isEmpty(hint);
            final int layoutId;

            if (isTextEmpty) {
                layoutId = R.layout.mt_ui_control_view;
            } else {
                layoutId = isVerticalText ?
                        R.layout.mt_ui_control_view_with_text_vertical :
                        R.layout.mt_ui_control_view_with_text;
            }

            // Inflating attaches the chosen layout as children of this view; the findViewById
            // calls below depend on it.
            inflate(context, layoutId, this);

            iconView = findViewById(R.id.mt_ui_control_view_icon);

            Drawable idleDrawable = null;
            try {
                // The icons are loaded after inflation because setInternalIcon needs iconView; an
                // id that cannot be resolved leaves the icon null.
                idleDrawable = BundleAppKt.getDrawable(context, idleIconResId);
            } catch (RuntimeException e) {
                // An unresolvable resource leaves the icon empty.
            }
            idleIcon = idleDrawable;

            Drawable activeDrawable = null;
            try {
                activeDrawable = BundleAppKt.getDrawable(context, activeIconResId);
            } catch (RuntimeException e) {
                // An unresolvable resource leaves the icon empty.
            }
            activeIcon = activeDrawable;

            setInternalIcon(idleIcon);

            if (!isTextEmpty) {
                textView = findViewById(R.id.mt_ui_control_view_text);
                textView.setText(hint);

                if (textColor != null) {
                    textView.setTextColor(textColor);
                }

                if (textSize > 0) {
                    // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX avoids
                    // scaling the size a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

                if (textMargin > 0) {
                    // In the stacked layout the gap becomes a top margin on the text; side by side
                    // it becomes left padding, and the other paddings are kept.
                    if (isVerticalText) {
                        final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                        // If the layout params carry no margins, the gap is not applied.
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = textMargin;
                            textView.setLayoutParams(layoutParams);
                        }
                    } else {
                        textView.setPadding(
                                textMargin,
                                textView.getPaddingTop(),
                                textView.getPaddingRight(),
                                textView.getPaddingBottom()
                        );
                    }
                }
            }

            // Applies the idle icon, enables both children and clears activated; the call is not
            // skipped because state starts at 0.
            setState(STATE_INITIAL);

        } finally {
            a.recycle();
        }
    }

    private void setInternalIcon(@Nullable Drawable icon) {
        // Before inflation this does nothing, because iconView is still null.
        if (iconView == null) {
            return;
        }

        iconView.setImageDrawable(icon);
        iconView.setImageTintList(iconTint);
    }

    public final boolean isDisabledState() {
        return state == STATE_DISABLED;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // A clickable control with an icon is reported to accessibility services as an image
        // button rather than a plain layout.
        if (hasOnClickListeners() && iconView != null) {
            final CharSequence cls = ImageButton.class.getName();
            info.setClassName(cls);
        }
    }
}
