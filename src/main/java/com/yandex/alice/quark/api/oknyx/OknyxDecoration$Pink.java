/*
 * Provides Oknyx colors for one of two palettes, chosen by an int at construction. The constructor
 * resolves all five colors through ContextCompat and picks the gradient direction once. The
 * getters then only return stored fields. Each getter switches on classId, but every branch
 * returns the same field, so the result is fixed once construction ends.
 */
package com.yandex.alice.quark.api.oknyx;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

public final class OknyxDecoration$Pink implements OknyxDecoration {

    public final int primaryColor;
    public final int secondaryColor;
    public final int errorColor;
    public final int spiritPrimaryColor;
    public final int spiritSecondaryColor;
    public final GradientDrawable.Orientation gradientDirection;
    /**
     * Set after the colors; the getters switch on it but never change their result by it.
     */
    public final int classId;

    // 1 selects the coral palette, any other value the pink one
    public OknyxDecoration$Pink(Context context, int classId) {
        switch (classId) {
            // Example: classId 0 or 2 lands here. Primary and secondary get the pink colors, error
            // gets its own color, the spirit colors repeat the pink pair, and the gradient runs
            // left to right.
            default: {
                // ContextCompat.getColor resolves the color against the context's theme, and it
                // throws Resources.NotFoundException if the id is missing.
                primaryColor = ContextCompat.getColor(context, R.color.oknyx_primary_searchday_pink_color);
                secondaryColor = ContextCompat.getColor(context, R.color.oknyx_secondary_searchday_pink_color);
                errorColor = ContextCompat.getColor(context, R.color.oknyx_error_searchday_color);
                spiritPrimaryColor = ContextCompat.getColor(context, R.color.oknyx_primary_searchday_pink_color);
                spiritSecondaryColor = ContextCompat.getColor(context, R.color.oknyx_secondary_searchday_pink_color);
                gradientDirection = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            }
            case 1: {
                // Example: classId 1 loads coral once and uses it for primary, secondary and both
                // spirit colors, so any gradient between them is flat coral. Only the error color
                // differs.
                int color = ContextCompat.getColor(context, R.color.oknyx_primary_searchday_coral_color);
                primaryColor = color;
                secondaryColor = color;
                errorColor = ContextCompat.getColor(context, R.color.oknyx_error_searchday_color);
                spiritPrimaryColor = color;
                spiritSecondaryColor = color;

                gradientDirection = GradientDrawable.Orientation.BL_TR;
                break;
            }
        }
        // Java requires every final field to be set on each branch before the constructor ends,
        // and both branches above do so.
        this.classId = classId;
    }

    @Override
    public final int getPrimaryColor() {
        // Both branches return the same field, so classId 0 and 1 give identical results here; the
        // other getters follow the same pattern.
        switch (classId) {
            case 0:
                return primaryColor;
            default:
                return primaryColor;
        }
    }

    @Override
    public final int getSecondaryColor() {
        switch (classId) {
            case 0:
                return secondaryColor;
            default:
                return secondaryColor;
        }
    }

    @Override
    public final int getErrorColor() {
        switch (classId) {
            case 0:
                return errorColor;
            default:
                return errorColor;
        }
    }

    @Override
    public final int getSpiritPrimaryColor() {
        switch (classId) {
            case 0:
                return spiritPrimaryColor;
            default:
                return spiritPrimaryColor;
        }
    }

    @Override
    public final int getSpiritSecondaryColor() {
        switch (classId) {
            case 0:
                return spiritSecondaryColor;
            default:
                return spiritSecondaryColor;
        }
    }

    @Override
    public final GradientDrawable.Orientation getGradientDirection() {
        switch (classId) {
            case 0:
                return gradientDirection;
            default:
                return gradientDirection;
        }
    }
}
