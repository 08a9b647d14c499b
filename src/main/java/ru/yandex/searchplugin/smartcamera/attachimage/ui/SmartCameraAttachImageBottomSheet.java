/*
 * Dialog that shows the attach-image sheet as Compose content filling a transparent, edge-to-edge
 * window. The constructor stores the camera flag, both click handlers and the view model for the
 * composable content, then sets up the window and the view; every step works on the window
 * obtained from getWindow.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

import android.content.Context;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.ComposeView;

import com.galraro.time.TimeKt;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.chatlist.presentation.common.views.chatitem.ChatItemKt$$ExternalSyntheticLambda3;
import com.yandex.yazeka.R;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;
import ru.yandex.searchplugin.smartcamera.attachoptions.model.AttachmentOptionsViewModel;

import yads.mx$$ExternalSyntheticLambda0;

public final class SmartCameraAttachImageBottomSheet extends ComponentDialog {
    public final boolean canTakePictures;
    public final OcrActionReference onTakePhotoClick;
    public final AttachImageGalleryOpener onOpenGalleryClick;
    public final AttachmentOptionsViewModel attachmentOptionsViewModel;

    public SmartCameraAttachImageBottomSheet(final Context context, final boolean isIncognito, final DarkTheme darkTheme, boolean canTakePictures, OcrActionReference onTakePhotoClick, AttachImageGalleryOpener onOpenGalleryClick, AttachmentOptionsViewModel attachmentOptionsViewModel) {
        super(context, R.style.SmartCamera_AttachImage_BottomSheetStyle);
        this.canTakePictures = canTakePictures;
        this.onTakePhotoClick = onTakePhotoClick;
        this.onOpenGalleryClick = onOpenGalleryClick;
        this.attachmentOptionsViewModel = attachmentOptionsViewModel;
        Window window = getWindow();
        if (window != null) {
            // Window features must be requested before any content is set, so this runs ahead of
            // setContentView.
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.addFlags(131072);
            // With decor fitting turned off, the content draws behind the system bars and must
            // handle insets itself.
            TimeKt.setDecorFitsSystemWindows(window, false);
            window.setLayout(-1, -1);
            ComposeView composeView = new ComposeView(context);
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view is detached from the window.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
            composeView.setContent(new ComposableLambdaImpl(-35075259, true, new ChatItemKt$$ExternalSyntheticLambda3(darkTheme, isIncognito, this)));
            setContentView(composeView);
            return;
        }
        // m$2 throws with the given message; the throw below is never reached.
        mx$$ExternalSyntheticLambda0.m$2("Dialog has no window");
        throw null;
    }
}
