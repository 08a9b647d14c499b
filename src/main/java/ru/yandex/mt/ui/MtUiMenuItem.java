/*
 * A menu row widget with a title, an optional summary and an optional left icon, built from a
 * layout inflated into this RelativeLayout. Every constructor calls setupWidget, which reads the
 * MtUiMenuItem attributes, inflates either a layout named in the attributes or the one from
 * getLayoutId, finds the three child views by id and fills them in. Subclasses swap the default
 * layout by overriding getLayoutId. The layout must contain the title view, which is used without
 * a null check.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.yazeka.R;

public class MtUiMenuItem extends RelativeLayout {

    public TextView titleView, summaryView;
    public AppCompatImageView leftIconView;

    public MtUiMenuItem(Context context) {
        super(context);
        setupWidget(context, null);
    }

    public MtUiMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWidget(context, attrs);
    }

    public MtUiMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWidget(context, attrs);
    }

    /**
     * This runs inside the superclass constructor, so an override must not rely on subclass fields
     * being initialised.
     */
    public int getLayoutId() {
        return R.layout.mt_ui_menu_item;
    }

    public void setupWidget(Context context, AttributeSet attrs) {
        String title = null;
        String summary = null;
        int icon = 0;
        int layoutId = 0;
        int titleColor = 0;

        // Views created in code pass null attrs and get the default layout with no title, summary
        // or icon.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MtUiMenuItem);

            try {
                title = a.getString(4);
                summary = a.getString(2);
                layoutId = a.getResourceId(1, 0);
                icon = a.getResourceId(0, 0);
                titleColor = a.getColor(3, 0);
            } finally {
                a.recycle();
            }
        }

        // A layout attribute of 0 falls back to getLayoutId.
        inflate(context, layoutId > 0 ? layoutId : getLayoutId(), this);

        titleView = findViewById(R.id.mt_ui_menu_item_title);
        summaryView = findViewById(R.id.mt_ui_menu_item_summary);
        leftIconView = findViewById(R.id.mt_ui_menu_item_left_icon);

        // A colour of exactly 0 counts as unset; a set colour tints both the title and the icon.
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
            leftIconView.setColorFilter(titleColor);
        }

        setTitleText(title);
        setSummaryText(summary);
        setIconDrawable(icon);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(@StringRes int title) {
        titleView.setText(title);
    }

    public void setIconDrawable(int icon) {
        // Id 0 leaves the icon at the layout's visibility, and a later call with 0 does not hide
        // an icon that is already shown.
        if (icon > 0 && leftIconView != null) {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageResource(icon);
        }
    }

    public void setSummaryText(String text) {
        if (summaryView == null) {
            return;
        }

        summaryView.setText(text);
        // A null summary hides the view so the row shows only the title; an empty string keeps it
        // visible.
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setSummaryText(@StringRes int summary) {
        // The string is resolved first so that the same visibility rule applies.
        setSummaryText(getContext().getString(summary));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled rows are drawn at 40% opacity.
        setAlpha(enabled ? 1.0f : 0.4f);
    }
}
