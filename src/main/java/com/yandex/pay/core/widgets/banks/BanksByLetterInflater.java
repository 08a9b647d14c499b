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
import com.yandex.browser.books.databinding.LibraryBannerBinding;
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
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function2;

import yads.ViewBindingErrors;

/**
 * Inflates the layout chosen by {@code variant} and binds its required child views;
 * returns null after reporting a missing view.
 */
public final class BanksByLetterInflater implements Function2 {
    /**
     * Selects the layout. Values 0 to 28 each have their own case below. Any other value,
     * including a negative one, falls to the default branch and inflates the split result layout.
     */
    public final int variant;

    public BanksByLetterInflater(int i) {
        this.variant = i;
    }

    /**
     * Takes the inflater and then the parent group; other argument types fail the casts with
     * ClassCastException. Every layout is inflated with attachToRoot false, so the parent only
     * supplies layout params and the caller attaches the returned binding's root. A case returns
     * the binding once all its required children are found.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        switch (this.variant) {
            case 0:
                // The root of this layout must be a LinearLayout, because it is cast to one when
                // the binding is built.
                View inflate = layoutInflater.inflate(R.layout.ypay_item_banks_by_letter_delegate, viewGroup, false);
                // The id is reassigned before each lookup so the failure message names the first
                // view not found. For example, if the recycler exists but the letter text does
                // not, the message names ypayTextBankLetter.
                int i = R.id.ypayRecyclerBankList;
                RecyclerView recyclerView = (RecyclerView) Icons.findChildViewById(R.id.ypayRecyclerBankList, inflate);
                if (recyclerView != null) {
                    i = R.id.ypayTextBankLetter;
                    TextView textView = (TextView) Icons.findChildViewById(R.id.ypayTextBankLetter, inflate);
                    if (textView != null) {
                        return new YpayItemBanksByLetterDelegateBinding((LinearLayout) inflate, recyclerView, textView);
                    }
                }
                // Reached when a required child is missing. The null return runs only if the
                // report call returns instead of throwing.
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return null;
            case 1:
                View inflate2 = layoutInflater.inflate(R.layout.ypay_item_cashback_text, viewGroup, false);
                int i2 = R.id.yPayTextHeader;
                TextView textView2 = (TextView) Icons.findChildViewById(R.id.yPayTextHeader, inflate2);
                if (textView2 != null) {
                    return new YpayItemCashbackTextBinding((LinearLayout) inflate2, textView2);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                return null;
            case 2:
                View inflate3 = layoutInflater.inflate(R.layout.ypay_item_cashback_info_with_plus, viewGroup, false);
                // Only the root is checked here. The layout's root must itself be a
                // PlusCardPlusPointsView, and it is passed as both constructor arguments.
                if (inflate3 == null) {
                    ViewBindingErrors.throwMissingView("rootView");
                    return null;
                }
                PlusCardPlusPointsView plusCardPlusPointsView = (PlusCardPlusPointsView) inflate3;
                return new YpayItemCashbackInfoWithPlusBinding(plusCardPlusPointsView, plusCardPlusPointsView);
            case 3:
                View inflate4 = layoutInflater.inflate(R.layout.ypay_item_cashback_bottom_text, viewGroup, false);
                int i3 = R.id.yPayTextHeader;
                // The header is looked up only to prove it exists; the binding keeps just the
                // root. The trailing 0 goes to the constructor as given.
                if (((TextView) Icons.findChildViewById(R.id.yPayTextHeader, inflate4)) != null) {
                    return new YpayItemCashbackBottomTextBinding((LinearLayout) inflate4, 0);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i3)));
                return null;
            case 4:
                View inflate5 = layoutInflater.inflate(R.layout.ypay_item_more_points_header, viewGroup, false);
                int i4 = R.id.yPayMorePointsHeader;
                TextView textView3 = (TextView) Icons.findChildViewById(R.id.yPayMorePointsHeader, inflate5);
                if (textView3 != null) {
                    return new YpayItemMorePointsHeaderBinding((LinearLayout) inflate5, textView3);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i4)));
                return null;
            case 5:
                View inflate6 = layoutInflater.inflate(R.layout.ypay_item_payment_default_phone_not_verified, viewGroup, false);
                // The root is cast before any lookup, so a root of another type fails with
                // ClassCastException rather than a missing-view report.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate6;
                int i5 = R.id.ypayPhoneNotVerifiedTextSubtitle;
                if (((TextView) Icons.findChildViewById(R.id.ypayPhoneNotVerifiedTextSubtitle, inflate6)) != null) {
                    i5 = R.id.ypayPhoneNotVerifiedTextTitle;
                    if (((TextView) Icons.findChildViewById(R.id.ypayPhoneNotVerifiedTextTitle, inflate6)) != null) {
                        i5 = R.id.ypayUnavailableSplitImage;
                        if (((ImageView) Icons.findChildViewById(R.id.ypayUnavailableSplitImage, inflate6)) != null) {
                            // Case 7 builds this same binding type with 2 instead of 1, so keep
                            // each int paired with its layout. The three looked-up views are
                            // checked only and not stored.
                            return new YpayViewCardListItemFooterBinding(constraintLayout, 1);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i5)));
                return null;
            case 6:
                View inflate7 = layoutInflater.inflate(R.layout.ypay_item_payment_extra_loading_shimmer, viewGroup, false);
                int i6 = R.id.ypay_shimmer_add_card;
                // The three shimmer children are fetched as plain View, so any view type satisfies
                // them.
                View findChildViewById = Icons.findChildViewById(R.id.ypay_shimmer_add_card, inflate7);
                if (findChildViewById != null) {
                    i6 = R.id.ypay_shimmer_cards;
                    View findChildViewById2 = Icons.findChildViewById(R.id.ypay_shimmer_cards, inflate7);
                    if (findChildViewById2 != null) {
                        i6 = R.id.ypay_shimmer_plus_card_view;
                        View findChildViewById3 = Icons.findChildViewById(R.id.ypay_shimmer_plus_card_view, inflate7);
                        if (findChildViewById3 != null) {
                            // The root must be a ShimmerFrameLayout. The trailing 4 is passed
                            // through to this binding class as given.
                            return new LibraryBookBinding((ShimmerFrameLayout) inflate7, findChildViewById, findChildViewById2, findChildViewById3, 4);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i6)));
                return null;
            case 7:
                View inflate8 = layoutInflater.inflate(R.layout.ypay_item_payment_default_unavailable_split, viewGroup, false);
                int i7 = R.id.ypay_unavailable_split_image_watermelon;
                // Here the image is checked before the root is cast, so a missing image is
                // reported even when the root has the wrong type.
                if (((ImageView) Icons.findChildViewById(R.id.ypay_unavailable_split_image_watermelon, inflate8)) != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate8;
                    i7 = R.id.ypay_unavailable_split_text_subtitle;
                    if (((TextView) Icons.findChildViewById(R.id.ypay_unavailable_split_text_subtitle, inflate8)) != null) {
                        i7 = R.id.ypay_unavailable_split_text_title;
                        if (((TextView) Icons.findChildViewById(R.id.ypay_unavailable_split_text_title, inflate8)) != null) {
                            return new YpayViewCardListItemFooterBinding(constraintLayout2, 2);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(i7)));
                return null;
            case 8:
                // Variants 8 and 9 return the same binding, and so do 23 and 28, and 25 and 27.
                // Editing one case of a pair leaves the other unchanged.
                return YpayItemUserSettingsListItemBinding.inflate(layoutInflater, viewGroup);
            case 9:
                return YpayItemUserSettingsListItemBinding.inflate(layoutInflater, viewGroup);
            case 10:
                View inflate9 = layoutInflater.inflate(R.layout.ypay_item_wizard_settings_list_item, viewGroup, false);
                int i8 = R.id.ypayButtonCopyWizardSettings;
                // The copy button and the spacer must exist but are not kept. The root is passed
                // as both of the first two constructor arguments.
                if (((ImageView) Icons.findChildViewById(R.id.ypayButtonCopyWizardSettings, inflate9)) != null) {
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate9;
                    i8 = R.id.ypaySpacerWizardSettings;
                    if (((Space) Icons.findChildViewById(R.id.ypaySpacerWizardSettings, inflate9)) != null) {
                        i8 = R.id.ypayTextSubtitleWizardSettings;
                        TextView textView4 = (TextView) Icons.findChildViewById(R.id.ypayTextSubtitleWizardSettings, inflate9);
                        if (textView4 != null) {
                            i8 = R.id.ypayTextTitleWizardSettings;
                            TextView textView5 = (TextView) Icons.findChildViewById(R.id.ypayTextTitleWizardSettings, inflate9);
                            if (textView5 != null) {
                                return new YpayItemWizardSettingsListItemBinding(constraintLayout3, constraintLayout3, textView4, textView5);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(i8)));
                return null;
            case 11:
                View inflate10 = layoutInflater.inflate(R.layout.ypay_item_bank_shimmer_delegate, viewGroup, false);
                // All four dividers are required and checked in numbered order, so only the first
                // missing one is named in the report.
                int i9 = R.id.ypayBankShimmerDivider1;
                View findChildViewById4 = Icons.findChildViewById(R.id.ypayBankShimmerDivider1, inflate10);
                if (findChildViewById4 != null) {
                    i9 = R.id.ypayBankShimmerDivider2;
                    View findChildViewById5 = Icons.findChildViewById(R.id.ypayBankShimmerDivider2, inflate10);
                    if (findChildViewById5 != null) {
                        i9 = R.id.ypayBankShimmerDivider3;
                        View findChildViewById6 = Icons.findChildViewById(R.id.ypayBankShimmerDivider3, inflate10);
                        if (findChildViewById6 != null) {
                            i9 = R.id.ypayBankShimmerDivider4;
                            View findChildViewById7 = Icons.findChildViewById(R.id.ypayBankShimmerDivider4, inflate10);
                            if (findChildViewById7 != null) {
                                // The root must be a LinearLayout. The trailing 9 is passed
                                // through to this binding class as given.
                                return new LibraryBannerBinding((LinearLayout) inflate10, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, 9);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(i9)));
                return null;
            case 12:
                View inflate11 = layoutInflater.inflate(R.layout.ypay_item_bank_delegate, viewGroup, false);
                int i10 = R.id.ypayItemBankArrow;
                // This is the row layout used for each bank in the nested list built by
                // BanksByLetterContentBinder. The arrow is checked only, and the root fills the
                // first two constructor arguments.
                if (((ImageView) Icons.findChildViewById(R.id.ypayItemBankArrow, inflate11)) != null) {
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate11;
                    i10 = R.id.ypayItemBankLogo;
                    ImageView imageView = (ImageView) Icons.findChildViewById(R.id.ypayItemBankLogo, inflate11);
                    if (imageView != null) {
                        i10 = R.id.ypayItemBankSubtitle;
                        TextView textView6 = (TextView) Icons.findChildViewById(R.id.ypayItemBankSubtitle, inflate11);
                        if (textView6 != null) {
                            i10 = R.id.ypayItemBankTitle;
                            TextView textView7 = (TextView) Icons.findChildViewById(R.id.ypayItemBankTitle, inflate11);
                            if (textView7 != null) {
                                return new YpayItemBankDelegateBinding(constraintLayout4, constraintLayout4, imageView, textView6, textView7);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate11.getResources().getResourceName(i10)));
                return null;
            case 13:
                View inflate12 = layoutInflater.inflate(R.layout.ypay_base_card_delegate, viewGroup, false);
                // The lookups run in the order info, logo, last4, badge, radio, which is also the
                // order in which a missing view is reported.
                int i11 = R.id.ypayCardInfo;
                TextView textView8 = (TextView) Icons.findChildViewById(R.id.ypayCardInfo, inflate12);
                if (textView8 != null) {
                    i11 = R.id.ypayCardLogo;
                    ImageView imageView2 = (ImageView) Icons.findChildViewById(R.id.ypayCardLogo, inflate12);
                    if (imageView2 != null) {
                        i11 = R.id.ypayCardNetworkLast4;
                        TextView textView9 = (TextView) Icons.findChildViewById(R.id.ypayCardNetworkLast4, inflate12);
                        if (textView9 != null) {
                            i11 = R.id.ypayCashbackBadge;
                            CashbackBadgeView cashbackBadgeView = (CashbackBadgeView) Icons.findChildViewById(R.id.ypayCashbackBadge, inflate12);
                            if (cashbackBadgeView != null) {
                                i11 = R.id.ypayRadioAccessoryState;
                                ImageView imageView3 = (ImageView) Icons.findChildViewById(R.id.ypayRadioAccessoryState, inflate12);
                                if (imageView3 != null) {
                                    // The constructor order differs from the lookup order: logo,
                                    // radio, info, last4, root, badge. Swapping two arguments of
                                    // the same type still compiles but binds the wrong view.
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
                // The lookups run in the order badge, logo, radio, subtitle, title.
                int i12 = R.id.ypaySbpTokenBadgeCashback;
                CashbackBadgeView cashbackBadgeView2 = (CashbackBadgeView) Icons.findChildViewById(R.id.ypaySbpTokenBadgeCashback, inflate13);
                if (cashbackBadgeView2 != null) {
                    i12 = R.id.ypaySbpTokenLogo;
                    ImageView imageView4 = (ImageView) Icons.findChildViewById(R.id.ypaySbpTokenLogo, inflate13);
                    if (imageView4 != null) {
                        i12 = R.id.ypaySbpTokenRadioAccessory;
                        ImageView imageView5 = (ImageView) Icons.findChildViewById(R.id.ypaySbpTokenRadioAccessory, inflate13);
                        if (imageView5 != null) {
                            i12 = R.id.ypaySbpTokenSubtitle;
                            TextView textView10 = (TextView) Icons.findChildViewById(R.id.ypaySbpTokenSubtitle, inflate13);
                            if (textView10 != null) {
                                i12 = R.id.ypaySbpTokenTitle;
                                TextView textView11 = (TextView) Icons.findChildViewById(R.id.ypaySbpTokenTitle, inflate13);
                                if (textView11 != null) {
                                    // The constructor takes logo, radio, subtitle, title, root,
                                    // badge, which is not the lookup order. Keep same-typed
                                    // arguments in place.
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
                ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate14;
                int i13 = R.id.ypayCardSmallData;
                // The small data block is fetched as a plain View, so any view type is accepted
                // for it.
                View findChildViewById8 = Icons.findChildViewById(R.id.ypayCardSmallData, inflate14);
                if (findChildViewById8 != null) {
                    i13 = R.id.ypayCarouselCardCashback;
                    CashbackBadgeView cashbackBadgeView3 = (CashbackBadgeView) Icons.findChildViewById(R.id.ypayCarouselCardCashback, inflate14);
                    if (cashbackBadgeView3 != null) {
                        i13 = R.id.ypayCarouselCardLogo;
                        ImageView imageView6 = (ImageView) Icons.findChildViewById(R.id.ypayCarouselCardLogo, inflate14);
                        if (imageView6 != null) {
                            i13 = R.id.ypayCarouselCardName;
                            TextView textView12 = (TextView) Icons.findChildViewById(R.id.ypayCarouselCardName, inflate14);
                            if (textView12 != null) {
                                i13 = R.id.ypayCarouselCardNetworkWithLast4;
                                TextView textView13 = (TextView) Icons.findChildViewById(R.id.ypayCarouselCardNetworkWithLast4, inflate14);
                                if (textView13 != null) {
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
                int i14 = R.id.ypayCarouselCardLogo;
                // The logo and the text view are checked only. The binding keeps the root, the
                // cashback badge and the data view.
                if (((ImageView) Icons.findChildViewById(R.id.ypayCarouselCardLogo, inflate15)) != null) {
                    i14 = R.id.ypayCarouselNewCardCashback;
                    CashbackBadgeView cashbackBadgeView4 = (CashbackBadgeView) Icons.findChildViewById(R.id.ypayCarouselNewCardCashback, inflate15);
                    if (cashbackBadgeView4 != null) {
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate15;
                        i14 = R.id.ypayPlusNewCardData;
                        View findChildViewById9 = Icons.findChildViewById(R.id.ypayPlusNewCardData, inflate15);
                        if (findChildViewById9 != null) {
                            i14 = R.id.ypayTextview;
                            if (((TextView) Icons.findChildViewById(R.id.ypayTextview, inflate15)) != null) {
                                return new YpayCarouselNewCardDelegateBinding(constraintLayout6, cashbackBadgeView4, findChildViewById9);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate15.getResources().getResourceName(i14)));
                return null;
            case 17:
                View inflate16 = layoutInflater.inflate(R.layout.ypay_carousel_new_bank_payment_token_delegate, viewGroup, false);
                int i15 = R.id.ypayCarouselNewPaymentTokenCashback;
                CashbackBadgeView cashbackBadgeView5 = (CashbackBadgeView) Icons.findChildViewById(R.id.ypayCarouselNewPaymentTokenCashback, inflate16);
                if (cashbackBadgeView5 != null) {
                    i15 = R.id.ypayCarouselNewPaymentTokenData;
                    View findChildViewById10 = Icons.findChildViewById(R.id.ypayCarouselNewPaymentTokenData, inflate16);
                    if (findChildViewById10 != null) {
                        i15 = R.id.ypayCarouselNewPaymentTokenLogo;
                        // The logo and the title are checked only. The binding keeps the root, the
                        // badge and the data view.
                        if (((ImageView) Icons.findChildViewById(R.id.ypayCarouselNewPaymentTokenLogo, inflate16)) != null) {
                            i15 = R.id.ypayCarouselNewPaymentTokenTitle;
                            if (((TextView) Icons.findChildViewById(R.id.ypayCarouselNewPaymentTokenTitle, inflate16)) != null) {
                                return new YpayCarouselNewBankPaymentTokenDelegateBinding((ConstraintLayout) inflate16, cashbackBadgeView5, findChildViewById10);
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate16.getResources().getResourceName(i15)));
                return null;
            case 18:
                View inflate17 = layoutInflater.inflate(R.layout.ypay_carousel_bank_payment_token_delegate, viewGroup, false);
                int i16 = R.id.ypayCarouselSbp;
                TextView textView14 = (TextView) Icons.findChildViewById(R.id.ypayCarouselSbp, inflate17);
                if (textView14 != null) {
                    i16 = R.id.ypayCarouselSbpBankName;
                    TextView textView15 = (TextView) Icons.findChildViewById(R.id.ypayCarouselSbpBankName, inflate17);
                    if (textView15 != null) {
                        i16 = R.id.ypayCarouselSbpCashback;
                        CashbackBadgeView cashbackBadgeView6 = (CashbackBadgeView) Icons.findChildViewById(R.id.ypayCarouselSbpCashback, inflate17);
                        if (cashbackBadgeView6 != null) {
                            ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate17;
                            i16 = R.id.ypayCarouselSbpLogo;
                            ImageView imageView7 = (ImageView) Icons.findChildViewById(R.id.ypayCarouselSbpLogo, inflate17);
                            if (imageView7 != null) {
                                i16 = R.id.ypayCarouselSbpTokenData;
                                View findChildViewById11 = Icons.findChildViewById(R.id.ypayCarouselSbpTokenData, inflate17);
                                if (findChildViewById11 != null) {
                                    i16 = R.id.ypayLinearlayout;
                                    // The inner LinearLayout is checked only. The root is passed
                                    // as both the first and the fifth constructor argument.
                                    if (((LinearLayout) Icons.findChildViewById(R.id.ypayLinearlayout, inflate17)) != null) {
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
                // This case does no lookups itself; the inflated view goes straight to bind.
                return YpayItemPaymentResultErrorBinding.bind(layoutInflater.inflate(R.layout.ypay_item_payment_result_error, viewGroup, false));
            case 20:
                View inflate18 = layoutInflater.inflate(R.layout.ypay_item_payment_result_error_loading, viewGroup, false);
                // The root must be non-null and a FrameLayout. The leading 1 goes to the
                // constructor as given.
                if (inflate18 == null) {
                    ViewBindingErrors.throwMissingView("rootView");
                    return null;
                }
                return new YpayItemContactListScreenHeaderBinding(1, (FrameLayout) inflate18);
            case 21:
                View inflate19 = layoutInflater.inflate(R.layout.ypay_item_payment_result_repeat_payment, viewGroup, false);
                int i17 = R.id.ypayRepeatPaymentImageView;
                ImageView imageView8 = (ImageView) Icons.findChildViewById(R.id.ypayRepeatPaymentImageView, inflate19);
                if (imageView8 != null) {
                    i17 = R.id.ypayRepeatPaymentSubtitle;
                    TextView textView16 = (TextView) Icons.findChildViewById(R.id.ypayRepeatPaymentSubtitle, inflate19);
                    if (textView16 != null) {
                        i17 = R.id.ypayRepeatPaymentTitle;
                        TextView textView17 = (TextView) Icons.findChildViewById(R.id.ypayRepeatPaymentTitle, inflate19);
                        if (textView17 != null) {
                            return new YpayItemPaymentResultRepeatPaymentBinding((ConstraintLayout) inflate19, imageView8, textView16, textView17);
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate19.getResources().getResourceName(i17)));
                return null;
            case 22:
                View inflate20 = layoutInflater.inflate(R.layout.ypay_item_result_banner, viewGroup, false);
                // The short ids here are looked up only inside this inflated tree, and the first
                // missing one is named in the report.
                int i18 = R.id.actionButton;
                TextView textView18 = (TextView) Icons.findChildViewById(R.id.actionButton, inflate20);
                if (textView18 != null) {
                    i18 = R.id.background;
                    LinearLayout linearLayout = (LinearLayout) Icons.findChildViewById(R.id.background, inflate20);
                    if (linearLayout != null) {
                        i18 = R.id.img;
                        ImageView imageView9 = (ImageView) Icons.findChildViewById(R.id.img, inflate20);
                        if (imageView9 != null) {
                            i18 = R.id.subtitle;
                            TextView textView19 = (TextView) Icons.findChildViewById(R.id.subtitle, inflate20);
                            if (textView19 != null) {
                                i18 = R.id.title;
                                TextView textView20 = (TextView) Icons.findChildViewById(R.id.title, inflate20);
                                if (textView20 != null) {
                                    return new YpayItemResultBannerBinding((FrameLayout) inflate20, textView18, linearLayout, imageView9, textView19, textView20);
                                }
                            }
                        }
                    }
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate20.getResources().getResourceName(i18)));
                return null;
            case 23:
                return YpayItemPaymentResultCardBinding.inflate(layoutInflater, viewGroup);
            case 24:
                View inflate21 = layoutInflater.inflate(R.layout.ypay_item_payment_result_cart, viewGroup, false);
                int i19 = R.id.ypay_payment_result_cart_recycler;
                RecyclerView recyclerView2 = (RecyclerView) Icons.findChildViewById(R.id.ypay_payment_result_cart_recycler, inflate21);
                if (recyclerView2 != null) {
                    return new YpayItemPaymentResultCartBinding((FrameLayout) inflate21, recyclerView2);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate21.getResources().getResourceName(i19)));
                return null;
            case 25:
                return YpayItemCartItemBinding.inflate(layoutInflater, viewGroup);
            case 26:
                View inflate22 = layoutInflater.inflate(R.layout.ypay_item_merchant_title, viewGroup, false);
                ConstraintLayout constraintLayout8 = (ConstraintLayout) inflate22;
                int i20 = R.id.ypay_total;
                TextView textView21 = (TextView) Icons.findChildViewById(R.id.ypay_total, inflate22);
                if (textView21 != null) {
                    return new YpayItemMerchantTitleBinding(constraintLayout8, textView21);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate22.getResources().getResourceName(i20)));
                return null;
            case 27:
                return YpayItemCartItemBinding.inflate(layoutInflater, viewGroup);
            case 28:
                return YpayItemPaymentResultCardBinding.inflate(layoutInflater, viewGroup);
            default:
                // Any variant outside 0 to 28 lands here, so an out-of-range variant still yields
                // a split result binding and not an error.
                View inflate23 = layoutInflater.inflate(R.layout.ypay_item_payment_result_split, viewGroup, false);
                int i21 = R.id.split_result_view;
                SplitResultView splitResultView = (SplitResultView) Icons.findChildViewById(R.id.split_result_view, inflate23);
                if (splitResultView != null) {
                    return new YpayItemPaymentResultSplitBinding((FrameLayout) inflate23, splitResultView);
                }
                ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate23.getResources().getResourceName(i21)));
                return null;
        }
    }
}
