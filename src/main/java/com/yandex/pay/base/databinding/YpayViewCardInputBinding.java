/*
 * Serves as one binding type for several layouts: the card input form, a reading-status view, a
 * header, a language selection screen, its list rows, and a linear layout holding a slider. The
 * static bind and inflate methods look up each layout's children by ID. When a child is missing,
 * they report its resource name through ViewBindingErrors and return null instead of throwing.
 * Each factory stamps a classId, and getRoot switches on it to cast rootView to that layout's root
 * type. Only the classId 0 constructor sets the card input fields.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.yandex.pay.base.presentation.views.cardbinding.CardNumberInput;
import com.yandex.pay.base.presentation.views.cardbinding.CvvInput;
import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInput;
import com.yandex.pay.feature.splitview.SplitResultView;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.ViewBindingErrors;

public final class YpayViewCardInputBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for.
    public final int classId;
    /**
     * Typed as View so the root of every constructor fits, whether a ViewGroup, ConstraintLayout,
     * LinearLayout or plain View.
     */
    public final View rootView;
    /**
     * Holds whatever view the chosen constructor puts in this slot, such as the title in a header
     * (classId 3) or the language name in a list row (classId 5).
     */
    public final View ypayNfcIcon;
    /**
     * Typed as Object because the language screen (classId 4) stores a nested header binding here
     * instead of a view, so readers must cast according to classId.
     */
    public final Object ypayCardBindingLayout;
    // Set only for the card input layout (classId 0).
    public CardNumberInput ypayCardNumberInput;
    public ExpirationDateInput ypayCardExpirationDateInput;
    public CvvInput ypayCardCvvInput;

    /**
     * The Object second argument lets inflate store the header's binding and lets bindHeader store
     * a button; the caller chooses the classId.
     */
    public YpayViewCardInputBinding(ViewGroup rootView, Object ypayCardBindingLayout, View ypayNfcIcon, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.ypayCardBindingLayout = ypayCardBindingLayout;
        this.ypayNfcIcon = ypayNfcIcon;
    }

    /**
     * Used for two-child layouts whose root is any View, such as the reading-status view (classId
     * 1) and the language list rows (classId 5).
     */
    public YpayViewCardInputBinding(View rootView, ImageView ypayNfcIcon, View ypayCardBindingLayout, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.ypayNfcIcon = ypayNfcIcon;
        this.ypayCardBindingLayout = ypayCardBindingLayout;
    }

    /**
     * The only path that fills the three card input fields. Its classId is fixed at 0, which
     * matches the ConstraintLayout cast in getRoot.
     */
    public YpayViewCardInputBinding(ConstraintLayout rootView, ConstraintLayout ypayCardBindingLayout, CvvInput cvvInput, ExpirationDateInput expirationDateInput, CardNumberInput cardNumberInput, ImageView ypayNfcIcon) {
        this.classId = 0;
        this.rootView = rootView;
        this.ypayCardBindingLayout = ypayCardBindingLayout;
        this.ypayNfcIcon = ypayNfcIcon;
        this.ypayCardCvvInput = cvvInput;
        this.ypayCardExpirationDateInput = expirationDateInput;
        this.ypayCardNumberInput = cardNumberInput;
    }

    /**
     * Fixes classId at 6, so getRoot casts the root back to LinearLayout. The slider goes into
     * ypayCardBindingLayout and the text view into ypayNfcIcon.
     */
    public YpayViewCardInputBinding(LinearLayout rootView, LinearLayout container, MaterialButton firstButton, MaterialButton secondButton, FrameLayout frame, Slider ypayCardBindingLayout, TextView ypayNfcIcon) {
        this.classId = 6;
        this.rootView = rootView;
        this.ypayCardBindingLayout = ypayCardBindingLayout;
        this.ypayNfcIcon = ypayNfcIcon;
    }

    // The classId 16 constructor (a payment kit CVN input root) is cut: no file creates it.

    public static YpayViewCardInputBinding bind(View view) {
        // i tracks the ID being looked up so the report below names the first one not found, for
        // example reading_progress when reading_finished exists but the progress text does not.
        int i = R.id.reading_finished;
        ImageView readingFinished = (ImageView) ViewBindings.findChildViewById(view, R.id.reading_finished);
        if (readingFinished != null) {
            i = R.id.reading_progress;
            TextView readingProgress = (TextView) ViewBindings.findChildViewById(view, R.id.reading_progress);
            if (readingProgress != null) {
                return new YpayViewCardInputBinding(view, readingFinished, readingProgress, 1);
            }
        }
        // Reached only after a failed lookup. getResourceName turns the int ID into its resource
        // name for the report, and the method then returns null instead of throwing.
        ViewBindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /** Binds R.layout.ypay_view_card_input; null (after the report) when a view is missing. */
    public static YpayViewCardInputBinding bindCardInput(View view) {
        // IDs are checked in this order, and views[k] lines up with ids[k]. The casts below rely
        // on this: index 0 is the layout container and index 4 is the icon.
        int[] ids = {R.id.ypayCardBindingLayout, R.id.ypayCardCvvInput, R.id.ypayCardExpirationDateInput,
                R.id.ypayCardNumberInput, R.id.ypayNfcIcon};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            views[k] = ViewBindings.findChildViewById(view, ids[k]);
            // Stops at the first missing ID, so only that one is reported even when later IDs are
            // absent too.
            if (views[k] == null) {
                ViewBindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[k])));
                return null;
            }
        }
        // The casts assume the root is a ConstraintLayout and each found view has its expected
        // type; a mismatch throws ClassCastException instead of being reported.
        return new YpayViewCardInputBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (CvvInput) views[1],
                (ExpirationDateInput) views[2], (CardNumberInput) views[3], (ImageView) views[4]);
    }

    /**
     * Binds a header whose root must be a LinearLayout. The back button goes into
     * ypayCardBindingLayout and the title into ypayNfcIcon, under classId 3.
     */
    public static YpayViewCardInputBinding bindHeader(View view) {
        int i = R.id.back_button;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            i = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                // The casts to ViewGroup, Object and View select the four-argument constructor
                // that takes an Object as its second argument.
                return new YpayViewCardInputBinding((ViewGroup) (LinearLayout) view, (Object) backButton, (View) title, 3);
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates the language selection screen without attaching it to parent (attachToRoot is
     * false), so the caller must add getRoot to the view hierarchy.
     */
    public static YpayViewCardInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.select_language_fragment, parent, false);
        int i = R.id.header;
        View header = ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            // The header is bound before the list is checked. If bindHeader reports a missing view
            // it returns null, and that null is stored as the nested binding.
            YpayViewCardInputBinding headerBinding = bindHeader(header);
            RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.language_list);
            if (languageList != null) {
                return new YpayViewCardInputBinding((LinearLayout) view, headerBinding, languageList, 4);
            }
            // Reached only when the header exists but the list does not, so i names the list; when
            // the header itself is missing, i still names header.
            i = R.id.language_list;
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates one language list row, unattached, and binds its check image and name text under
     * classId 5.
     */
    public static YpayViewCardInputBinding inflateListItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.select_language_list_item, parent, false);
        int i = R.id.language_active_check;
        ImageView activeCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.language_active_check);
        if (activeCheck != null) {
            i = R.id.language_name;
            AppCompatTextView languageName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.language_name);
            if (languageName != null) {
                // The casts pick the (View, ImageView, View, int) constructor.
                return new YpayViewCardInputBinding((View) (LinearLayout) view, activeCheck, (View) languageName, 5);
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Each case casts rootView to the root type its factory stored. The cast does not change
        // the returned object, but it throws if a constructor got a classId that does not match
        // its root.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (FrameLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.rootView;
            case 10:
                return (ShimmerFrameLayout) this.rootView;
            case 11:
                return (LinearLayout) this.rootView;
            case 12:
                return (LinearLayout) this.rootView;
            case 13:
                return (ConstraintLayout) this.rootView;
            case 14:
                return (SplitResultView) this.rootView;
            // Cases 15 to 20 (payment kit input views, in no file) are cut: no file creates
            // those classIds.
            default:
                // Any classId without its own case is treated as a LinearLayout root, so such an
                // id paired with a different root type throws ClassCastException.
                return (LinearLayout) this.rootView;
        }
    }
}
