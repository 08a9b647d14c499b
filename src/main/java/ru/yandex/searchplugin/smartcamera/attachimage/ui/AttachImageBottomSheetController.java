/*
 * Lets the browser's main activity attach images from the gallery or camera. The constructor
 * registers three result launchers on the activity: a gallery picker, a camera-permission request
 * and a take-picture request. Results from the gallery and take-picture launchers go to
 * AttachImageResultCallback instances tagged 0 and 1. launchTakePictureIntent builds a cache-file
 * content URI once, keeps it in takePictureFileUri and hands it to the take-picture launcher.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;
import com.yandex.smartcam.PickImageResultContract;
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda6;
import com.yandex.yatagan.Optional;

import java.io.File;
import java.io.IOException;

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageAnalytics;

import unicorn.core.Store$$ExternalSyntheticLambda1;

public final class AttachImageBottomSheetController implements ActivityCreate {
    public final Activity activity;
    public final DarkTheme darkTheme;
    public final SmartCameraAttachImageAnalytics analytics;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Optional attachmentOptionsViewModelProvider;
    public final ActivityResultLauncher pickGalleryImageResultLauncher;
    public final ActivityResultCallerLauncher cameraPermissionResultLauncher;
    public final ActivityResultLauncher takePictureResultLauncher;
    public StoriesKt$$ExternalSyntheticLambda6 onImageUri;
    public SmartCameraAttachImageBottomSheet bottomSheet;
    /**
     * Set at most once per controller once a URI is built, so every later capture reuses the same
     * target URI and file.
     */
    public Uri takePictureFileUri;

    /**
     * The first activity serves as the Context for files and providers, while hiltActivity is only
     * used to register launchers.
     */
    public AttachImageBottomSheetController(YandexBrowserMainActivity activity, DarkTheme darkTheme, SmartCameraAttachImageAnalytics analytics, IncognitoStateHelperImpl incognitoStateHelper, Optional attachmentOptionsViewModelProvider, YandexBrowserMainActivity hiltActivity) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.analytics = analytics;
        this.incognitoStateHelper = incognitoStateHelper;
        this.attachmentOptionsViewModelProvider = attachmentOptionsViewModelProvider;
        // Registration happens here because the androidx Activity Result API requires it before
        // the activity reaches STARTED.
        this.pickGalleryImageResultLauncher = hiltActivity.registerForActivityResult(new PickImageResultContract(5), new AttachImageResultCallback(this, 0));
        ScanQrContract qrContract = new ScanQrContract(8);
        Store$$ExternalSyntheticLambda1 permissionsCallback = new Store$$ExternalSyntheticLambda1(this, 25);
        // Wraps the registered launcher together with its contract and the CAMERA permission name,
        // so callers launch it without passing the permission.
        this.cameraPermissionResultLauncher = new ActivityResultCallerLauncher(hiltActivity.registerForActivityResult(qrContract, new SlothSlab$$ExternalSyntheticLambda7(permissionsCallback, 2)), qrContract, "android.permission.CAMERA");
        this.takePictureResultLauncher = hiltActivity.registerForActivityResult(new ScanQrContract(11), new AttachImageResultCallback(this, 1));
    }

    /**
     * Nothing to do on create, since all launchers were registered in the constructor.
     */
    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    public final void launchTakePictureIntent() {
        if (this.takePictureFileUri == null) {
            File tempImageFile;
            Context context = this.activity;
            try {
                // Lets the compiler accept the IOException handler below.
                if (false) {
                    throw (IOException) null;
                }
                File file = new File(context.getCacheDir(), "images");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name uses whole seconds, so 12345678 ms gives "img_12345.jpg".
                tempImageFile = new File(file, "img_" + (System.currentTimeMillis() / 1000) + ".jpg");
            } catch (IOException e) {
                e.toString();
                this.analytics.getReporter().logError("IMAGE_SEARCH_ATTACH_IMAGE_ERROR", e);
                tempImageFile = null;
            }
            // The authority is the package name plus ".FileProvider". If no file was made, the URI
            // stays null, nothing launches, and the next call tries again.
            this.takePictureFileUri = tempImageFile != null ? FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", tempImageFile) : null;
        }
        Uri uri = this.takePictureFileUri;
        if (uri != null) {
            this.takePictureResultLauncher.launch(uri);
        }
    }
}
