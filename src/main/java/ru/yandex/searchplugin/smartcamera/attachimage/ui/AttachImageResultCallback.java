/*
 * Routes activity results back to the controller: classId 0 treats the result as a picked gallery
 * Uri, and any other classId treats it as the camera's success flag. Each path forwards the image
 * to onImageUri with its AttachImageSource.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda6;

public final class AttachImageResultCallback implements ActivityResultCallback {
    public final int classId;
    public final AttachImageBottomSheetController controller;

    public AttachImageResultCallback(AttachImageBottomSheetController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                Uri uri = (Uri) obj;
                StoriesKt$$ExternalSyntheticLambda6 onImageUri = this.controller.onImageUri;
                if (onImageUri != null) {
                    // The Uri is passed on as received, with no null check.
                    onImageUri.invoke(uri, AttachImageSource.GALLERY);
                    return;
                }
                return;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AttachImageBottomSheetController controller = this.controller;
                if (booleanValue) {
                    StoriesKt$$ExternalSyntheticLambda6 cameraImageUri = controller.onImageUri;
                    if (cameraImageUri != null) {
                        cameraImageUri.invoke(controller.takePictureFileUri, AttachImageSource.CAMERA);
                    }
                }
                // Cleared whether or not the capture succeeded, so the next
                // launchTakePictureIntent call builds a fresh file Uri.
                controller.takePictureFileUri = null;
                return;
        }
    }
}
