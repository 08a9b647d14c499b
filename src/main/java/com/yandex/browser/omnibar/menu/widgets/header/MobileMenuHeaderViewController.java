/*
 * Drives the menu header's description line, which shows the site review indicator for the active
 * tab. updateDescView resets the text view. Then, only for trigger point 0 and a non-incognito tab
 * with a reviews count, it picks a star, rating or faded rating icon and a colour from the
 * positive/negative review split. Icons are built lazily from the activity, paddings are converted
 * from dp once, and Function0 observers can be added and removed.
 */
package com.yandex.browser.omnibar.menu.widgets.header;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;
import com.yandex.browser.tabs.TabIconHelper;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.website.reviews.WebsiteReviewsController;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;
import kotlin.LazyThreadSafetyMode;

public final class MobileMenuHeaderViewController implements HeaderViewController {
	@NonNull
	public final MenuTabProvider menuTabProvider;
	@NonNull
	public final MenuTriggerPointController menuTriggerPointController;
	@NonNull
	public final Optional<WebsiteReviewsController> websiteReviewsController;
	@NonNull
	public final VisitedReviews visitedReviews;
	@NonNull
	public final ObserverList observers = new ObserverList();
	public MobileMenuHeaderViewController(@NonNull YandexBrowserMainActivity activity,
			@NonNull BrowserMenuTabProvider browserMenuTabProvider,
			@NonNull MenuTriggerPointController menuTriggerPointController,
			@NonNull Optional<WebsiteReviewsController> websiteReviewsController,
			@NonNull VisitedReviews visitedReviews,
			@NonNull TabIconHelper tabIconHelper) {
		this.menuTabProvider = browserMenuTabProvider;
		this.menuTriggerPointController = menuTriggerPointController;
		this.websiteReviewsController = websiteReviewsController;
		this.visitedReviews = visitedReviews;
		// The drawables are created on first getValue with LazyThreadSafetyMode.NONE, which does
		// no locking, so they must be reached from a single thread.
		this.starDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 5));
		// 2 dp gap beside the plain star and 4 dp beside rating icons, each truncated to whole
		// pixels by the int cast.
		this.starPadding = (int) ViewGroupKtApp.convertDpToPixels(activity, 2);
		this.ratingDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 6));
		this.ratingDrawableFaded = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 7));
		this.ratingPadding = (int) ViewGroupKtApp.convertDpToPixels(activity, 4);
		tabIconHelper.observers.add(new PdfViewerFragmentDispatch(this, 2));
	}

	/**
	 * Typed Object but holding Lazy<Drawable> values, cast back where they are read.
	 */
	@NonNull
	public final Object starDrawable;
	@NonNull
	public final Object ratingDrawable;
	@NonNull
	public final Object ratingDrawableFaded;

	public final int starPadding;
	public final int ratingPadding;

	/**
	 * True only when the reviews controller is present and reports a non-null rating; each call
	 * queries the controller again.
	 */
	public final boolean getHasRating() {
		return this.websiteReviewsController.isPresent() && this.websiteReviewsController.get().getRating() != null;
	}

	@Override
	public final void addObserver(@NonNull Object observer) {
		// Observers must be Function0 instances; any other type fails the cast with
		// ClassCastException.
		this.observers.addObserver((Function0) observer);
	}

	@Override
	public final void removeObserver(@NonNull Object observer) {
		this.observers.removeObserver((Function0) observer);
	}

	@Override
	public final void updateDescView(@NonNull TextView textView,
			@NonNull MenuThemeController menuThemeController) {
		// Clears any earlier icon and makes the view visible, so no state from a previous call
		// survives into branches that set nothing.
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
		textView.setVisibility(0);
		// Only trigger point 0 shows review info; any other trigger point just gets the standard
		// title colour.
		if (this.menuTriggerPointController.triggerPoint == 0) {
			BrowserMenuTabController activeTab = this.menuTabProvider.getActiveTabForMenu();
			if (activeTab != null && activeTab.isIncognito()) {
				menuThemeController.updateMenuItemTitleColor(textView);
				return;
			}
			// Without a reviews controller, a reviews icon to show or a reviews count, the line is
			// hidden (8 is View.GONE).
			if (!this.websiteReviewsController.isPresent() || !this.websiteReviewsController.get().shouldShowReviewsIcon() || this.websiteReviewsController.get().getReviewsCount() == null) {
				textView.setVisibility(8);
			} else {
				Lazy<Drawable> starDrawable = (Lazy<Drawable>) this.starDrawable;
				// The default is the star. With a rating, the faded rating icon is used if the
				// page URL is in the visited reviews list, otherwise the normal rating icon.
				if (getHasRating()) {
					String baseUrl;
					BrowserMenuTabController turboCheckTab = this.menuTabProvider.getActiveTabForMenu();
					// The visited lookup key is the turbo app's base URL for turbo app tabs and
					// the tab URL otherwise. Either is null if the tab, web contents or controller
					// is missing.
					if (turboCheckTab != null && turboCheckTab.isTurboApp()) {
						TurboAppTabController turboAppTabController = null;
						WebContents webContents;
						BrowserMenuTabController currentTab = this.menuTabProvider.getActiveTabForMenu();
						if (currentTab != null && (webContents = currentTab.getWebContents()) != null) {
							turboAppTabController = TurboAppTabController.fromWebContents(webContents);
						}
						baseUrl = turboAppTabController == null ? null : turboAppTabController.mBaseUrl;
					} else {
						BrowserMenuTabController currentTab2 = this.menuTabProvider.getActiveTabForMenu();
						baseUrl = currentTab2 == null ? null : currentTab2.getUrl();
					}
					if (CollectionsKt.contains((Iterable) this.visitedReviews.visited, (Object) baseUrl)) {
						starDrawable = (Lazy<Drawable>) this.ratingDrawableFaded;
					} else if (getHasRating()) {
						starDrawable = (Lazy<Drawable>) this.ratingDrawable;
					}
				} else if (getHasRating()) {
					starDrawable = (Lazy<Drawable>) this.ratingDrawable;
				}
				textView.setCompoundDrawablesRelativeWithIntrinsicBounds(starDrawable.getValue(), null, null, null);
				textView.setCompoundDrawablePadding(getHasRating() ? this.ratingPadding : this.starPadding);
				// Status 1 is neutral, 2 red and 3 green. It stays 1 when a rating exists or fewer
				// than 10 reviews are counted, and missing counts become zero.
				int textColorStatus = 1;
				if (this.websiteReviewsController.isPresent() && !getHasRating()) {
					Integer positiveReviewsCount = null;
					InsideData positiveData = this.websiteReviewsController.get().inside.getCurrentData();
					if (positiveData != null) {
						positiveReviewsCount = positiveData.positiveReviewsCount;
					}
					if (positiveReviewsCount == null) {
						positiveReviewsCount = 0;
					}
					Integer negativeReviewsCount = null;
					InsideData negativeData = this.websiteReviewsController.get().inside.getCurrentData();
					if (negativeData != null) {
						negativeReviewsCount = negativeData.negativeReviewsCount;
					}
					if (negativeReviewsCount == null) {
						negativeReviewsCount = 0;
					}
					int totalReviews = positiveReviewsCount + negativeReviewsCount;
					Integer reviewsCount = this.websiteReviewsController.get().getReviewsCount();
					if (reviewsCount == null) {
						reviewsCount = 0;
					}
					// The ratio is positive over positive plus negative. For example, 7 positive
					// and 3 negative give 0.7, green; 5 and 5 give 0.5, neutral; 4 and 6 give 0.4,
					// red.
					if (reviewsCount >= 10) {
						float positiveRatio = ((float) positiveReviewsCount) / ((float) totalReviews);
						if (positiveRatio >= 0.6f) {
							textColorStatus = 3;
						} else if (0.5f <= positiveRatio && positiveRatio < 0.6f) {
							textColorStatus = 1;
						} else {
							textColorStatus = 2;
						}
					}
				}
				// Status 3 sets green text, status 2 red text, and status 1 the normal menu title
				// colour.
				if (textColorStatus != 1) {
					if (textColorStatus != 2) {
						textView.setTextColor(menuThemeController.getTextGreenColor());
					} else {
						textView.setTextColor(menuThemeController.getTextRedColor());
					}
				} else {
					menuThemeController.updateMenuItemTitleColor(textView);
				}
				// The tint goes on the plain star drawable: a green or red filter for those
				// statuses, or the disabled icon filter for neutral.
				Lazy<Drawable> starDrawableLazy = (Lazy<Drawable>) this.starDrawable;
				Drawable starDrawableValue = starDrawableLazy.getValue();
				if (textColorStatus != 1) {
					if (textColorStatus != 2) {
						starDrawableValue.setColorFilter(menuThemeController.getIconGreenColorFilter());
					} else {
						starDrawableValue.setColorFilter(menuThemeController.getIconRedColorFilter());
					}
				} else {
					menuThemeController.updateDisabledIconColorFilter(starDrawableValue);
				}
			}
		} else {
			menuThemeController.updateMenuItemTitleColor(textView);
		}
	}
}
