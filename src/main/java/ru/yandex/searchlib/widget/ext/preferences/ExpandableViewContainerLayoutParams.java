/*
 * Margin layout params for ExpandableViewContainer children that carry a fixed integer type. The
 * XML constructor reads the type from attribute index 0, defaults to 0, and throws
 * IllegalStateException for anything but 0, 1 or 2. The no-argument constructor gives wrap-content
 * type 2 params, which the container uses for its expand button.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ru.yandex.searchlib.widget.ext.R$styleable;

public final class ExpandableViewContainerLayoutParams extends ViewGroup.MarginLayoutParams {

    public final int mType;

    public ExpandableViewContainerLayoutParams(final ViewGroup.LayoutParams source, final int type) {
        super(source);
        mType = type;
    }

    // Default params of the expand button
    public ExpandableViewContainerLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        mType = 2;
    }

    public ExpandableViewContainerLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(
            attrs, R$styleable.SearchlibExpandableViewContainer_Layout
        );
        try {
            final int type = a.getInt(0, 0);
            if (type != 0
                && type != 1
                && type != 2
            ) {
                throw new IllegalStateException(
                    "Invalid type for child of ExpandableViewContainer (" + type + ")"
                );
            }
            mType = type;
        } finally {
            a.recycle();
        }
    }
}
