/*
 * Shows a bottom sheet for saving scan results by share, local save or cloud disk. Each of the
 * three items calls saveImage with its own target string. saveImage picks the file name, extension
 * and MIME type from the input and the radio group, and builds a save task from whichever config
 * is set. The task runs on a single stored TinyWorker, and the listener is told when a save
 * starts. destroy aborts the worker and unhooks the views.
 */
package com.yandex.smartcamera.docscanner.impl.image_save;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.browser.iot.ui.IotWebInterface$$ExternalSyntheticLambda1;
import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.smartcamera.docscanner.base.DocScannerAuthProvider;
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig;
import com.yandex.smartcamera.docscanner.base.DocScannerMultiPageSaveConfig;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageLoader;
import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs;
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultSwitcher$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerImageSaveTaskDelegate;
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerMultiPageSaveTaskDelegate;
import com.yandex.yazeka.R;


import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.math.MathKt;

import ru.yandex.json.Home$UserInfo;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.network.NetworkRequestFactory;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class DocScannerImageSaveBottomDialog extends BottomSheetDialog implements Destroyable {
   /**
    * Required for the "Y_DISK" target; while it is null, that target starts no task.
    */
   public String authToken;
   public View clearFilenameButton;
   public final DocScannerAuthProvider authProvider;
   public final RadioGroup fileExtRadioGroup;
   public ViewGroup fileNameContainer;
   public EditText filenameInput;
   /**
    * Used only when multiPageSaveConfig is null, which takes precedence throughout saveImage.
    */
   public DocScannerImageSaveConfig imageSaveConfig;
   public final DocScannerImageLoader imageLoader;
   /**
    * Holds at most one save in flight. A new save or destroy aborts it.
    */
   public TinyWorker imageSaveWorker;
   public AppCompatTextView downloadItem;
   public final DocScannerResultViewAbs listener;
   public DocScannerMultiPageSaveConfig multiPageSaveConfig;
   /**
    * Passed to the local save task. It also enables the gallery/downloads label switching in
    * invalidateSaveToDownloadsTitle.
    */
   public final boolean multiPage;
   public final NetworkRequestFactory networkRequestFactory;
   public final boolean saveToYDiskEnabled;
   /**
    * Formats the timestamp used in default file names, in the device's default locale.
    */
   public final SimpleDateFormat dateFormatter;
   public View shareItem;
   public final TextView titleText;
   public View ydiskItem;

   public DocScannerImageSaveBottomDialog(
      Context context,
      NetworkRequestFactory networkRequestFactory,
      DocScannerAuthProvider authProvider,
      DocScannerResultViewAbs listener,
      boolean saveToYDiskEnabled,
      DocScannerImageCache imageLoader,
      boolean multiPage
   ) {
      super(context, R.style.SmartCameraDocScannerImageSaveBottomDialogTheme);
      this.networkRequestFactory = networkRequestFactory;
      this.authProvider = authProvider;
      this.listener = listener;
      this.saveToYDiskEnabled = saveToYDiskEnabled;
      this.imageLoader = imageLoader;
      this.multiPage = multiPage;
      this.dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      View rootView = View.inflate(this.getContext(), R.layout.smartcamera_doc_scanner_image_save_bottom_dialog, (ViewGroup)null);
      this.setContentView(rootView);
      View shareView = rootView.findViewById(R.id.mt_doc_scanner_image_save_share_item);
      // Target strings "SHARE", "GALLERY" and "Y_DISK" go unchanged to saveImage and then to the
      // listener.
      shareView.setOnClickListener(view -> saveImage("SHARE"));
      this.shareItem = shareView;
      AppCompatTextView downloadView = (AppCompatTextView)rootView.findViewById(R.id.mt_doc_scanner_image_save_download_item);
      downloadView.setOnClickListener(view -> saveImage("GALLERY"));
      this.downloadItem = downloadView;
      View ydiskView = rootView.findViewById(R.id.mt_doc_scanner_image_save_ydisk_item);
      ydiskView.setOnClickListener(view -> saveImage("Y_DISK"));
      this.ydiskItem = ydiskView;
      RadioGroup radioGroupView = (RadioGroup)rootView.findViewById(R.id.mt_doc_scanner_image_save_radio_group);
      if (radioGroupView != null) {
         radioGroupView.setOnCheckedChangeListener(new DocScannerImageResultSwitcher$$ExternalSyntheticLambda1(this, 1));
      }
      // May be null if the layout has no such view. getActiveFileExt then falls back to "jpg".
      this.fileExtRadioGroup = radioGroupView;
      this.titleText = (TextView)rootView.findViewById(R.id.mt_doc_scanner_image_save_dialog_title);
      this.filenameInput = (EditText)rootView.findViewById(R.id.mt_doc_scanner_image_save_filename_input);
      View clearView = rootView.findViewById(R.id.mt_doc_scanner_image_save_filename_clear_button);
      // An emptied input makes getFileName use the default name again.
      clearView.setOnClickListener(view -> {
         TextView input = filenameInput;
         if (input != null) {
            input.setText(null);
         }
      });
      this.clearFilenameButton = clearView;
      this.fileNameContainer = (ViewGroup)rootView.findViewById(R.id.mt_doc_scanner_image_save_filename_container);
   }

   /**
    * "SHARE" gets the fixed name "yandex_scanner". Every other target gets "Scan " followed by the
    * current time in the yyyy-MM-dd HH:mm:ss pattern.
    */
   public final String defaultFileName(String target) {
      return target.equals("SHARE") ? "yandex_scanner" : "Scan " + dateFormatter.format(new Date());
   }

   @Override
   public final void destroy() {
      // Dismisses first, then aborts any running save and drops view references and click
      // listeners, so later clicks cannot start another save.
      dismiss();
      imageSaveConfig = null;
      TinyWorker worker = imageSaveWorker;
      if (worker != null) {
         worker.abort();
      }
      imageSaveWorker = null;
      View item = shareItem;
      if (item != null) {
         item.setOnClickListener((View.OnClickListener)null);
      }
      shareItem = null;
      item = downloadItem;
      if (item != null) {
         item.setOnClickListener((View.OnClickListener)null);
      }
      downloadItem = null;
      item = ydiskItem;
      if (item != null) {
         item.setOnClickListener((View.OnClickListener)null);
      }
      ydiskItem = null;
      item = clearFilenameButton;
      if (item != null) {
         item.setOnClickListener((View.OnClickListener)null);
      }
      clearFilenameButton = null;
      fileNameContainer = null;
      filenameInput = null;
   }

   /**
    * PDF is checked first, then PNG. No selection (-1), a missing radio group or any other button
    * yields "jpg".
    */
   public final String getActiveFileExt() {
      RadioGroup radioGroup = fileExtRadioGroup;
      Integer checkedId;
      if (radioGroup != null) {
         checkedId = radioGroup.getCheckedRadioButtonId();
      } else {
         checkedId = null;
      }

      if (checkedId != null && checkedId == R.id.mt_doc_scanner_image_save_radio_button_pdf) {
         return "pdf";
      }

      if (checkedId != null && checkedId == R.id.mt_doc_scanner_image_save_radio_button_png) {
         return "png";
      }

      return "jpg";
   }

   /**
    * Typed text is used as-is only if the input is visible (0 is View.VISIBLE) and non-empty;
    * otherwise the default name is used. Example: empty input, target "GALLERY" and ext "png" give
    * "Scan <timestamp>.png".
    */
   public final String getFileName(String target, String ext) {
      String outName = null;
      EditText input = filenameInput;
      if (input != null && input.getVisibility() == 0 && input.getText().length() > 0) {
         EditText currentInput = filenameInput;
         outName = String.valueOf(currentInput != null ? currentInput.getText() : null);
      }

      String fileName = outName;
      if (outName == null) {
         fileName = defaultFileName(target);
      }

      return fileName + '.' + ext;
   }

   /**
    * Only multi-page dialogs change the label. It reads "gallery" when there is no multi-page
    * config and the chosen extension is not PDF, and "downloads" in every other case.
    */
   public final void invalidateSaveToDownloadsTitle() {
      if (this.multiPage) {
         if (this.multiPageSaveConfig == null && !this.getActiveFileExt().equals("pdf")) {
            AppCompatTextView galleryItem = this.downloadItem;
            if (galleryItem != null) {
               galleryItem.setText(R.string.smartcamera_doc_scanner_image_save_gallery);
            }
         } else {
            AppCompatTextView downloadsItem = this.downloadItem;
            if (downloadsItem != null) {
               downloadsItem.setText(R.string.smartcamera_doc_scanner_image_save_downloads);
            }
         }
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Width is recomputed on every start, so it follows the current screen configuration.
      this.updateWidth();
   }

   public final void saveImage(String target) {
      DocScannerMultiPageSaveConfig multiPageConfig = this.multiPageSaveConfig;
      // Saving needs at least one config. A multi-page config also needs an image loader. On
      // either failure the method returns before dismissing.
      if (multiPageConfig == null && this.imageSaveConfig == null) {
         mx$$ExternalSyntheticLambda0.m$2("should be at least one config set");
         return;
      }
      DocScannerImageLoader imageLoader = this.imageLoader;
      if (multiPageConfig != null && imageLoader == null) {
         mx$$ExternalSyntheticLambda0.m$2("need image loader");
         return;
      }
      // The sheet closes before the task is built, so early returns below leave it dismissed with
      // no save started.
      this.dismiss();
      Home$UserInfo userInfo;
      if (this.multiPageSaveConfig != null) {
         // A multi-page save always produces a PDF, whatever the radio group shows.
         userInfo = new Home$UserInfo(this.getFileName(target, "pdf"), "application/pdf", "pdf", 3);
      } else if (this.imageSaveConfig != null) {
         String imageExt = this.getActiveFileExt();
         String mimeType;
         if (imageExt.equals("pdf")) {
            mimeType = "application/pdf";
         } else if (imageExt.equals("png")) {
            mimeType = "image/png";
         } else {
            mimeType = "image/jpeg";
         }

         userInfo = new Home$UserInfo(this.getFileName(target, imageExt), mimeType, imageExt, 3);
      } else {
         userInfo = null;
      }

      // The guard at the top ensures one config is set, so userInfo is never null here.
      String lastName = userInfo.lastName;
      String firstName = userInfo.firstName;

      Callable fileSaveTask;
      // Saving to the disk returns without starting a task when there is no auth token.
      if (target.equals("Y_DISK")) {
         String authToken = this.authToken;
         if (authToken == null) {
            bl0$$ExternalSyntheticLambda0.m$4();
            return;
         }
         DocScannerMultiPageSaveConfig multiPageSaveConfig = this.multiPageSaveConfig;
         // The multi-page config is preferred, matching the choice made for userInfo above.
         if (multiPageSaveConfig != null) {
            fileSaveTask = new DocScannerImageToYDiskTask(
                this.networkRequestFactory,
                authToken,
                firstName,
                new DocScannerMultiPageSaveTaskDelegate(multiPageSaveConfig, imageLoader));
         } else {
            DocScannerImageSaveConfig imageSaveConfig = this.imageSaveConfig;
            if (imageSaveConfig == null) {
               mx$$ExternalSyntheticLambda0.m$2("should be at least one config set");
               return;
            }
            fileSaveTask = new DocScannerImageToYDiskTask(
                this.networkRequestFactory,
                authToken,
                firstName,
                new DocScannerImageSaveTaskDelegate(imageSaveConfig, lastName));
         }
      } else {
         DocScannerMultiPageSaveConfig multiPageSaveConfig = this.multiPageSaveConfig;
         if (multiPageSaveConfig != null) {
            // Local targets ("SHARE" and "GALLERY") share one task type. The delegate decides
            // whether multi-page or single-image content is written.
            DocScannerImageSaveParams delegate = new DocScannerImageSaveParams(getContext(), firstName, lastName, multiPage);
            fileSaveTask = new DocScannerImageSaveTask(new DocScannerMultiPageSaveTaskDelegate(multiPageSaveConfig, imageLoader), delegate);
         } else {
            DocScannerImageSaveConfig imageSaveConfig = this.imageSaveConfig;
            if (imageSaveConfig != null) {
               DocScannerImageSaveParams delegate = new DocScannerImageSaveParams(getContext(), firstName, lastName, multiPage);
               fileSaveTask = new DocScannerImageSaveTask(new DocScannerImageSaveTaskDelegate(imageSaveConfig, lastName), delegate);
            } else {
               fileSaveTask = null;
            }
         }
      }

      String email = userInfo.email;
      // Any earlier save is aborted before the new one begins, so only one worker is stored and
      // running.
      TinyWorker previousWorker = imageSaveWorker;
      if (previousWorker != null) {
         previousWorker.abort();
      }

      imageSaveWorker = null;
      // The listener is notified before the worker is created.
      listener.onResultImageSaveStart(target, email);
      TinyWorker tinyWorker = TinyWorker.async(fileSaveTask);
      // The accept, capture and release handlers are all attached before apply is called. The
      // worker is then stored so destroy or a later save can abort it.
      tinyWorker.accept(new CameraUseCaseAdapter$$ExternalSyntheticLambda1(22, this, target));
      tinyWorker.capture(new IotWebInterface$$ExternalSyntheticLambda1(this, target, email));
      tinyWorker.release(new C0$$ExternalSyntheticLambda0(this, 16));
      tinyWorker.apply();
      imageSaveWorker = tinyWorker;
   }

   /**
    * On screens wider than 420 dp, the sheet width is capped at 420 dp in pixels; for example,
    * density 2.0 gives 840. Narrower screens use -1 (MATCH_PARENT). Height is always MATCH_PARENT.
    */
   public final void updateWidth() {
      int width;
      if (getContext().getResources().getConfiguration().screenWidthDp > 420) {
         width = MathKt.roundToInt(420.0F * ContextUtilsKt.metrics.density);
      } else {
         width = -1;
      }

      Window window = getWindow();
      // getWindow can return null, for example before the dialog has a window, so the layout is
      // only applied when one exists.
      if (window != null) {
         window.setLayout(width, -1);
      }

   }

}
