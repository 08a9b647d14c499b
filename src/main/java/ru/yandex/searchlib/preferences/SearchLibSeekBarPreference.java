/*
 * Shows an integer setting as a labeled seek bar in a preference screen. The constructor reads
 * bounds, step, label format, popup and range flags from styled attributes, then builds
 * mSeekBarValue from min, max and increment. onSetInitialValue clamps the stored or default value
 * into mSeekBarValue's bounds and stores a scaled position in its field e. onBindViewHolder then
 * copies the bounds, label format, mSeekBarValue.d as the bar's max and e as its progress onto the
 * bound views.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SeekBarPreference$1;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.ui.labelinglayout.LabelInfoProviderSeekBar;
import ru.yandex.searchlib.ui.labelinglayout.LabelingLayout;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.R$styleable;

import yads.c33;

public class SearchLibSeekBarPreference extends Preference {
    public int mIncrement;

    public String mLabelFormat;

    public int mLabelTextAppearance;
    public int mMax;

    public int mMin;
    public boolean mShowPopup;
    public boolean mShowRange;
    public String mValueRangeFormat;
    /**
     * Created once in the constructor, so every rebind attaches the same listener instance to the
     * seek bar.
     */
    public final SeekBarPreference$1 mSeekBarChangeListener;

    /**
     * In the shown code, fields a and b serve as the clamp bounds, c as the last applied value, d
     * as the seek bar's max and e as its progress.
     */
    public final c33 mSeekBarValue;

    public SearchLibSeekBarPreference(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.searchlibSeekBarPreferenceStyle);
    }

    /**
     * The other three constructors all delegate here, so attributes are parsed and mSeekBarValue
     * is built once per instance.
     */
    public SearchLibSeekBarPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.mSeekBarChangeListener = new SeekBarPreference$1(this, 8);
        this.mValueRangeFormat = "%d";
        setLayoutResource(R.layout.searchlib_seekbar_preference);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.SearchLibSeekBarPreference, i, i2);
        // The finally block recycles the TypedArray even if initAttrs throws.
        try {
            initAttrs(obtainStyledAttributes);
        } finally {
            obtainStyledAttributes.recycle();
        }

        // This must follow initAttrs, because mMin, mMax and mIncrement are still zero before it
        // runs.
        this.mSeekBarValue = new c33(this.mMin, this.mMax, this.mIncrement);
    }

    public SearchLibSeekBarPreference(Context context) {
        this(context, null);
    }

    public SearchLibSeekBarPreference(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, R.style.Searchlib_SeekBarPreferenceStyle);
    }

    // Indices refer to R$styleable.SearchLibSeekBarPreference
    public final void initAttrs(TypedArray typedArray) {
        this.mShowPopup = typedArray.getBoolean(7, false);
        this.mShowRange = typedArray.getBoolean(8, false);

        this.mMin = typedArray.getInteger(6, 0);
        this.mMax = typedArray.getInteger(1, 100);
        this.mIncrement = typedArray.getInteger(3, 1);

        String string = typedArray.getString(9);
        // Falling back to "%d" means String.format in onBindViewHolder always receives a format
        // string.
        if (string == null) {
            string = "%d";
        }
        this.mValueRangeFormat = string;

        this.mLabelFormat = typedArray.getString(4);

        // A value of -1 marks no text appearance, and onBindViewHolder skips
        // setLabelTextAppearance in that case.
        this.mLabelTextAppearance = typedArray.getResourceId(5, -1);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder);
        LabelInfoProviderSeekBar labelInfoProviderSeekBar = (LabelInfoProviderSeekBar) preferenceViewHolder.findViewById(
                R.id.seek_bar);

        int i = this.mMin;
        int i2 = this.mMax;
        labelInfoProviderSeekBar.mMinValue = i;
        labelInfoProviderSeekBar.mMaxValue = i2;
        labelInfoProviderSeekBar.mValueLimitsInitByUser = true;
        labelInfoProviderSeekBar.provideMaxLengthLabel();
        labelInfoProviderSeekBar.setLabelFormat(this.mLabelFormat);

        // The bar runs from 0 to mSeekBarValue.d, so its progress is the scaled position e rather
        // than a raw value between mMin and mMax.
        labelInfoProviderSeekBar.setMax(this.mSeekBarValue.d);

        labelInfoProviderSeekBar.setProgress(this.mSeekBarValue.e);

        labelInfoProviderSeekBar.setOnSeekBarChangeListener(this.mSeekBarChangeListener);

        View rangeContainer = preferenceViewHolder.findViewById(R.id.seek_bar_range_container);
        if (this.mShowRange) {
            rangeContainer.setVisibility(View.VISIBLE);

            TextView textView2 = (TextView) preferenceViewHolder.findViewById(R.id.min_value);
            // With the defaults ("%d", min 0, max 100), the range labels read "0" and "100".
            String format = String.format(this.mValueRangeFormat, this.mMin);
            textView2.setText(format);

            TextView textView3 = (TextView) preferenceViewHolder.findViewById(R.id.max_value);
            String format2 = String.format(this.mValueRangeFormat, this.mMax);
            textView3.setText(format2);
        } else {
            rangeContainer.setVisibility(View.GONE);
        }
        LabelingLayout labelingLayout = (LabelingLayout) preferenceViewHolder.findViewById(R.id.seekbar_container);
        labelingLayout.setPopupLabelEnabled(this.mShowPopup);
        int i3 = this.mLabelTextAppearance;
        if (i3 != -1) {
            labelingLayout.setLabelTextAppearance(i3);
        }
        preferenceViewHolder.itemView.setBackground(null);
    }

    @Override
    public final void onSetInitialValue(boolean z, Object obj) {
        // On restore, mSeekBarValue.c is the fallback when nothing is persisted. Otherwise obj
        // must be a non-null Integer, or the unboxing throws.
        int persistedInt = z ? getPersistedInt(this.mSeekBarValue.c) : ((Integer) obj).intValue();
        c33 seekBarValue = this.mSeekBarValue;
        // Nothing happens when the value already equals c, which avoids a needless persist and
        // notifyChanged.
        if (persistedInt != seekBarValue.c) {
            int min = seekBarValue.a;
            int max = seekBarValue.b;
            Uris.throwExceptionOnWrongRange(min, max, "Wrong range");
            // clamp the value into [min, max]
            int value;
            // For example, with min 0 and max 100, an input of 150 becomes 100 and -5 becomes 0.
            if (persistedInt < min) {
                value = min;
            } else if (persistedInt > max) {
                value = max;
            } else {
                value = persistedInt;
            }
            seekBarValue.c = value;
            // The position e is recomputed from the clamped value into the range 0..d.
            seekBarValue.e = Uris.scaleValue(value, min, max, 0, seekBarValue.d);
            persistInt(persistedInt);
            // notifyChanged makes the bound views refresh, so the bar picks up the new e.
            notifyChanged();
        }
    }
}
