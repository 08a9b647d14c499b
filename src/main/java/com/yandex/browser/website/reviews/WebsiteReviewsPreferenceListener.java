package com.yandex.browser.website.reviews;

/**
 * Kind 13 of the merged ExoDivPlayer lambda: when the unread-notifications preference changes, the
 * controller's listeners run again, since shouldShowReviewsIcon reads that preference.
 */
public final class WebsiteReviewsPreferenceListener implements Runnable {
    private final WebsiteReviewsController controller;

    public WebsiteReviewsPreferenceListener(WebsiteReviewsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        for (Object listener : controller.listeners) {
            ((Runnable) listener).run();
        }
    }
}
