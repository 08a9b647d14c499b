/*
 * A Runnable packs up to five objects and an int, and $r8$classId picks one of three actions when
 * it runs. Variant 0 delivers a finished image load to its waiting actions. Variant 1 checks
 * whether a context-menu link can open in another app. Variant 2 starts voice reading.
 * ImageManagerImpl$3 posts variant 0 to the manager's handler after decoding, so delivery runs on
 * that handler's thread.
 */
package com.yandex.images;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yandex.browser.tabs.WebPageContextMenuController;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManagerWrapper;
import com.yandex.browser.tabs.navigation.OpenInExternalAppDelegate;
import com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda11;
import com.yandex.pay.base.api.YPay;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;

import yads.AnalyticsEvent2;

public final class ImageManagerImpl$3$$ExternalSyntheticLambda0 implements Runnable
{
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final int f$5;

    /**
     * The caller picks the variant through classId and must pass fields of the types that variant
     * casts to in run.
     */
    public ImageManagerImpl$3$$ExternalSyntheticLambda0(final Object f$0, final Object f$1, final Object f$2, final Object f$3, final Object f$4, final int f$5, final int classId) {
        this.$r8$classId = classId;
        this.f$0 = f$0;
        this.f$1 = f$1;
        this.f$2 = f$2;
        this.f$3 = f$3;
        this.f$4 = f$4;
        this.f$5 = f$5;
    }

    /**
     * This constructor fixes the variant at 2 and stores the Uri in f$4 and the UUID in f$3. The
     * default branch of run reads them back in the same crossed order, so both sides must change
     * together.
     */
    public ImageManagerImpl$3$$ExternalSyntheticLambda0(final BroVoiceReaderManagerWrapper f$0, final String[] f$1, final String f$2, final Uri f$3, final UUID f$4, final int f$5) {
        this.$r8$classId = 2;
        this.f$0 = f$0;
        this.f$1 = f$1;
        this.f$2 = f$2;
        this.f$4 = f$3;
        this.f$3 = f$4;
        this.f$5 = f$5;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                final Bitmap bitmap = (Bitmap)this.f$0;
                final List list = (List)this.f$1;
                final BitmapHunter onlyBytesHunter = (BitmapHunter)this.f$2;
                final byte[] array = (byte[])this.f$3;
                final Uri uri = (Uri)this.f$4;
                // A decoded bitmap goes to every action in the joined list that is not cancelled;
                // only whether the raw bytes come with it varies.
                if (bitmap != null) {
                    final ArrayList mActions = onlyBytesHunter.mActions;
                    // The bytes are kept if any of the hunter's actions set mWithBytes. For
                    // example, with three actions where only the second asks, the loop stops at
                    // the second and every joined action gets the bytes. If none asks, they all
                    // get null bytes.
                    for (int size = mActions.size(), i = 0; i < size; ++i) {
                        if (((Action)mActions.get(i)).mNetImage.mWithBytes) {
                            ImageManagerImpl.deliverActions(list, new CachedBitmap(bitmap, array, uri, this.f$5));
                            return;
                        }
                    }
                    ImageManagerImpl.deliverActions(list, new CachedBitmap(bitmap, (byte[])null, uri, this.f$5));
                    return;
                }
                // With no bitmap, each action that is not cancelled gets the hunter's error. If
                // none was recorded, it gets ImageLoadError$BANNED.UNKNOWN instead.
                final AnalyticsEvent2 mError = onlyBytesHunter.mError;
                for (int size2 = list.size(), j = 0; j < size2; ++j) {
                    final Action action = (Action)list.get(j);
                    if (!action.mIsCancelled) {
                        action.error(mError == null ? ImageLoadError$BANNED.UNKNOWN : mError);
                    }
                }
                return;
            }
            default: {
                ((BroVoiceReaderManagerWrapper)this.f$0).start((String[])this.f$1, (String)this.f$2, (Uri)this.f$4, (UUID)this.f$3, this.f$5);
                return;
            }
            case 1: {
                final WebPageContextMenuController webPageContextMenuController = (WebPageContextMenuController)this.f$0;
                final OpenInExternalAppDelegate openInExternalAppDelegate = (OpenInExternalAppDelegate)this.f$1;
                final ContextMenuParams contextMenuParams = (ContextMenuParams)this.f$2;
                final PhoneContextMenu$Builder builder = (PhoneContextMenu$Builder)this.f$3;
                final ContextMenuItem contextMenuItem = (ContextMenuItem)this.f$4;
                // Intent.parseUri with flag 1 (Intent.URI_INTENT_SCHEME) reads intent-style URIs.
                // A syntax error is treated the same as having no intent.
                final String validSpecOrEmpty = contextMenuParams.getUrl().getValidSpecOrEmpty();
                Intent parseUri;
                try {
                    parseUri = Intent.parseUri(validSpecOrEmpty, 1);
                }
                catch (URISyntaxException ex) {
                    parseUri = null;
                }
                // The menu callback is posted only when the link cannot go to another app, either
                // because it did not parse or because no filtered activity matches it. If an
                // activity matches, nothing is posted here.
                if (parseUri == null || openInExternalAppDelegate.getFilteredActivities(parseUri).isEmpty()) {
                    YPay.postOnUiThread((Runnable)new JniAliceCapability$$ExternalSyntheticLambda11(webPageContextMenuController, builder, contextMenuItem, this.f$5, 7), 7);
                }
                return;
            }
        }
    }
}
