/*
 * Picks the error reporter for a slide-panel content context. The three ecommerce-related contexts
 * prefer the optional, lazily obtained ecommerce reporter and fall back to the shared slide-panel
 * reporter. The other listed contexts always get the slide-panel reporter. The Initiator overload
 * unwraps the initiator's context and sends a null initiator to the slide-panel reporter.
 */
package com.yandex.browser.lib.slidepanel.logging;

import com.yandex.browser.lib.slidepanel.state.ContentContext;
import com.yandex.browser.lib.slidepanel.state.Initiator;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ErrorReporterResolver {
    /**
     * The wrapped value may be null, and then ecommerce contexts fall back to slidePanelReporter.
     */
    public final Optional<Lazy<EcomErrorReporter>> ecomReporter;
    public final SlidePanelErrorReporter slidePanelReporter;

    public ErrorReporterResolver(Optional<Lazy<EcomErrorReporter>> ecomReporter, SlidePanelErrorReporter slidePanelReporter) {
        this.ecomReporter = ecomReporter;
        this.slidePanelReporter = slidePanelReporter;
    }

    public final ErrorReporter resolve(ContentContext contentContext) {
        Lazy<EcomErrorReporter> lazy;
        ErrorReporter errorReporter;
        ErrorReporter errorReporter2 = this.slidePanelReporter;
        // For example, Reviews with an ecommerce reporter bound returns that reporter, and Reviews
        // with a null value returns slidePanelReporter.
        if (contentContext.equals(ContentContext.CommonEcom.INSTANCE) || contentContext.equals(ContentContext.Reviews.INSTANCE) || contentContext.equals(ContentContext.SplitDetails.INSTANCE)) {
            lazy = this.ecomReporter.value;
            if (lazy != null) {
                // get() runs only for these three contexts, so other contexts never touch the
                // ecommerce reporter.
                errorReporter = lazy.get();
            } else {
                errorReporter = null;
            }
            if (errorReporter != null) {
                return errorReporter;
            }
            return errorReporter2;
        } else if (contentContext.equals(ContentContext.Empty.INSTANCE) || contentContext.equals(ContentContext.Protect.INSTANCE) || contentContext.equals(ContentContext.FeedProductDetails.INSTANCE) || contentContext.equals(ContentContext.FeedRythmCardProducts.INSTANCE) || contentContext.equals(ContentContext.ProSubscriptionPromoCheckout.INSTANCE) || contentContext.equals(ContentContext.Plus.INSTANCE) || contentContext.equals(ContentContext.SlidePanel.INSTANCE)) {
            return errorReporter2;
        } else {
            // Contexts in neither list reach this call, and if it returns, null is the result.
            bl0$$ExternalSyntheticLambda0.m();
            return null;
        }
    }

    public final ErrorReporter resolve(Initiator initiator) {
        if (initiator == null) {
            return this.slidePanelReporter;
        }
        return resolve(initiator.getContext());
    }
}
