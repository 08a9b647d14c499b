/*
 * A model-change observer routes each change by the class id of the object it wraps. Id 2 keeps a
 * rating icon in step with the current Inside data: it loads the icon from its URL, or falls back
 * to a default drawable and invalidates the registered drawables. Any other id copies the model's
 * latest nonzero response code into a WebsiteReviewsController and runs that controller's
 * listeners.
 */
package com.yandex.browser.inside;

import android.graphics.drawable.Drawable;

import com.yandex.browser.inside.controller.InsideModelChange;
import com.yandex.browser.inside.controller.InsideController$StateObserver;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.website.reviews.WebsiteReviewsController;
import com.yandex.browser.website.reviews.WebsiteReviewsDrawable$$ExternalSyntheticLambda2;
import com.yandex.images.ImageManagerImpl;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;
import com.yandex.imagesearch.uistates.CropState$loadImage$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import ru.rustore.sdk.appupdate.e0;

/**
 * Holds one wrapped object, and the branch that runs is chosen by that object's class id.
 */
public final /* synthetic */ class InsideFacade$$ExternalSyntheticLambda0 implements InsideController$StateObserver {
    public final /* synthetic */ CameraSurfaceController$$ExternalSyntheticLambda2 f$0;

    public /* synthetic */ InsideFacade$$ExternalSyntheticLambda0(CameraSurfaceController$$ExternalSyntheticLambda2 lambda) {
        this.f$0 = lambda;
    }

    @Override
    public final void onModelChange(InsideModelChange prfHmacJce, ChromiumTab chromiumTab) {
        CameraSurfaceController$$ExternalSyntheticLambda2 lambda = this.f$0;
        Object target = lambda.f$0;
        switch (lambda.$r8$classId) {
            case 2: {
                e0 notificationBarController = (e0) target;
                InsideData currentData = ((InsideFacade) notificationBarController.c).getCurrentData();
                // When there is no current data, or no rating info, both h and e are cleared.
                if ((currentData != null ? currentData.ratingInfo : null) == null) {
                    notificationBarController.h = null;
                    notificationBarController.e = null;
                    break;
                }
                String str = currentData.ratingInfo.getIconUrl();
                // A non-empty URL starts a load only when it differs from h, so a repeated change
                // with the same icon URL starts no second load. h is updated and e cleared before
                // the load begins.
                if (str != null && str.length() != 0) {
                    if (!str.equals((String) notificationBarController.h)) {
                        notificationBarController.h = str;
                        notificationBarController.e = null;
                        ImageManagerImpl impl = ((ProductSpecificBindingsModule$$ExternalSyntheticLambda1) notificationBarController.d).get();
                        impl.load(str)
                                .intoImpl(null, new CropState$loadImage$1(7, notificationBarController, str));
                    }
                    break;
                }
                // When rating info is present but its URL is null or empty, e takes the lazily
                // created drawable from f, and every drawable listed in g is invalidated so it
                // redraws.
                notificationBarController.h = null;
                Drawable drawable = (Drawable) ((Lazy) notificationBarController.f).getValue();
                notificationBarController.e = drawable;
                if (drawable == null) {
                    break;
                }
                for (WebsiteReviewsDrawable$$ExternalSyntheticLambda2 websiteReviewsDrawable$$ExternalSyntheticLambda2
                        : (List<WebsiteReviewsDrawable$$ExternalSyntheticLambda2>) CollectionsKt.toList((ArrayList) notificationBarController.g)) {
                    websiteReviewsDrawable$$ExternalSyntheticLambda2.f$0.invalidateSelf();
                }
                break;
            }
            // Any class id other than 2 treats the target as a WebsiteReviewsController.
            default: {
                WebsiteReviewsController websiteReviewsController = (WebsiteReviewsController) target;
                InsideModel currentModel = websiteReviewsController.inside.mController.getCurrentModel();
                if (currentModel != null) {
                    int i = currentModel.mLastResponseCode;
                    // A code of 0 never overwrites the stored value, so lastResponseCode keeps the
                    // last nonzero code. For example, 404 followed by 0 leaves 404.
                    if (i != 0) {
                        websiteReviewsController.lastResponseCode = i;
                    }
                }
                // Listeners run on every change, even when there is no model or the code is 0.
                for (Runnable runnable : (Iterable<Runnable>) (Iterable<?>) websiteReviewsController.listeners) {
                    runnable.run();
                }
                break;
            }
        }
    }
}
