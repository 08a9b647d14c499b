/*
 * Attaches a drawing helper to a prerender WebContents as user data, so the helper can be looked
 * up from the WebContents and torn down through UserData.destroy().
 */
package org.chromium.chrome.browser.prerender;

import org.chromium.base.UserData;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class PrerenderDrawingStrategyUserData implements UserData {
    public WebContentsObserver mDrawingHelper;

    public static PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper getDrawingHelperFromWebContents(
            WebContents prerenderWebContents) {
        if (prerenderWebContents == null) {
            return null;
        }
        PrerenderDrawingStrategyUserData drawingStrategyUserData =
                ((WebContentsImpl) prerenderWebContents).getOrSetUserData(PrerenderDrawingStrategyUserData.class, null);
        if (drawingStrategyUserData == null) {
            return null;
        }
        // mDrawingHelper must hold a DrawOnceStrategyHelper or this cast throws
        // ClassCastException; a null field passes through as null.
        return (PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper) drawingStrategyUserData.mDrawingHelper;
    }

    @Override
    public final void destroy() {
        // Stops the helper's observation, then clears the field, so a second destroy() does
        // nothing.
        if (mDrawingHelper != null) {
            ((PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper) mDrawingHelper).onPrerenderDestroyed();
            mDrawingHelper = null;
        }
    }
}
