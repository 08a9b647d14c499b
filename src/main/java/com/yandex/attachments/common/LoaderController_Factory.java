/*
 * A Dagger factory that builds a LoaderController from twenty injected providers. The constructor
 * only stores them. get() pulls one value from each provider and passes them by position to the
 * LoaderController constructor, so every call returns a new controller. Eighteen dependencies
 * arrive as InstanceFactory, which returns the single instance it wraps. The file info data source
 * and the UI component arrive through the general Provider interface.
 */
package com.yandex.attachments.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.attachments.activity.ChooserActivityHolder;
import com.yandex.attachments.activity.Consumer;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.data.FileInfoDataSource;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.AttachLayout;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.chooser.menu.ChooserMenu;
import com.yandex.attachments.common.config.GalleryConfig;
import com.yandex.attachments.imageviewer.dagger.DaggerUiComponent$UiComponentImpl;
import com.yandex.images.ImageManagerImpl;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LoaderController_Factory implements Factory<LoaderController> {
  /**
   * InstanceFactory wraps one instance, so every controller built by this factory gets the same
   * activity.
   */
  public final InstanceFactory<FragmentActivity> activityProvider;

  public final InstanceFactory<AttachLayout> panelProvider;

  public final InstanceFactory<View> panelBgProvider;

  /**
   * Typed as the general Provider rather than InstanceFactory; its value is only requested when
   * get() runs.
   */
  public final Provider<FileInfoDataSource> fileInfoDataSourceProvider;

  public final InstanceFactory<ImageManagerImpl> imageManagerProvider;

  public final InstanceFactory<PermissionManager> permissionManagerProvider;

  public final InstanceFactory<ChooserConfig> chooserConfigProvider;

  public final InstanceFactory<GalleryConfig> galleryConfigProvider;

  public final InstanceFactory<Consumer> attachListenerProvider;

  public final InstanceFactory<UiConfiguration> uiConfigurationProvider;

  /**
   * Passed to the controller unchanged; this class never reads it.
   */
  public final InstanceFactory<Bundle> stateProvider;

  public final InstanceFactory<Metrica> metricaProvider;

  /**
   * Same type as the next provider; the two are told apart only by their position in the call in
   * get().
   */
  public final InstanceFactory<String> auxButtonProvider;

  public final InstanceFactory<String> storagePermissionExplainMessageProvider;

  /**
   * Holds a boxed Boolean that get() unboxes with a cast, so a null value would throw
   * NullPointerException there.
   */
  public final InstanceFactory<Boolean> useAdvancedCropProvider;

  public final InstanceFactory<ForcedCropAspectRatio> cropAspectRatioProvider;

  /**
   * The second of the two Provider-typed dependencies; like the file info source, it is resolved
   * only inside get().
   */
  public final Provider<DaggerUiComponent$UiComponentImpl> uiComponentProvider;

  public final InstanceFactory<ViewGroup> pagerSlotProvider;

  public final InstanceFactory<ChooserMenu> chooserMenuProvider;

  /**
   * Same ChooserActivityHolder type that AttachLayoutListener keeps as its menu action delegate.
   */
  public final InstanceFactory<ChooserActivityHolder> menuActionDelegateProvider;

  /**
   * Nothing is resolved here; a provider's value is first requested when get() is called, not when
   * the factory is built.
   */
  public LoaderController_Factory(
      InstanceFactory<FragmentActivity> activityProvider,
      InstanceFactory<AttachLayout> panelProvider,
      InstanceFactory<View> panelBgProvider,
      Provider<FileInfoDataSource> fileInfoDataSourceProvider,
      InstanceFactory<ImageManagerImpl> imageManagerProvider,
      InstanceFactory<PermissionManager> permissionManagerProvider,
      InstanceFactory<ChooserConfig> chooserConfigProvider,
      InstanceFactory<GalleryConfig> galleryConfigProvider,
      InstanceFactory<Consumer> attachListenerProvider,
      InstanceFactory<UiConfiguration> uiConfigurationProvider,
      InstanceFactory<Bundle> stateProvider,
      InstanceFactory<Metrica> metricaProvider,
      InstanceFactory<String> auxButtonProvider,
      InstanceFactory<String> storagePermissionExplainMessageProvider,
      InstanceFactory<Boolean> useAdvancedCropProvider,
      InstanceFactory<ForcedCropAspectRatio> cropAspectRatioProvider,
      Provider<DaggerUiComponent$UiComponentImpl> uiComponentProvider,
      InstanceFactory<ViewGroup> pagerSlotProvider,
      InstanceFactory<ChooserMenu> chooserMenuProvider,
      InstanceFactory<ChooserActivityHolder> menuActionDelegateProvider) {
    this.activityProvider = activityProvider;
    this.panelProvider = panelProvider;
    this.panelBgProvider = panelBgProvider;
    this.fileInfoDataSourceProvider = fileInfoDataSourceProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.chooserConfigProvider = chooserConfigProvider;
    this.galleryConfigProvider = galleryConfigProvider;
    this.attachListenerProvider = attachListenerProvider;
    this.uiConfigurationProvider = uiConfigurationProvider;
    this.stateProvider = stateProvider;
    this.metricaProvider = metricaProvider;
    this.auxButtonProvider = auxButtonProvider;
    this.storagePermissionExplainMessageProvider = storagePermissionExplainMessageProvider;
    this.useAdvancedCropProvider = useAdvancedCropProvider;
    this.cropAspectRatioProvider = cropAspectRatioProvider;
    this.uiComponentProvider = uiComponentProvider;
    this.pagerSlotProvider = pagerSlotProvider;
    this.chooserMenuProvider = chooserMenuProvider;
    this.menuActionDelegateProvider = menuActionDelegateProvider;
  }

  /**
   * Each call creates a fresh LoaderController, while the InstanceFactory-backed arguments are the
   * same objects every time.
   */
  @Override
  public final LoaderController get() {
    // Arguments are positional: swapping two same-typed providers, such as the two String ones,
    // still compiles but gives the controller the wrong values.
    return new LoaderController(activityProvider.get(), panelProvider.get(), panelBgProvider.get(), fileInfoDataSourceProvider.get(), imageManagerProvider.get(), permissionManagerProvider.get(), chooserConfigProvider.get(), galleryConfigProvider.get(), attachListenerProvider.get(), uiConfigurationProvider.get(), stateProvider.get(), metricaProvider.get(), auxButtonProvider.get(), storagePermissionExplainMessageProvider.get(), (boolean) useAdvancedCropProvider.get(), cropAspectRatioProvider.get(), uiComponentProvider.get(), pagerSlotProvider.get(), chooserMenuProvider.get(), menuActionDelegateProvider.get());
  }
}
