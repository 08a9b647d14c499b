/*
 * Turns a pair of arguments into a result chosen by classId. For 0 and 1 it only casts the
 * arguments and returns Unit.INSTANCE. For the other kinds it treats the pair as a LayoutInflater
 * and a parent ViewGroup, inflates a contact-list, cart or cashback layout without attaching it,
 * checks that the required child views exist and wraps the root in a view-binding object. The
 * class holds no state besides classId, so one instance can be invoked any number of times. When a
 * required child is absent, the case hands a message naming that id to m$1 and returns null.
 */
package com.yandex.music.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.pay.base.databinding.YpayItemCartItemBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackHeaderBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackInfoBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackLoyaltyConditionsBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenContactBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.pay.base.presentation.views.contact.ContactListItemView;
import com.yandex.pay.core.widgets.view.YandexPlusPointsView;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;


import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import yads.mx$$ExternalSyntheticLambda0;

// Bundles several two-argument lambdas; classId selects which one invoke runs.
public final class DefaultMusicBarSwitchLambda0 implements Function2 {
    /**
     * Fixed at construction and read on every invoke call to pick the branch; it is final, so an
     * instance always runs the same branch.
     */
    public final int classId;

    /**
     * Any int is accepted; values with no matching case label reach the default branch, which
     * builds the cashback header.
     */
    public DefaultMusicBarSwitchLambda0(int i) {
        this.classId = i;
    }

    /**
     * Argument types depend on classId: kinds 0 and 1 expect (UUID, Uri) and (Integer, String),
     * and the rest expect (LayoutInflater, ViewGroup). A wrong type fails at the cast with
     * ClassCastException, which the catch passes on unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.classId) {
                case 0:
                    // These are casts only and neither value is used, so the branch's whole effect
                    // is the type check and returning Unit.
                    UUID uuid = (UUID) obj;
                    Uri uri = (Uri) obj2;
                    return Unit.INSTANCE;
                case 1:
                    ((Integer) obj).intValue();
                    String str = (String) obj2;
                    return Unit.INSTANCE;
                // Kinds 2-19 cut: no file creates them, and they carried references to classes in no file.
                case 20:
                    LayoutInflater inflater = (LayoutInflater) obj;
                    ViewGroup parent = (ViewGroup) obj2;
                    // attachToRoot is false, so parent only supplies layout parameters and the
                    // returned view is the layout's own root, not yet added to the parent.
                    View addRoot = inflater.inflate(R.layout.ypay_item_contact_list_screen_add, parent, false);
                    // The missing id is advanced just before each lookup, so a failed check names
                    // the first absent view. For example, if the accessory image is found but the
                    // add icon is not, the message names ypay_add_icon.
                    int addMissingId = R.id.ypay_accessory_image;
                    // The found image view is not kept; only its presence is required, and the
                    // binding is built from the root alone.
                    if ((ImageView) Icons.findChildViewById(R.id.ypay_accessory_image, addRoot) != null) {
                        addMissingId = R.id.ypay_add_icon;
                        if ((ImageView) Icons.findChildViewById(R.id.ypay_add_icon, addRoot) != null) {
                            addMissingId = R.id.ypay_add_label;
                            if ((TextView) Icons.findChildViewById(R.id.ypay_add_label, addRoot) != null) {
                                return new YpayItemContactListScreenAddBinding((ConstraintLayout) addRoot);
                            }
                        }
                    }
                    // Reached when any lookup in the chain returns null; the message carries the
                    // resource name of the id the chain stopped at, and null is returned after
                    // m$1.
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(addRoot.getResources().getResourceName(addMissingId)));
                    return null;
                case 21:
                    LayoutInflater inflater2 = (LayoutInflater) obj;
                    ViewGroup parent2 = (ViewGroup) obj2;
                    View loaderRoot = inflater2.inflate(R.layout.ypay_item_contact_list_screen_loader, parent2, false);
                    int loaderMissingId = R.id.textFlow;
                    // Six lookups run in fixed order: text flow, radio, name, email, phone,
                    // shimmer. The four middle views are kept and passed to the binding, while the
                    // flow and shimmer are only checked for presence.
                    if ((Flow) Icons.findChildViewById(R.id.textFlow, loaderRoot) != null) {
                        loaderMissingId = R.id.ypay_contact_item_radio;
                        View loaderRadio = Icons.findChildViewById(R.id.ypay_contact_item_radio, loaderRoot);
                        if (loaderRadio != null) {
                            loaderMissingId = R.id.ypay_contact_name;
                            View loaderName = Icons.findChildViewById(R.id.ypay_contact_name, loaderRoot);
                            if (loaderName != null) {
                                loaderMissingId = R.id.ypay_email;
                                View loaderEmail = Icons.findChildViewById(R.id.ypay_email, loaderRoot);
                                if (loaderEmail != null) {
                                    loaderMissingId = R.id.ypay_phone;
                                    View loaderPhone = Icons.findChildViewById(R.id.ypay_phone, loaderRoot);
                                    if (loaderPhone != null) {
                                        loaderMissingId = R.id.ypay_shimmer;
                                        if ((ShimmerFrameLayout) Icons.findChildViewById(R.id.ypay_shimmer, loaderRoot) != null) {
                                            // The root is cast to FrameLayout, so a layout whose
                                            // root has another type fails here with
                                            // ClassCastException; the trailing 6 is passed as
                                            // given.
                                            return new LibraryBannerBinding((FrameLayout) loaderRoot, loaderRadio, loaderName, loaderEmail, loaderPhone, 6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(loaderRoot.getResources().getResourceName(loaderMissingId)));
                    return null;
                case 22:
                    LayoutInflater inflater3 = (LayoutInflater) obj;
                    ViewGroup parent3 = (ViewGroup) obj2;
                    View contactRoot = inflater3.inflate(R.layout.ypay_item_contact_list_screen_contact, parent3, false);
                    YpayItemContactListScreenContactBinding contactBinding;
                    // This layout has no required children; the only check is on the root itself,
                    // which is then cast to ContactListItemView.
                    if (contactRoot != null) {
                        contactBinding = new YpayItemContactListScreenContactBinding((ContactListItemView) contactRoot);
                    } else {
                        // A null root sends the text rootView to m$1 and yields null instead of a
                        // binding.
                        mx$$ExternalSyntheticLambda0.m$1("rootView");
                        contactBinding = null;
                    }
                    return contactBinding;
                case 23:
                    LayoutInflater inflater4 = (LayoutInflater) obj;
                    ViewGroup parent4 = (ViewGroup) obj2;
                    View addLoaderRoot = inflater4.inflate(R.layout.ypay_item_contact_list_screen_add_loader, parent4, false);
                    // Same advancing-id pattern as the add item, with a shimmer as a fourth check;
                    // the image, icon and label views are kept for the binding.
                    int addLoaderMissingId = R.id.ypay_accessory_image;
                    View addLoaderImage = Icons.findChildViewById(R.id.ypay_accessory_image, addLoaderRoot);
                    if (addLoaderImage != null) {
                        addLoaderMissingId = R.id.ypay_add_icon;
                        View addLoaderIcon = Icons.findChildViewById(R.id.ypay_add_icon, addLoaderRoot);
                        if (addLoaderIcon != null) {
                            addLoaderMissingId = R.id.ypay_add_label;
                            View addLoaderLabel = Icons.findChildViewById(R.id.ypay_add_label, addLoaderRoot);
                            if (addLoaderLabel != null) {
                                addLoaderMissingId = R.id.ypay_shimmer;
                                if ((ShimmerFrameLayout) Icons.findChildViewById(R.id.ypay_shimmer, addLoaderRoot) != null) {
                                    return new LibraryBookBinding((FrameLayout) addLoaderRoot, addLoaderImage, addLoaderIcon, addLoaderLabel, 3);
                                }
                            }
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(addLoaderRoot.getResources().getResourceName(addLoaderMissingId)));
                    return null;
                case 24:
                    LayoutInflater inflater5 = (LayoutInflater) obj;
                    ViewGroup parent5 = (ViewGroup) obj2;
                    View headerRoot = inflater5.inflate(R.layout.ypay_item_contact_list_screen_header, parent5, false);
                    YpayItemContactListScreenHeaderBinding headerBinding;
                    // There is a single required child, so the missing id is fixed rather than
                    // tracked through a chain.
                    if ((TextView) Icons.findChildViewById(R.id.ypay_total, headerRoot) != null) {
                        FrameLayout headerFrame = (FrameLayout) headerRoot;
                        headerBinding = new YpayItemContactListScreenHeaderBinding(0, headerFrame);
                        // The flag is set after the binding is made and goes on the root frame,
                        // not on the total text view, so screen readers announce the whole header
                        // as a heading.
                        headerFrame.setAccessibilityHeading(true);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(headerRoot.getResources().getResourceName(R.id.ypay_total)));
                        headerBinding = null;
                    }
                    return headerBinding;
                case 25:
                    LayoutInflater inflater6 = (LayoutInflater) obj;
                    ViewGroup parent6 = (ViewGroup) obj2;
                    View shimmerRoot = inflater6.inflate(R.layout.ypay_item_cart_shimmer, parent6, false);
                    // Two checks only; unlike the add item there is no icon lookup, and the root
                    // itself is cast to ShimmerFrameLayout.
                    int shimmerMissingId = R.id.ypay_accessory_image;
                    View shimmerImage = Icons.findChildViewById(R.id.ypay_accessory_image, shimmerRoot);
                    if (shimmerImage != null) {
                        shimmerMissingId = R.id.ypay_add_label;
                        View shimmerLabel = Icons.findChildViewById(R.id.ypay_add_label, shimmerRoot);
                        if (shimmerLabel != null) {
                            return new YpayViewCardInputBinding((ShimmerFrameLayout) shimmerRoot, shimmerImage, shimmerLabel, 10);
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(shimmerRoot.getResources().getResourceName(shimmerMissingId)));
                    return null;
                case 26:
                    LayoutInflater inflater7 = (LayoutInflater) obj;
                    ViewGroup parent7 = (ViewGroup) obj2;
                    // Inflation and any child checks are left to the binding class's own inflate
                    // method, which receives the same two arguments.
                    return YpayItemCartItemBinding.inflate(inflater7, parent7);
                case 27:
                    LayoutInflater inflater8 = (LayoutInflater) obj;
                    ViewGroup parent8 = (ViewGroup) obj2;
                    View conditionsRoot = inflater8.inflate(R.layout.ypay_item_cashback_loyalty_conditions, parent8, false);
                    // The text view is kept, unlike the presence-only checks above, because the
                    // binding takes it as its second argument.
                    TextView conditionsText = (TextView) Icons.findChildViewById(R.id.ypay_text_loyalty_conditions, conditionsRoot);
                    YpayItemCashbackLoyaltyConditionsBinding conditionsBinding;
                    if (conditionsText != null) {
                        conditionsBinding = new YpayItemCashbackLoyaltyConditionsBinding((LinearLayout) conditionsRoot, conditionsText);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(conditionsRoot.getResources().getResourceName(R.id.ypay_text_loyalty_conditions)));
                        conditionsBinding = null;
                    }
                    return conditionsBinding;
                case 28:
                    LayoutInflater inflater9 = (LayoutInflater) obj;
                    ViewGroup parent9 = (ViewGroup) obj2;
                    View cashbackInfoRoot = inflater9.inflate(R.layout.ypay_item_cashback_info, parent9, false);
                    YpayItemCashbackInfoBinding cashbackInfoBinding;
                    if (cashbackInfoRoot != null) {
                        YandexPlusPointsView pointsView = (YandexPlusPointsView) cashbackInfoRoot;
                        // The root serves as both the binding's root and its points view, so both
                        // arguments are the same object.
                        cashbackInfoBinding = new YpayItemCashbackInfoBinding(pointsView, pointsView);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("rootView");
                        cashbackInfoBinding = null;
                    }
                    return cashbackInfoBinding;
                default:
                    // Runs for every classId not matched by a case label above, such as 29 or a
                    // negative value, and builds the cashback header binding.
                    LayoutInflater inflater10 = (LayoutInflater) obj;
                    ViewGroup parent10 = (ViewGroup) obj2;
                    View cashbackHeaderRoot = inflater10.inflate(R.layout.ypay_item_cashback_header, parent10, false);
                    TextView cashbackHeaderText = (TextView) Icons.findChildViewById(R.id.ypay_text_header, cashbackHeaderRoot);
                    YpayItemCashbackHeaderBinding cashbackHeaderBinding;
                    if (cashbackHeaderText != null) {
                        cashbackHeaderBinding = new YpayItemCashbackHeaderBinding((LinearLayout) cashbackHeaderRoot, cashbackHeaderText);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(cashbackHeaderRoot.getResources().getResourceName(R.id.ypay_text_header)));
                        cashbackHeaderBinding = null;
                    }
                    return cashbackHeaderBinding;
            }
        } catch (Throwable undeclared) {
            // Passes the caught throwable on unchanged, without wrapping it. Callers of invoke
            // therefore see the real exceptions, even though Function2.invoke declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable,
        // checked or not, is thrown as is. The RuntimeException return type only lets callers
        // write throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
