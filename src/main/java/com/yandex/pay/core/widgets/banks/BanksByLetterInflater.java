/*
 * Creates the view binding for one of many list-row layouts, chosen by an int fixed at
 * construction. invoke takes a LayoutInflater and the parent ViewGroup and inflates the layout
 * without attaching it. It then checks the required children in a fixed order with
 * ViewBindings.findChildViewById and wraps the root and children in the matching binding class.
 * When a child is missing, the resource name of the first absent id goes into a message for
 * ViewBindingErrors.throwMissingView. Variant 0 yields the letter-group binding and variant 12 the
 * bank-row binding that BanksByLetterContentBinder casts to.
 */
package com.yandex.pay.core.widgets.banks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.widgets.databinding.YpayItemBankShimmerDelegateBinding;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.pay.base.databinding.YpayItemCartItemBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackBottomTextBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackInfoWithPlusBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackTextBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding;
import com.yandex.pay.base.databinding.YpayItemMerchantTitleBinding;
import com.yandex.pay.base.databinding.YpayItemMorePointsHeaderBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultCardBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultCartBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultErrorBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultRepeatPaymentBinding;
import com.yandex.pay.base.databinding.YpayItemPaymentResultSplitBinding;
import com.yandex.pay.base.databinding.YpayItemResultBannerBinding;
import com.yandex.pay.base.databinding.YpayItemUserSettingsListItemBinding;
import com.yandex.pay.base.databinding.YpayItemWizardSettingsListItemBinding;
import com.yandex.pay.base.databinding.YpayViewCardListItemFooterBinding;
import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.pay.core.widgets.databinding.YpayBaseBankPaymentTokenDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayCarouselBankPaymentTokenDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewBankPaymentTokenDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayItemBankDelegateBinding;
import com.yandex.pay.core.widgets.databinding.YpayItemBanksByLetterDelegateBinding;
import com.yandex.pay.core.widgets.view.PlusCardPlusPointsView;
import com.yandex.pay.feature.splitview.SplitResultView;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function2;

import yads.ViewBindingErrors;

/**
 * Inflates the layout chosen by {@code variant} and binds its required child views;
 * returns null after reporting a missing view.
 */
public final class BanksByLetterInflater implements Function2 {
    /**
     * The field is read on every invoke and is final, so one instance always produces the same
     * layout. Values 0 to 28 have their own case; any other int, negatives included, takes the
     * default split-result layout.
     */
    public final int variant;

    /**
     * The value is not range-checked; an out-of-range value is accepted here and only takes effect
     * when invoke runs.
     */
    public BanksByLetterInflater(int i) {
        this.variant = i;
    }

    /**
     * The first argument must be a LayoutInflater and the second a ViewGroup, or the casts fail
     * with ClassCastException. The ViewGroup is passed to inflate with attachToRoot false, so it
     * only supplies layout parameters and the caller must attach the returned root itself.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Each case returns directly, so no case falls through into the next.
        switch (this.variant) {
            case 0:
                // The inflated root is cast to LinearLayout when the binding is built, so this
                // layout's root element must be one.
                View inflate = layoutInflater.inflate(R.layout.ypay_item_banks_by_letter_delegate, viewGroup, false);
                // i starts at the first id to look up and is moved to the next id just before each
                // further lookup, so when a check fails it holds the first missing child's id.
                // Example: the list is present and the letter text is missing, so i is
                // ypayTextBankLetter on the error path.
                int i = R.id.ypayRecyclerBankList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.ypayRecyclerBankList);
                // A null here means no view with that id exists below the root, so the nested ifs
                // stop at the first absent child.
                if (recyclerView != null) {
                    i = R.id.ypayTextBankLetter;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ypayTextBankLetter);
                    if (textView != null) {
                        return new YpayItemBanksByLetterDelegateBinding((LinearLayout) inflate, recyclerView, textView);
                    }
                }
                // getResourceName returns the full package:type/entry form, so the message names
                // the id as, for example, <package>:id/ypayTextBankLetter.
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                // This line is reached only if throwMissingView returns normally; the caller then
                // gets null instead of a binding.
                return null;
            case 1:
                View inflate2 = layoutInflater.inflate(R.layout.ypay_item_cashback_text, viewGroup, false);
                // Only one child is required, so i never changes before the error path.
                int i2 = R.id.yPayTextHeader;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.yPayTextHeader);
                if (textView2 != null) {
                    return new YpayItemCashbackTextBinding((LinearLayout) inflate2, textView2);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                return null;
            case 2:
                View inflate3 = layoutInflater.inflate(R.layout.ypay_item_cashback_info_with_plus, viewGroup, false);
                // There are no child ids to check in this case. Only a null inflation result is
                // reported, and it uses the literal name rootView instead of a resource name.
                if (inflate3 == null) {
                    ViewBindingErrors.throwMissingView("rootView");
                    return null;
                }
                // The root itself must be a PlusCardPlusPointsView, and it is passed twice: once
                // as the root and once as the content view.
                PlusCardPlusPointsView plusCardPlusPointsView = (PlusCardPlusPointsView) inflate3;
                return new YpayItemCashbackInfoWithPlusBinding(plusCardPlusPointsView, plusCardPlusPointsView);
            case 3:
                View inflate4 = layoutInflater.inflate(R.layout.ypay_item_cashback_bottom_text, viewGroup, false);
                int i3 = R.id.yPayTextHeader;
                // The header is checked but not kept: the binding gets only the root and the int
                // 0. Removing the header from the layout still leads to the missing-view path.
                if (((TextView) ViewBindings.findChildViewById(inflate4, R.id.yPayTextHeader)) != null) {
                    return new YpayItemCashbackBottomTextBinding((LinearLayout) inflate4, 0);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i3)));
                return null;
            case 4:
                View inflate5 = layoutInflater.inflate(R.layout.ypay_item_more_points_header, viewGroup, false);
                // This follows the same one-child pattern as variant 1, for a different layout and
                // header id.
                int i4 = R.id.yPayMorePointsHeader;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.yPayMorePointsHeader);
                if (textView3 != null) {
                    return new YpayItemMorePointsHeaderBinding((LinearLayout) inflate5, textView3);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i4)));
                return null;
            case 5:
                View inflate6 = layoutInflater.inflate(R.layout.ypay_item_payment_default_phone_not_verified, viewGroup, false);
                // The cast happens before any child check, so a root that is not a
                // ConstraintLayout fails with ClassCastException rather than the missing-view
                // message.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate6;
                int i5 = R.id.ypayPhoneNotVerifiedTextSubtitle;
                // Three children are checked in subtitle, title, image order, and none is stored;
                // the binding receives only the root and the int 1.
                if (((TextView) ViewBindings.findChildViewById(inflate6, R.id.ypayPhoneNotVerifiedTextSubtitle)) != null) {
                    i5 = R.id.ypayPhoneNotVerifiedTextTitle;
                    if (((TextView) ViewBindings.findChildViewById(inflate6, R.id.ypayPhoneNotVerifiedTextTitle)) != null) {
                        i5 = R.id.ypayUnavailableSplitImage;
                        if (((ImageView) ViewBindings.findChildViewById(inflate6, R.id.ypayUnavailableSplitImage)) != null) {
                            // YpayViewCardListItemFooterBinding is reused with a different int per
                            // layout: 1 here and 2 in variant 7.
                            return new YpayViewCardListItemFooterBinding(constraintLayout, 1);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i5)));
                return null;
            case 6:
                // The root must be a ShimmerFrameLayout. The three placeholder views are not cast
                // because they are stored as plain View, so any View subclass fits.
                View inflate7 = layoutInflater.inflate(R.layout.ypay_item_payment_extra_loading_shimmer, viewGroup, false);
                int i6 = R.id.ypay_shimmer_add_card;
                View findChildViewById = ViewBindings.findChildViewById(inflate7, R.id.ypay_shimmer_add_card);
                if (findChildViewById != null) {
                    i6 = R.id.ypay_shimmer_cards;
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate7, R.id.ypay_shimmer_cards);
                    if (findChildViewById2 != null) {
                        i6 = R.id.ypay_shimmer_plus_card_view;
                        View findChildViewById3 = ViewBindings.findChildViewById(inflate7, R.id.ypay_shimmer_plus_card_view);
                        if (findChildViewById3 != null) {
                            // The LibraryBookBinding gets the root, the three placeholders in
                            // lookup order, and the int 4.
                            return new LibraryBookBinding((ShimmerFrameLayout) inflate7, findChildViewById, findChildViewById2, findChildViewById3, 4);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i6)));
                return null;
            case 7:
                View inflate8 = layoutInflater.inflate(R.layout.ypay_item_payment_default_unavailable_split, viewGroup, false);
                int i7 = R.id.ypay_unavailable_split_image_watermelon;
                // Here the image is looked up before the root cast, unlike variant 5, so a missing
                // image is reported even when the root type is wrong.
                if (((ImageView) ViewBindings.findChildViewById(inflate8, R.id.ypay_unavailable_split_image_watermelon)) != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate8;
                    i7 = R.id.ypay_unavailable_split_text_subtitle;
                    if (((TextView) ViewBindings.findChildViewById(inflate8, R.id.ypay_unavailable_split_text_subtitle)) != null) {
                        i7 = R.id.ypay_unavailable_split_text_title;
                        if (((TextView) ViewBindings.findChildViewById(inflate8, R.id.ypay_unavailable_split_text_title)) != null) {
                            // This uses the same binding class as variant 5 but with the int 2;
                            // all three children are only checked, not stored.
                            return new YpayViewCardListItemFooterBinding(constraintLayout2, 2);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(i7)));
                return null;
            case 8:
                // Inflation and child lookup are left to
                // YpayItemUserSettingsListItemBinding.inflate.
                return YpayItemUserSettingsListItemBinding.inflate(layoutInflater, viewGroup);
            case 9:
                // Same as variant 8: both values produce the same binding type from the same call.
                return YpayItemUserSettingsListItemBinding.inflate(layoutInflater, viewGroup);
            case 10:
                View inflate9 = layoutInflater.inflate(R.layout.ypay_item_wizard_settings_list_item, viewGroup, false);
                int i8 = R.id.ypayButtonCopyWizardSettings;
                // Four children are required. The copy-button image and the spacer are checked but
                // not stored, while subtitle and title are kept.
                if (((ImageView) ViewBindings.findChildViewById(inflate9, R.id.ypayButtonCopyWizardSettings)) != null) {
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate9;
                    i8 = R.id.ypaySpacerWizardSettings;
                    if (((Space) ViewBindings.findChildViewById(inflate9, R.id.ypaySpacerWizardSettings)) != null) {
                        i8 = R.id.ypayTextSubtitleWizardSettings;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate9, R.id.ypayTextSubtitleWizardSettings);
                        if (textView4 != null) {
                            i8 = R.id.ypayTextTitleWizardSettings;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate9, R.id.ypayTextTitleWizardSettings);
                            if (textView5 != null) {
                                // The ConstraintLayout root is passed twice, as the root and as a
                                // second view argument, followed by subtitle and then title.
                                return new YpayItemWizardSettingsListItemBinding(constraintLayout3, constraintLayout3, textView4, textView5);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(i8)));
                return null;
            case 11:
                View inflate10 = layoutInflater.inflate(R.layout.ypay_item_bank_shimmer_delegate, viewGroup, false);
                // The four divider ids are checked from 1 to 4, and the message names the
                // lowest-numbered one that is absent. For example, if dividers 1 and 2 exist and 3
                // does not, divider 3 is reported.
                int i9 = R.id.ypayBankShimmerDivider1;
                View findChildViewById4 = ViewBindings.findChildViewById(inflate10, R.id.ypayBankShimmerDivider1);
                if (findChildViewById4 != null) {
                    i9 = R.id.ypayBankShimmerDivider2;
                    View findChildViewById5 = ViewBindings.findChildViewById(inflate10, R.id.ypayBankShimmerDivider2);
                    if (findChildViewById5 != null) {
                        i9 = R.id.ypayBankShimmerDivider3;
                        View findChildViewById6 = ViewBindings.findChildViewById(inflate10, R.id.ypayBankShimmerDivider3);
                        if (findChildViewById6 != null) {
                            i9 = R.id.ypayBankShimmerDivider4;
                            View findChildViewById7 = ViewBindings.findChildViewById(inflate10, R.id.ypayBankShimmerDivider4);
                            if (findChildViewById7 != null) {
                                // The root must be a LinearLayout.
                                return new YpayItemBankShimmerDelegateBinding((LinearLayout) inflate10, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7);
                            }
                        }
                    }
                }
                // Only one divider name can reach this message, because the first failed lookup
                // ends the chain.
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(i9)));
                return null;
            case 12:
                // This bank-row layout is used by the nested adapter in
                // BanksByLetterContentBinder, which reads the logo, subtitle, title and root
                // container from this binding.
                View inflate11 = layoutInflater.inflate(R.layout.ypay_item_bank_delegate, viewGroup, false);
                int i10 = R.id.ypayItemBankArrow;
                // The arrow image must exist but is not stored; the root is cast only after the
                // arrow is found.
                if (((ImageView) ViewBindings.findChildViewById(inflate11, R.id.ypayItemBankArrow)) != null) {
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate11;
                    i10 = R.id.ypayItemBankLogo;
                    // The logo is the first child actually stored; BanksByLetterContentBinder
                    // later loads a logo or the fallback drawable into it.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate11, R.id.ypayItemBankLogo);
                    if (imageView != null) {
                        i10 = R.id.ypayItemBankSubtitle;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate11, R.id.ypayItemBankSubtitle);
                        if (textView6 != null) {
                            i10 = R.id.ypayItemBankTitle;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate11, R.id.ypayItemBankTitle);
                            if (textView7 != null) {
                                // The root is passed twice, followed by logo, subtitle and title
                                // in lookup order.
                                return new YpayItemBankDelegateBinding(constraintLayout4, constraintLayout4, imageView, textView6, textView7);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate11.getResources().getResourceName(i10)));
                return null;
            case 13:
                View inflate12 = layoutInflater.inflate(R.layout.ypay_base_card_delegate, viewGroup, false);
                // Five children are required, checked in the order info, logo, network-last4,
                // badge, radio.
                int i11 = R.id.ypayCardInfo;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate12, R.id.ypayCardInfo);
                if (textView8 != null) {
                    i11 = R.id.ypayCardLogo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate12, R.id.ypayCardLogo);
                    if (imageView2 != null) {
                        i11 = R.id.ypayCardNetworkLast4;
                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate12, R.id.ypayCardNetworkLast4);
                        if (textView9 != null) {
                            i11 = R.id.ypayCashbackBadge;
                            CashbackBadgeView cashbackBadgeView = (CashbackBadgeView) ViewBindings.findChildViewById(inflate12, R.id.ypayCashbackBadge);
                            if (cashbackBadgeView != null) {
                                i11 = R.id.ypayRadioAccessoryState;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate12, R.id.ypayRadioAccessoryState);
                                if (imageView3 != null) {
                                    // The constructor takes the arguments grouped by type, not in
                                    // lookup order: logo and radio images, info and last4 texts,
                                    // the root, then the badge. Swapping two views of the same
                                    // type here would still compile but bind the wrong views.
                                    return new YpayBaseCardDelegateBinding(imageView2, imageView3, textView8, textView9, (ConstraintLayout) inflate12, cashbackBadgeView);
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate12.getResources().getResourceName(i11)));
                return null;
            case 14:
                View inflate13 = layoutInflater.inflate(R.layout.ypay_base_bank_payment_token_delegate, viewGroup, false);
                // Lookups run badge, logo, radio, subtitle, title, and the first absent one is the
                // id reported.
                int i12 = R.id.ypaySbpTokenBadgeCashback;
                CashbackBadgeView cashbackBadgeView2 = (CashbackBadgeView) ViewBindings.findChildViewById(inflate13, R.id.ypaySbpTokenBadgeCashback);
                if (cashbackBadgeView2 != null) {
                    i12 = R.id.ypaySbpTokenLogo;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate13, R.id.ypaySbpTokenLogo);
                    if (imageView4 != null) {
                        i12 = R.id.ypaySbpTokenRadioAccessory;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate13, R.id.ypaySbpTokenRadioAccessory);
                        if (imageView5 != null) {
                            i12 = R.id.ypaySbpTokenSubtitle;
                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate13, R.id.ypaySbpTokenSubtitle);
                            if (textView10 != null) {
                                i12 = R.id.ypaySbpTokenTitle;
                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate13, R.id.ypaySbpTokenTitle);
                                if (textView11 != null) {
                                    // As in variant 13, the arguments are grouped by type: two
                                    // images, two texts, the root, then the badge.
                                    return new YpayBaseBankPaymentTokenDelegateBinding(imageView4, imageView5, textView10, textView11, (ConstraintLayout) inflate13, cashbackBadgeView2);
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate13.getResources().getResourceName(i12)));
                return null;
            case 15:
                View inflate14 = layoutInflater.inflate(R.layout.ypay_carousel_card_delegate, viewGroup, false);
                // The root is cast before the first lookup, so it must be a ConstraintLayout even
                // to reach the missing-view report.
                ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate14;
                int i13 = R.id.ypayCardSmallData;
                // ypayCardSmallData is kept as a plain View, so its concrete type in the layout is
                // not constrained.
                View findChildViewById8 = ViewBindings.findChildViewById(inflate14, R.id.ypayCardSmallData);
                if (findChildViewById8 != null) {
                    i13 = R.id.ypayCarouselCardCashback;
                    CashbackBadgeView cashbackBadgeView3 = (CashbackBadgeView) ViewBindings.findChildViewById(inflate14, R.id.ypayCarouselCardCashback);
                    if (cashbackBadgeView3 != null) {
                        i13 = R.id.ypayCarouselCardLogo;
                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate14, R.id.ypayCarouselCardLogo);
                        if (imageView6 != null) {
                            i13 = R.id.ypayCarouselCardName;
                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate14, R.id.ypayCarouselCardName);
                            if (textView12 != null) {
                                i13 = R.id.ypayCarouselCardNetworkWithLast4;
                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate14, R.id.ypayCarouselCardNetworkWithLast4);
                                if (textView13 != null) {
                                    // The root and all five children are kept, in lookup order
                                    // after the root.
                                    return new YpayCarouselCardDelegateBinding(constraintLayout5, findChildViewById8, cashbackBadgeView3, imageView6, textView12, textView13);
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate14.getResources().getResourceName(i13)));
                return null;
            case 16:
                View inflate15 = layoutInflater.inflate(R.layout.ypay_carousel_new_card_delegate, viewGroup, false);
                // i14 starts at the logo id. After the logo, badge, data-view and text checks, it
                // names whichever of these four is absent first. The logo id is shared with
                // variant 15, but here the logo is only checked, not stored.
                int i14 = R.id.ypayCarouselCardLogo;
                if (((ImageView) ViewBindings.findChildViewById(inflate15, R.id.ypayCarouselCardLogo)) != null) {
                    i14 = R.id.ypayCarouselNewCardCashback;
                    CashbackBadgeView cashbackBadgeView4 = (CashbackBadgeView) ViewBindings.findChildViewById(inflate15, R.id.ypayCarouselNewCardCashback);
                    if (cashbackBadgeView4 != null) {
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate15;
                        i14 = R.id.ypayPlusNewCardData;
                        View findChildViewById9 = ViewBindings.findChildViewById(inflate15, R.id.ypayPlusNewCardData);
                        if (findChildViewById9 != null) {
                            i14 = R.id.ypayTextview;
                            if (((TextView) ViewBindings.findChildViewById(inflate15, R.id.ypayTextview)) != null) {
                                // Only the root, the badge and the new-card data view reach the
                                // binding; the logo and ypayTextview are presence checks only.
                                return new YpayCarouselNewCardDelegateBinding(constraintLayout6, cashbackBadgeView4, findChildViewById9);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate15.getResources().getResourceName(i14)));
                return null;
            case 17:
                View inflate16 = layoutInflater.inflate(R.layout.ypay_carousel_new_bank_payment_token_delegate, viewGroup, false);
                // This has the same shape as variant 16 for a payment-token layout: the badge and
                // data view are kept, and the logo and title are only checked.
                int i15 = R.id.ypayCarouselNewPaymentTokenCashback;
                CashbackBadgeView cashbackBadgeView5 = (CashbackBadgeView) ViewBindings.findChildViewById(inflate16, R.id.ypayCarouselNewPaymentTokenCashback);
                if (cashbackBadgeView5 != null) {
                    i15 = R.id.ypayCarouselNewPaymentTokenData;
                    View findChildViewById10 = ViewBindings.findChildViewById(inflate16, R.id.ypayCarouselNewPaymentTokenData);
                    if (findChildViewById10 != null) {
                        i15 = R.id.ypayCarouselNewPaymentTokenLogo;
                        if (((ImageView) ViewBindings.findChildViewById(inflate16, R.id.ypayCarouselNewPaymentTokenLogo)) != null) {
                            i15 = R.id.ypayCarouselNewPaymentTokenTitle;
                            if (((TextView) ViewBindings.findChildViewById(inflate16, R.id.ypayCarouselNewPaymentTokenTitle)) != null) {
                                return new YpayCarouselNewBankPaymentTokenDelegateBinding((ConstraintLayout) inflate16, cashbackBadgeView5, findChildViewById10);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate16.getResources().getResourceName(i15)));
                return null;
            case 18:
                View inflate17 = layoutInflater.inflate(R.layout.ypay_carousel_bank_payment_token_delegate, viewGroup, false);
                // Six children are checked; the last one, ypayLinearlayout, is required but not
                // stored.
                int i16 = R.id.ypayCarouselSbp;
                // Both texts and the badge are looked up before the root cast, so the root type is
                // checked only once all three are found.
                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate17, R.id.ypayCarouselSbp);
                if (textView14 != null) {
                    i16 = R.id.ypayCarouselSbpBankName;
                    TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate17, R.id.ypayCarouselSbpBankName);
                    if (textView15 != null) {
                        i16 = R.id.ypayCarouselSbpCashback;
                        CashbackBadgeView cashbackBadgeView6 = (CashbackBadgeView) ViewBindings.findChildViewById(inflate17, R.id.ypayCarouselSbpCashback);
                        if (cashbackBadgeView6 != null) {
                            ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate17;
                            i16 = R.id.ypayCarouselSbpLogo;
                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate17, R.id.ypayCarouselSbpLogo);
                            if (imageView7 != null) {
                                i16 = R.id.ypayCarouselSbpTokenData;
                                // Token data is kept as a plain View, like the data views in
                                // variants 15, 16 and 17.
                                View findChildViewById11 = ViewBindings.findChildViewById(inflate17, R.id.ypayCarouselSbpTokenData);
                                if (findChildViewById11 != null) {
                                    i16 = R.id.ypayLinearlayout;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate17, R.id.ypayLinearlayout)) != null) {
                                        // The ConstraintLayout root appears twice, first and
                                        // fifth: the two texts and the badge sit between the two
                                        // copies, with logo and token data after the second.
                                        return new YpayCarouselBankPaymentTokenDelegateBinding(constraintLayout7, textView14, textView15, cashbackBadgeView6, constraintLayout7, imageView7, findChildViewById11);
                                    }
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate17.getResources().getResourceName(i16)));
                return null;
            case 19:
                // Child lookups are left to YpayItemPaymentResultErrorBinding.bind, which is
                // applied to a view inflated without attaching it to the parent.
                return YpayItemPaymentResultErrorBinding.bind(layoutInflater.inflate(R.layout.ypay_item_payment_result_error, viewGroup, false));
            case 20:
                View inflate18 = layoutInflater.inflate(R.layout.ypay_item_payment_result_error_loading, viewGroup, false);
                // Like variant 2, only a null root is reported, using the literal name rootView.
                if (inflate18 == null) {
                    ViewBindingErrors.throwMissingView("rootView");
                    return null;
                }
                // No child views are needed; the binding wraps only the FrameLayout root.
                return new YpayItemContactListScreenHeaderBinding(1, (FrameLayout) inflate18);
            case 21:
                View inflate19 = layoutInflater.inflate(R.layout.ypay_item_payment_result_repeat_payment, viewGroup, false);
                // Image, subtitle and title are looked up in that order, and all three are kept
                // with the ConstraintLayout root.
                int i17 = R.id.ypayRepeatPaymentImageView;
                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate19, R.id.ypayRepeatPaymentImageView);
                if (imageView8 != null) {
                    i17 = R.id.ypayRepeatPaymentSubtitle;
                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate19, R.id.ypayRepeatPaymentSubtitle);
                    if (textView16 != null) {
                        i17 = R.id.ypayRepeatPaymentTitle;
                        TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate19, R.id.ypayRepeatPaymentTitle);
                        if (textView17 != null) {
                            return new YpayItemPaymentResultRepeatPaymentBinding((ConstraintLayout) inflate19, imageView8, textView16, textView17);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate19.getResources().getResourceName(i17)));
                return null;
            case 22:
                View inflate20 = layoutInflater.inflate(R.layout.ypay_item_result_banner, viewGroup, false);
                // The banner's children are checked in the order actionButton, background, img,
                // subtitle, title, and a missing one is reported by its full resource name.
                int i18 = R.id.actionButton;
                TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate20, R.id.actionButton);
                if (textView18 != null) {
                    i18 = R.id.background;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate20, R.id.background);
                    if (linearLayout != null) {
                        i18 = R.id.img;
                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate20, R.id.img);
                        if (imageView9 != null) {
                            i18 = R.id.subtitle;
                            TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate20, R.id.subtitle);
                            if (textView19 != null) {
                                i18 = R.id.title;
                                TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate20, R.id.title);
                                if (textView20 != null) {
                                    // The root must be a FrameLayout, the background child a
                                    // LinearLayout and the action button a TextView.
                                    return new YpayItemResultBannerBinding((FrameLayout) inflate20, textView18, linearLayout, imageView9, textView19, textView20);
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate20.getResources().getResourceName(i18)));
                return null;
            case 23:
                // Same call as variant 28.
                return YpayItemPaymentResultCardBinding.inflate(layoutInflater, viewGroup);
            case 24:
                View inflate21 = layoutInflater.inflate(R.layout.ypay_item_payment_result_cart, viewGroup, false);
                // Only the nested RecyclerView is required, and the root must be a FrameLayout.
                int i19 = R.id.ypay_payment_result_cart_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate21, R.id.ypay_payment_result_cart_recycler);
                if (recyclerView2 != null) {
                    return new YpayItemPaymentResultCartBinding((FrameLayout) inflate21, recyclerView2);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate21.getResources().getResourceName(i19)));
                return null;
            case 25:
                // Same call as variant 27.
                return YpayItemCartItemBinding.inflate(layoutInflater, viewGroup);
            case 26:
                View inflate22 = layoutInflater.inflate(R.layout.ypay_item_merchant_title, viewGroup, false);
                // The root cast comes before the lookup, so a root that is not a ConstraintLayout
                // fails before the missing-view message can be built.
                ConstraintLayout constraintLayout8 = (ConstraintLayout) inflate22;
                int i20 = R.id.ypay_total;
                TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate22, R.id.ypay_total);
                if (textView21 != null) {
                    return new YpayItemMerchantTitleBinding(constraintLayout8, textView21);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate22.getResources().getResourceName(i20)));
                return null;
            case 27:
                // Same call as variant 25.
                return YpayItemCartItemBinding.inflate(layoutInflater, viewGroup);
            case 28:
                // Same call as variant 23.
                return YpayItemPaymentResultCardBinding.inflate(layoutInflater, viewGroup);
            default:
                // Any variant not listed above, including 29 and higher and all negative values,
                // lands here and inflates the split-result layout.
                View inflate23 = layoutInflater.inflate(R.layout.ypay_item_payment_result_split, viewGroup, false);
                int i21 = R.id.split_result_view;
                // The single child must be a SplitResultView; the binding keeps it together with
                // the FrameLayout root.
                SplitResultView splitResultView = (SplitResultView) ViewBindings.findChildViewById(inflate23, R.id.split_result_view);
                if (splitResultView != null) {
                    return new YpayItemPaymentResultSplitBinding((FrameLayout) inflate23, splitResultView);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate23.getResources().getResourceName(i21)));
                return null;
        }
    }
}
