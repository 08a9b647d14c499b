/*
 * Packs six small callbacks into one Consumer: the constructor stores a variant number with an
 * owner and an argument, and accept picks the behaviour by variant, casting the stored objects and
 * the accepted value to the types that variant expects. Variants 0, 1 and 3 fill in an
 * RTErrorDelegate report passed to accept. Variant 2 asks the owner to request initial permissions
 * for an activity, and variant 4 hides a dictionary image. Any other number starts an offline
 * translation component install. Only the report variants read the accepted value.
 */
package ru.yandex.searchplugin.push;

import android.app.Activity;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.realtime.RTUtils;

import java.io.IOException;

import okhttp3.internal.http.StatusLine;

import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.ui.dict.definition.MtUiDictDefinitionViewHolder;
import ru.yandex.mt.validate.Assert;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl;
import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate;
import ru.yandex.searchplugin.translate.tasks.TranslateAutoInstallTask;

public final class PushNotificationFactoryBaseConsumer implements Consumer {
    public final int variant;
    public final Object owner;
    public final Object argument;

    public PushNotificationFactoryBaseConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // A mismatch between the variant and the stored object types fails with ClassCastException
        // when accept runs, not at construction; any variant above 4, or a negative one, falls
        // through to the install branch.
        switch (this.variant) {
            case 0:
                StatusLine statusLine = (StatusLine) this.owner;
                String category = (String) this.argument;
                RTErrorDelegate categoryErrorDelegate = (RTErrorDelegate) obj;
                categoryErrorDelegate.additional.putAll(statusLine);
                if (category != null) {
                    // Only a non-null category is added; with null, the report keeps just the
                    // entries copied from the owner.
                    categoryErrorDelegate.additional.put(category, 0, "category");
                }
                return;
            case 1:
                ImageUploaderImpl imageUploaderImpl = (ImageUploaderImpl) this.owner;
                IOException uploadException = (IOException) this.argument;
                RTErrorDelegate uploadErrorDelegate = (RTErrorDelegate) obj;
                uploadErrorDelegate.setStacktrace(uploadException);
                // Connection strength is read when accept runs, so the report shows the network at
                // reporting time, not when this consumer was built.
                uploadErrorDelegate.additional.putAll(RTUtils.createNetworkAdditionalInfo(imageUploaderImpl.mNetworkStateProvider.getConnectionStrength()));
                return;
            case 2:
                BroYandexSearchActivityDelegate broYandexSearchActivityDelegate = (BroYandexSearchActivityDelegate) this.owner;
                Activity activity = (Activity) this.argument;
                broYandexSearchActivityDelegate.requestInitialPermissions(activity);
                return;
            case 3:
                YandexApplicationLib yandexApplicationLib = (YandexApplicationLib) this.owner;
                IOException startException = (IOException) this.argument;
                RTErrorDelegate startErrorDelegate = (RTErrorDelegate) obj;
                Uri uri = (Uri) yandexApplicationLib.mStartComponent;
                // A missing start component yields a null referrer instead of a
                // NullPointerException.
                startErrorDelegate.referrer = uri == null ? null : uri.toString();
                startErrorDelegate.setStacktrace(startException);
                return;
            case 4:
                MtUiDictDefinitionViewHolder mtUiDictDefinitionViewHolder = (MtUiDictDefinitionViewHolder) this.argument;
                // The owner is not read in this branch; the check requires accept to run on the
                // main thread before the view holder is touched.
                Assert.assertMainThread();
                mtUiDictDefinitionViewHolder.hideImage();
                return;
            default:
                TranslateAutoInstallTask translateAutoInstallTask = (TranslateAutoInstallTask) this.owner;
                LangPair langPair = (LangPair) this.argument;
                ((TranslateOfflineProviderImpl) translateAutoInstallTask.getOfflineProvider()).startComponentInstallation(langPair);
                return;
        }
    }
}
