package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.pay.base.presentation.views.contact.ContactListItemView;
import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.yazeka.R;

/**
 * One class is reused for six layouts. Fields are typed as View because the same field holds
 * different widgets per layout. For example, ypayFirstSubtitle is a TextView under 0, a
 * TextInputEditText under 1, a TextInputLayout under 3 and a CvnInput under 4. Cast by classId
 * before use.
 */
public final class YpayViewContactItemBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for.
    public final int classId;
    /**
     * This is always one of the root types taken by the constructors, and getRoot casts back
     * to it.
     */
    public final ViewGroup rootView;
    public final View ypayAccessoryImage;
    public final View ypayContactItemRadio;
    public final View ypayContactName;
    public final View ypayEditHandler;
    public final View ypayErrorIndicatorImage;
    public final View ypayFirstSubtitle;
    public final View ypaySecondSubtitle;

    /**
     * The overload is picked by the root type, which fixes classId; a ContactListItemView root
     * gives 0.
     */
    public YpayViewContactItemBinding(ContactListItemView rootView, ImageView ypayAccessoryImage, ImageView ypayContactItemRadio, TextView ypayContactName, View ypayEditHandler, ImageView ypayErrorIndicatorImage, TextView ypayFirstSubtitle, TextView ypaySecondSubtitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.ypayAccessoryImage = ypayAccessoryImage;
        this.ypayContactItemRadio = ypayContactItemRadio;
        this.ypayContactName = ypayContactName;
        this.ypayEditHandler = ypayEditHandler;
        this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
        this.ypayFirstSubtitle = ypayFirstSubtitle;
        this.ypaySecondSubtitle = ypaySecondSubtitle;
    }

    // The roots of layouts 3, 4 and 5 are the payment kit's PersonalInfoView, CardInputViewImpl
    // and ProgressResultView, classes in no file, and no file builds this binding with them: their
    // three constructors and getRoot casts are cut.

    public YpayViewContactItemBinding(ConstraintLayout rootView, TextView ypayContactName, ImageView ypayAccessoryImage, CashbackBadgeView ypayErrorIndicatorImage, FrameLayout ypaySecondSubtitle, ImageView ypayContactItemRadio, TextView ypayFirstSubtitle, ShimmerFrameLayout ypayEditHandler) {
        this.classId = 2;
        this.rootView = rootView;
        this.ypayContactName = ypayContactName;
        this.ypayAccessoryImage = ypayAccessoryImage;
        this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
        this.ypaySecondSubtitle = ypaySecondSubtitle;
        this.ypayContactItemRadio = ypayContactItemRadio;
        this.ypayFirstSubtitle = ypayFirstSubtitle;
        this.ypayEditHandler = ypayEditHandler;
    }

    /**
     * Two TextInputLayouts, two TextInputEditTexts and two ImageViews are passed, so same-type
     * arguments can be swapped without a compile error.
     */
    public YpayViewContactItemBinding(LinearLayout rootView, TextInputLayout ypayErrorIndicatorImage, TextInputLayout ypayContactName, TextInputEditText ypayFirstSubtitle, TextInputEditText ypaySecondSubtitle, ImageView ypayAccessoryImage, Button ypayEditHandler, ImageView ypayContactItemRadio) {
        this.classId = 1;
        this.rootView = rootView;
        this.ypayErrorIndicatorImage = ypayErrorIndicatorImage;
        this.ypayContactName = ypayContactName;
        this.ypayFirstSubtitle = ypayFirstSubtitle;
        this.ypaySecondSubtitle = ypaySecondSubtitle;
        this.ypayAccessoryImage = ypayAccessoryImage;
        this.ypayEditHandler = ypayEditHandler;
        this.ypayContactItemRadio = ypayContactItemRadio;
    }

    /** The layout's root is a merge: its views go into parent, the contact item view itself. */
    public static YpayViewContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.ypay_view_contact_item, parent);
        return new YpayViewContactItemBinding((ContactListItemView) parent,
                (ImageView) ViewCompat.requireViewById(parent, R.id.ypay_accessory_image),
                (ImageView) ViewCompat.requireViewById(parent, R.id.ypay_contact_item_radio),
                (TextView) ViewCompat.requireViewById(parent, R.id.ypay_contact_name),
                ViewCompat.<View>requireViewById(parent, R.id.ypay_edit_handler),
                (ImageView) ViewCompat.requireViewById(parent, R.id.ypay_error_indicator_image),
                (TextView) ViewCompat.requireViewById(parent, R.id.ypay_first_subtitle),
                (TextView) ViewCompat.requireViewById(parent, R.id.ypay_second_subtitle));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // classId is final and set to a literal by the constructor that took the matching root
        // type, so each cast succeeds.
        switch (this.classId) {
            case 0:
                return (ContactListItemView) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            default:
                return this.rootView;
        }
    }
}
