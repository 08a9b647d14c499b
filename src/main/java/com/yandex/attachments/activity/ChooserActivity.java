/*
 * Hosts the attachment chooser: it turns launch intent extras into a chooser configuration, wires
 * the loader controller through factories, and then hands lifecycle, back, result and permission
 * events to that controller. Requested file types are normalised into one set of MIME types, which
 * drives the gallery query, the gallery and file type lists, and the photo, video or combined
 * camera layout. The controller and metrics objects are created in onCreate, so every later
 * callback checks them for null before use. A shared-preferences flag lets a recreated instance
 * finish at once instead of rebuilding the chooser.
 */
package com.yandex.attachments.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;
import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.galraro.time.TimeKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.attachments.common.AttachmentsSelection;
import com.yandex.attachments.chooser.config.SelectionBuilder;
import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.android.log.SessionLoggerHelper;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.Selection;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.AttachGalleryController;
import com.yandex.attachments.chooser.AttachLayout;
import com.yandex.attachments.chooser.AttachLayoutController;
import com.yandex.attachments.chooser.OnAttachListener;
import com.yandex.attachments.chooser.camera.AttachCameraController;
import com.yandex.attachments.chooser.config.ChooserAppearanceConfig;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.chooser.config.ChooserConfigBuilder;
import com.yandex.attachments.chooser.config.ChooserConfig$CameraBackend;
import com.yandex.attachments.chooser.config.ContentFilter;
import com.yandex.attachments.chooser.menu.ChooserMenu;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.attachments.chooser.storage.SharedPreferencesStorage;
import com.yandex.attachments.common.AttachLayoutListener;
import com.yandex.attachments.common.AttachmentsHost;
import com.yandex.attachments.common.LoaderController;
import com.yandex.attachments.common.LoaderController_Factory;
import com.yandex.attachments.common.ModalBottomSheetBehavior;
import com.yandex.attachments.common.SearchappAttachmentsUiConfiguration;
import com.yandex.attachments.common.config.GalleryConfig;
import com.yandex.attachments.common.pager.GalleryBrick;
import com.yandex.attachments.common.state.StateMachine$State;
import com.yandex.attachments.common.ui.EditorBrick;
import com.yandex.attachments.imageviewer.CanvasBrick_Factory;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.qr_multiple.ui.CameraPermissionManager_Factory;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.xplat.common.KromiseKt$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.appmetrica.analytics.IReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public class ChooserActivity extends AppCompatActivity {
    /**
     * Set only near the end of onCreate; stays null if onCreate finishes early, which is why every
     * callback that uses it checks for null first.
     */
    public LoaderController mLoaderController;
    /**
     * Created in onCreate after the forced-finish check; pause and resume skip reporting while it
     * is null.
     */
    public Metrica mMetrica;
    public ActivityPermissionManager mPermissionManager;

    @Override
    public final void finish() {
        // Both enter and exit animations use the no-animation resource, so the chooser closes
        // without a visible transition.
        super.finish();
        overridePendingTransition(R.anim.chooser_no_anim, R.anim.chooser_no_anim);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoaderController loaderController = this.mLoaderController;
        if (loaderController == null) {
            return;
        }
        // onCreate stores 1 in mLoaderDevStage for the CHOOSER stage; for other stages the
        // fade-out transition is applied before the result is passed on.
        if (!ZoomStateImpl$$ExternalSyntheticOutline0.equals(1, loaderController.mLoaderDevStage)) {
            overridePendingTransition(R.anim.chooser_no_anim, R.anim.chooser_fade_out);
        }
        // The controller receives every result once it exists, whichever transition was chosen
        // above.
        this.mLoaderController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back handling belongs entirely to the
        // controller; while the controller is null, back does nothing.
        LoaderController loaderController = this.mLoaderController;
        if (loaderController != null) {
            loaderController.handleBack();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so it happens even when the activity finishes immediately
        // below.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(bundle);
        setContentView(R.layout.attach_activity_chooser);
        Context applicationContext = getApplicationContext();
        Objects.requireNonNull(applicationContext);
        InstanceFactory contextFactory = (InstanceFactory) InstanceFactory.create(applicationContext);
        // DoubleCheck memoises the provider, but only one get call is made here, so this just
        // builds the preferences storage from the application context.
        SharedPreferencesStorage sharedPreferencesStorage = (SharedPreferencesStorage) DoubleCheck.provider(new UiModule_ProvideActivityFactory(contextFactory, 4)).get();
        // A null bundle means a fresh launch rather than a recreation: the forced-finish flag is
        // cleared and the shared selection of files is emptied, so nothing is left over from a
        // previous chooser session.
        if (bundle == null) {
            SharedPreferences.Editor editor = sharedPreferencesStorage.sharedPrefs.edit();
            editor.putBoolean("attachments_key_force_chooser_finish", false);
            editor.apply();
            AttachmentsSelection.getInstance().getSelectedFiles().clear();
        }
        // After a fresh launch the flag was reset just above, so this branch can fire only when
        // the activity is recreated with saved state while the flag is set; it clears the flag and
        // closes before any views or controllers are built.
        if (sharedPreferencesStorage.sharedPrefs.getBoolean("attachments_key_force_chooser_finish", false)) {
            SharedPreferences.Editor finishEditor = sharedPreferencesStorage.sharedPrefs.edit();
            finishEditor.putBoolean("attachments_key_force_chooser_finish", false);
            finishEditor.apply();
            finish();
            return;
        }
        this.mMetrica = new Metrica(this);
        // The image manager comes from the application component and is later passed into the
        // loader and canvas factories.
        ImageManagerImpl cacheImageManager = ((Yatagan$YazekaAppMainApplicationComponent) new AttachmentsHost().mAppComponent).cacheImageManager();
        new UiConfiguration();
        // The default UI configuration is used unless the intent carries one under
        // arg_ui_configuration, which then replaces it.
        UiConfiguration uiConfiguration = new SearchappAttachmentsUiConfiguration();
        UiConfiguration intentUiConfiguration = (UiConfiguration) getIntent().getParcelableExtra("arg_ui_configuration");
        if (intentUiConfiguration != null) {
            uiConfiguration = intentUiConfiguration;
        }
        this.mPermissionManager = new ActivityPermissionManager(this);
        AttachLayout attachLayout = (AttachLayout) findViewById(R.id.activity_chooser_attach_layout);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.viewer_container);
        String[] fileTypes = getIntent().getStringArrayExtra("arg_file_types");
        // Defaults when an extra is absent: multiple selection on; advanced crop, open-document
        // mode and GIF support off.
        boolean multiple = getIntent().getBooleanExtra("arg_multiple", true);
        boolean advancedCrop = getIntent().getBooleanExtra("arg_advanced_crop", false);
        boolean useOpenDocument = getIntent().getBooleanExtra("arg_use_open_document", false);
        ChooserConfig$CameraBackend cameraBackend = (ChooserConfig$CameraBackend) getIntent().getSerializableExtra("arg_camera_backend");
        // Falls back to the EYE camera backend when the intent does not name one.
        if (cameraBackend == null) {
            cameraBackend = ChooserConfig$CameraBackend.EYE;
        }
        // Inset handlers are attached to the root, the coordinator and the viewer container before
        // the chooser contents are built.
        TimeKt.doOnApplyWindowInsets(findViewById(R.id.attach_chooser_root), new KromiseKt$$ExternalSyntheticLambda0(attachLayout, 3));
        View coordinatorView = findViewById(R.id.attach_chooser_coordinator);
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorView, new SessionLoggerHelper(20));
        TimeKt.doOnApplyWindowInsets(viewGroup, new KromiseKt$$ExternalSyntheticLambda0(viewGroup, 4));
        boolean gifSupport = getIntent().getBooleanExtra("arg_gif_support", false);
        // arg_file_types is required; an empty array, unlike a missing one, means every type is
        // accepted.
        Objects.requireNonNull(fileTypes);
        // Requested types are split into file extensions, wildcard groups ("image/*") and exact MIME types
        ArraySet extensions = new ArraySet(0);
        ArraySet wildcardGroups = new ArraySet(0);
        ArraySet exactMimeTypes = new ArraySet(0);
        boolean acceptAll = fileTypes.length == 0;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        int length = fileTypes.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            // Entries are trimmed and lower-cased with Locale.US so case conversion does not
            // depend on the device language; " .JPG" becomes ".jpg".
            String fileType = fileTypes[i].trim().toLowerCase(Locale.US);
            if (fileType.startsWith(".")) {
                extensions.add(fileType.substring(1));
            } else if ("*/*".equals(fileType)) {
                acceptAll = true;
                break;
            } else if (fileType.endsWith("/*")) {
                wildcardGroups.add(fileType.substring(0, fileType.length() - 2));
            } else if (fileType.contains("/") && mimeTypeMap.hasMimeType(fileType)) {
                exactMimeTypes.add(fileType);
            }
            i++;
        }
        // Extensions are resolved to MIME types through MimeTypeMap; an extension it does not know
        // is dropped.
        Iterator extensionIterator = extensions.iterator();
        while (extensionIterator.hasNext()) {
            String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension((String) extensionIterator.next());
            if (mimeTypeFromExtension != null) {
                exactMimeTypes.add(mimeTypeFromExtension);
            }
        }
        ArraySet mimeTypes = new ArraySet(exactMimeTypes.size());
        Iterator exactIterator = exactMimeTypes.iterator();
        while (exactIterator.hasNext()) {
            String mimeType = (String) exactIterator.next();
            if (!wildcardGroups.contains(mimeType.split("/", 2)[0])) {
                mimeTypes.add(mimeType);
            }
        }
        Iterator wildcardIterator = wildcardGroups.iterator();
        while (wildcardIterator.hasNext()) {
            mimeTypes.add(((String) wildcardIterator.next()) + "/*");
        }
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        // Defaults apply when everything was filtered out or all types are accepted, so
        // unrecognised input widens the chooser rather than emptying it.
        boolean useDefaults = mimeTypes.isEmpty() || acceptAll;
        // 1 = photo, 2 = video, 3 = both
        int mediaTypeToShow;
        if (!useDefaults) {
            Iterator typeIterator = mimeTypes.iterator();
            boolean hasImage = false;
            boolean hasVideo = false;
            while (typeIterator.hasNext()) {
                String mimeType = (String) typeIterator.next();
                if (mimeType != null && mimeType.startsWith("image/")) {
                    hasImage = true;
                } else if (mimeType != null && mimeType.startsWith("video/")) {
                    hasVideo = true;
                }
            }
            if (hasImage && hasVideo) {
                mediaTypeToShow = 3;
            } else if (hasImage) {
                mediaTypeToShow = 1;
            } else if (hasVideo) {
                mediaTypeToShow = 2;
            } else {
                // Only non-media types, such as a lone "application/pdf", also give 3, so the
                // camera still offers both photo and video.
                mediaTypeToShow = 3;
            }
        } else {
            mediaTypeToShow = 3;
        }
        // The gallery list keeps only the media types from the merged set; if none is present, the
        // default gallery list stays in place.
        String[] galleryMimeTypes = ContentFilter.DEFAULT_GALLERY_MIME_TYPES;
        if (!useDefaults) {
            ArrayList<String> mediaMimeTypes = new ArrayList<>();
            Iterator typeIterator = mimeTypes.iterator();
            while (typeIterator.hasNext()) {
                String mimeType = (String) typeIterator.next();
                if (ContentFilter.isMediaMimeType(mimeType)) {
                    mediaMimeTypes.add(mimeType);
                }
            }
            if (!mediaMimeTypes.isEmpty()) {
                galleryMimeTypes = mediaMimeTypes.toArray(new String[0]);
            }
        }
        // The file list is the complement: it takes the non-media types and falls back to the
        // default file list when there are none.
        String[] fileMimeTypes = ContentFilter.DEFAULT_FILES_MIME_TYPES;
        if (!useDefaults) {
            ArrayList<String> otherMimeTypes = new ArrayList<>();
            Iterator typeIterator = mimeTypes.iterator();
            while (typeIterator.hasNext()) {
                String mimeType = (String) typeIterator.next();
                if (!ContentFilter.isMediaMimeType(mimeType)) {
                    otherMimeTypes.add(mimeType);
                }
            }
            if (!otherMimeTypes.isEmpty()) {
                fileMimeTypes = otherMimeTypes.toArray(new String[0]);
            }
        }
        Selection gallerySelection;
        if (!useDefaults) {
            Iterator typeIterator = mimeTypes.iterator();
            SelectionBuilder exactTypesBuilder = null;
            boolean allImages = false;
            boolean allVideos = false;
            while (typeIterator.hasNext()) {
                String mimeType = (String) typeIterator.next();
                if ("image/*".equals(mimeType)) {
                    allImages = true;
                } else if ("video/*".equals(mimeType)) {
                    allVideos = true;
                } else if (ContentFilter.isMediaMimeType(mimeType)) {
                    if (exactTypesBuilder == null) {
                        exactTypesBuilder = new SelectionBuilder();
                        exactTypesBuilder.useAnd = false;
                    }
                    String mediaTypeValue = (mimeType != null && mimeType.startsWith("image/")) ? String.valueOf(1) : String.valueOf(3);
                    SelectionBuilder typeBuilder = new SelectionBuilder();
                    typeBuilder.useAnd = true;
                    typeBuilder.where("mime_type = ?", mimeType);
                    typeBuilder.where("media_type = ?", mediaTypeValue);
                    Selection typeSelection = typeBuilder.build();
                    Objects.requireNonNull(typeSelection);
                    exactTypesBuilder.where(typeSelection.mSelectionString, typeSelection.mSelectionArgs);
                }
            }
            // When both wildcards are present, the whole all-media selection replaces the two
            // separate media_type clauses.
            if (allImages && allVideos) {
                ContentFilter.allMediaSelection(selectionBuilder);
            } else if (allImages) {
                selectionBuilder.where("media_type = ?", String.valueOf(1));
            } else if (allVideos) {
                selectionBuilder.where("media_type = ?", String.valueOf(3));
            }
            if (exactTypesBuilder != null) {
                Selection exactSelection = exactTypesBuilder.build();
                if (exactSelection != null) {
                    // selectionBuilder is switched to useAnd false before the exact-type group is
                    // added, matching how exactTypesBuilder joins its own per-type groups.
                    selectionBuilder.useAnd = false;
                    selectionBuilder.where(exactSelection.mSelectionString, exactSelection.mSelectionArgs);
                }
            }
            gallerySelection = selectionBuilder.build();
            // If nothing was added to the builder (for example only non-media types were
            // requested) and build yields null, the all-media selection is used instead.
            if (gallerySelection == null) {
                ContentFilter.allMediaSelection(selectionBuilder);
                gallerySelection = selectionBuilder.build();
            }
        } else {
            ContentFilter.allMediaSelection(selectionBuilder);
            gallerySelection = selectionBuilder.build();
        }
        // These builder field names are used as they stand; the gallery selection, both type lists
        // and the media mode are stored here before the appearance is chosen.
        ChooserConfigBuilder configBuilder = new ChooserConfigBuilder();
        configBuilder.inStyleElement = false;
        configBuilder.svgDocument = gallerySelection;
        configBuilder.currentElement = galleryMimeTypes;
        configBuilder.metadataTag = fileMimeTypes;
        configBuilder.ignoreDepth = mediaTypeToShow;
        Integer cameraContainerId = Integer.valueOf((int) R.id.attach_camera_container);
        ChooserAppearanceConfig chooserAppearanceConfig = new ChooserAppearanceConfig();
        // The three branches choose the photo, video and combined camera layouts with their header
        // titles; only the combined layout has two clickable previews, for the photo and video
        // containers.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mediaTypeToShow);
        if (ordinal == 0) {
            chooserAppearanceConfig.mCameraPreviewLayout = R.layout.chooser_attach_camera_photo_item;
            chooserAppearanceConfig.mTitleId = R.string.attachments_chooser_header_images;
            chooserAppearanceConfig.mClickablePreviewIds = Collections.singletonList(cameraContainerId);
        } else if (ordinal == 1) {
            chooserAppearanceConfig.mCameraPreviewLayout = R.layout.chooser_attach_camera_video_item;
            chooserAppearanceConfig.mTitleId = R.string.attachments_chooser_header_video;
            chooserAppearanceConfig.mClickablePreviewIds = Collections.singletonList(cameraContainerId);
        } else if (ordinal == 2) {
            chooserAppearanceConfig.mCameraPreviewLayout = R.layout.chooser_attach_camera_both_item;
            chooserAppearanceConfig.mTitleId = R.string.attachments_chooser_header_both;
            chooserAppearanceConfig.mClickablePreviewIds = Arrays.asList(Integer.valueOf(R.id.attach_photo_container), Integer.valueOf((int) R.id.attach_video_container));
        } else {
            // The message names the mode as PHOTO, VIDEO or BOTH for 1, 2 or 3, and onCreate
            // returns here without creating the controller.
            YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("Unknown mode "
                    .concat(mediaTypeToShow != 1 ? mediaTypeToShow != 2 ? mediaTypeToShow != 3 ? "null" : "BOTH" : "VIDEO" : "PHOTO"));
            return;
        }
        // The builder receives a separate appearance instance carrying the same title, preview
        // layout and clickable ids.
        ChooserAppearanceConfig appearanceConfigCopy = new ChooserAppearanceConfig();
        appearanceConfigCopy.mTitleId = chooserAppearanceConfig.mTitleId;
        appearanceConfigCopy.mCameraPreviewLayout = chooserAppearanceConfig.mCameraPreviewLayout;
        appearanceConfigCopy.mClickablePreviewIds = chooserAppearanceConfig.mClickablePreviewIds;
        configBuilder.metadataElementContents = appearanceConfigCopy;
        configBuilder.ignoring = multiple;
        // Overwrites the false written earlier, so GIF support from the intent is the value that
        // reaches ChooserConfig.
        configBuilder.inStyleElement = gifSupport;
        configBuilder.styleElementContents = cameraBackend;
        configBuilder.inMetadataElement = useOpenDocument;
        ChooserConfig chooserConfig = new ChooserConfig(configBuilder);
        GalleryConfig galleryConfig = new GalleryConfig(gifSupport);
        // Uses the default menu when the intent supplies none; the extra is read a second time to
        // cast it.
        ChooserMenu intentMenu = getIntent().getParcelableExtra("arg_chooser_menu") == null ? ChooserMenu.defaultMenu : (ChooserMenu) getIntent().getParcelableExtra("arg_chooser_menu");
        ForcedCropAspectRatio forcedCropAspectRatio = (ForcedCropAspectRatio) getIntent().getParcelableExtra("arg_forced_crop_aspect_ratio");
        Objects.requireNonNull(attachLayout);
        ActivityPermissionManager activityPermissionManager = this.mPermissionManager;
        Objects.requireNonNull(activityPermissionManager);
        Consumer consumer = new Consumer(this);
        Metrica metrica = this.mMetrica;
        Objects.requireNonNull(metrica);
        String auxButton = getIntent().getStringExtra("aux_button");
        String storagePermissionMessage = getIntent().getStringExtra("arg_storage_permission_explain_message");
        Boolean advancedCropValue = Boolean.valueOf(advancedCrop);
        ViewGroup viewerContainer = (ViewGroup) findViewById(R.id.viewer_container);
        Objects.requireNonNull(viewerContainer);
        Iterable<ChooserMenu.Item> menuItems = (Iterable<ChooserMenu.Item>) intentMenu.items;
        // Rebuilds the menu in the same order. Gallery and file actions take their icon from the
        // UI configuration when it provides one, and every other item keeps its own icon.
        ArrayList<ChooserMenu.Item> themedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
        for (ChooserMenu.Item item : menuItems) {
            int actionId = item.actionId;
            int iconRes = item.iconRes;
            if (actionId == R.id.chooser_menu_action_attach_from_gallery) {
                Integer pictureIcon = uiConfiguration.getChooserMenuPictureItem();
                if (pictureIcon != null) {
                    iconRes = pictureIcon;
                }
            } else if (actionId == R.id.chooser_menu_action_attach_file) {
                Integer fileIcon = uiConfiguration.getChooserMenuFileItem();
                if (fileIcon != null) {
                    iconRes = fileIcon;
                }
            }
            themedItems.add(new ChooserMenu.Item(item.nameRes, iconRes, item.actionId));
        }
        ChooserMenu chooserMenu = new ChooserMenu(themedItems);
        ChooserActivityHolder chooserActivityHolder = new ChooserActivityHolder(this);
        // Each InstanceFactory wraps one fixed value for the generated factories; createNullable
        // is used for inputs that may be absent, such as the saved bundle, aux button text,
        // permission message and crop ratio.
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(this);
        InstanceFactory attachLayoutFactory = (InstanceFactory) InstanceFactory.create(attachLayout);
        InstanceFactory chooserConfigFactory = (InstanceFactory) InstanceFactory.create(chooserConfig);
        // DoubleCheck caches the first instance a provider creates, so the camera permission
        // manager and canvas brick are each built once for this controller.
        Provider provider = DoubleCheck.provider(new CameraPermissionManager_Factory(activityFactory, chooserConfigFactory, 1));
        InstanceFactory imageManagerFactory = (InstanceFactory) InstanceFactory.create(cacheImageManager);
        InstanceFactory permissionManagerFactory = (InstanceFactory) InstanceFactory.create(activityPermissionManager);
        InstanceFactory galleryConfigFactory = (InstanceFactory) InstanceFactory.create(galleryConfig);
        InstanceFactory consumerFactory = (InstanceFactory) InstanceFactory.create(consumer);
        InstanceFactory uiConfigurationFactory = (InstanceFactory) InstanceFactory.create(uiConfiguration);
        InstanceFactory bundleFactory = (InstanceFactory) InstanceFactory.createNullable(bundle);
        InstanceFactory metricaFactory = (InstanceFactory) InstanceFactory.create(metrica);
        InstanceFactory auxButtonFactory = (InstanceFactory) InstanceFactory.createNullable(auxButton);
        InstanceFactory permissionMessageFactory = (InstanceFactory) InstanceFactory.createNullable(storagePermissionMessage);
        InstanceFactory advancedCropFactory = (InstanceFactory) InstanceFactory.create(advancedCropValue);
        InstanceFactory cropRatioFactory = (InstanceFactory) InstanceFactory.createNullable(forcedCropAspectRatio);
        // Builds the loader controller from every input above; from here on the lifecycle
        // callbacks forward to it.
        this.mLoaderController = (LoaderController) DoubleCheck.provider(new LoaderController_Factory(activityFactory, attachLayoutFactory, (InstanceFactory) InstanceFactory.createNullable(null), provider, imageManagerFactory, permissionManagerFactory, chooserConfigFactory, galleryConfigFactory, consumerFactory, uiConfigurationFactory, bundleFactory, metricaFactory, auxButtonFactory, permissionMessageFactory, advancedCropFactory, cropRatioFactory, DoubleCheck.provider(new CanvasBrick_Factory(activityFactory, imageManagerFactory, uiConfigurationFactory, 2)), (InstanceFactory) InstanceFactory.create(viewerContainer), (InstanceFactory) InstanceFactory.create(chooserMenu), (InstanceFactory) InstanceFactory.create(chooserActivityHolder))).get();
        String devStageName = getIntent().getStringExtra("arg_dev_stage");
        // A missing or empty arg_dev_stage is treated as CHOOSER, so the else branch below is not
        // reached from this path.
        if (TextUtils.isEmpty(devStageName)) {
            devStageName = "CHOOSER";
        }
        LoaderController devStageController = this.mLoaderController;
        // Mapping: CHOOSER gives 1, VIDEO_TRIM keeps 2, and any other name is reported and stored
        // as 0.
        int devStage = 2;
        if (devStageName != null) {
            if (devStageName.equals("CHOOSER")) {
                devStage = 1;
            } else if (!devStageName.equals("VIDEO_TRIM")) {
                bl0$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.attachments.common.LoaderController.DevStage."
                        .concat(devStageName));
                devStage = 0;
            }
        } else {
            mx$$ExternalSyntheticLambda0.m$1("Name is null");
            devStage = 0;
        }
        devStageController.mLoaderDevStage = devStage;
        // The stage must be stored before applyDevStage runs, since that call reads it from the
        // controller.
        devStageController.applyDevStage();
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        this.mLoaderController.mStateListener.observe(this, new ForwardingLiveData$$ExternalSyntheticLambda0(this, 4));
        boolean capture = getIntent().getBooleanExtra("arg_capture", false);
        LoaderController loaderController = this.mLoaderController;
        // Without arg_capture the chooser panel and its optional background are shown, the sheet
        // is set to state 3, and an "upload request" event is sent if a reporter exists.
        if (!capture) {
            AttachLayout chooserPanel = loaderController.mChooserPanel;
            chooserPanel.setVisibility(0);
            chooserPanel.requestFocus();
            View chooserPanelBg = loaderController.mChooserPanelBg;
            if (chooserPanelBg != null) {
                chooserPanelBg.setVisibility(0);
            }
            loaderController.mBehavior.setState(3);
            IReporter reporter = loaderController.mMetrica.appMetrica;
            if (reporter != null) {
                reporter.reportEvent("upload request");
            }
            return;
        }
        // In capture mode the camera opens directly only when it has not already been opened that
        // way, camera permission is granted and the controller has no state yet. Otherwise the
        // normal panel is shown as a fallback.
        if (!loaderController.mOpenedInCameraOnlyMode) {
            if (loaderController.mChooserPermissionManager.hasCameraPermission() && loaderController.mState == null) {
                loaderController.mOpenedInCameraOnlyMode = true;
                OnAttachListener onAttachListener = loaderController.mAttachLayoutController.mOnAttachListener;
                if (onAttachListener != null) {
                    ((AttachLayoutListener) onAttachListener).onCameraRequested(-1);
                }
            } else {
                AttachLayout chooserPanel = loaderController.mChooserPanel;
                chooserPanel.setVisibility(0);
                chooserPanel.requestFocus();
                View chooserPanelBg = loaderController.mChooserPanelBg;
                if (chooserPanelBg != null) {
                    chooserPanelBg.setVisibility(0);
                }
                ModalBottomSheetBehavior behavior = loaderController.mBehavior;
                behavior.setState(3);
                // Unlike the non-capture path, this one also records 3 as the pending state of the
                // sheet.
                behavior.mPendingState = 3;
                IReporter reporter = loaderController.mMetrica.appMetrica;
                if (reporter != null) {
                    reporter.reportEvent("upload request");
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // The metrics session is paused before super.onPause; while no reporter exists, nothing is
        // sent.
        Metrica metrica = this.mMetrica;
        if (metrica != null) {
            IReporter reporter = metrica.appMetrica;
            if (reporter != null) {
                reporter.pauseSession();
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go straight to the activity's permission manager, which is created in
        // onCreate.
        this.mPermissionManager.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The session resumes after super.onResume, mirroring the pause above.
        Metrica metrica = this.mMetrica;
        if (metrica != null) {
            IReporter reporter = metrica.appMetrica;
            if (reporter != null) {
                reporter.resumeSession();
            }
        }
        LoaderController loaderController = this.mLoaderController;
        if (loaderController != null) {
            ChooserPermissionManagerImpl chooserPermissionManagerImpl = loaderController.mChooserPermissionManager;
            // Permission data is refreshed on every resume, so a permission granted or revoked
            // while the activity was paused shows up in the chooser.
            chooserPermissionManagerImpl.mPermissionsLiveData.updateData(chooserPermissionManagerImpl.mPermissionManager, false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves camera, gallery and editor state under fixed keys; nothing is written when the
        // controller was never created.
        LoaderController loaderController = this.mLoaderController;
        if (loaderController != null) {
            AttachLayoutController attachLayoutController = loaderController.mAttachLayoutController;
            AttachCameraController attachCameraController = attachLayoutController.mCameraDelegate;
            bundle.putString("attach_path", (String) attachCameraController.mCameraDelegate.tabStatesFactory);
            bundle.putParcelable("capture_config", attachCameraController.mCaptureConfig);
            AttachGalleryController attachGalleryController = attachLayoutController.mGalleryDelegate;
            bundle.putString("gallery_action", attachGalleryController.mIntentAction);
            bundle.putString("gallery_source", attachGalleryController.mSource);
            GalleryBrick galleryBrick = loaderController.mGallery;
            // gallery_opened records whether a gallery brick existed, and the editor and file keys
            // are written only in that case.
            if (galleryBrick != null) {
                EditorBrick editorBrick = (EditorBrick) galleryBrick.mEditorBrick.get();
                bundle.putBoolean("attach_use_advanced_crop", editorBrick.mIsAdvancedCropEnabled);
                // Canvas entities are saved together with the bundle contents whenever the gallery
                // is open.
                editorBrick.saveCanvasEntities();
                // editor_on is written only when the state machine's current state is one of the
                // editor states, so the key is absent rather than false otherwise.
                if (galleryBrick.mEditorStates.contains((StateMachine$State) galleryBrick.mStateMachine.stickAction)) {
                    bundle.putBoolean("editor_on", true);
                }
                bundle.putParcelable("current_file_info", galleryBrick.mCurrentFileInfo);
                bundle.putBoolean("use_external_ui", galleryBrick.mUseExternalUi);
                bundle.putBoolean("is_from_camera", galleryBrick.mIsFromCamera);
                bundle.putBoolean("gallery_opened", true);
            } else {
                bundle.putBoolean("gallery_opened", false);
            }
            bundle.putBoolean("camera_only", loaderController.mOpenedInCameraOnlyMode);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        new AttachmentsHost();
        // The incoming context is wrapped before being passed to super, and split-module support
        // is installed for this activity once the base context is attached.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }
}
