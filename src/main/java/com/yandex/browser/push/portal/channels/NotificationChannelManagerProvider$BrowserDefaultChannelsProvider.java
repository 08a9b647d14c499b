/*
 * Builds three notification channel descriptors in the constructor and returns them through the
 * DefaultChannelsProvider getters. Each descriptor pairs a fixed channel id with a localized title
 * read from string resources. Every call returns the same instance built at construction.
 */
package com.yandex.browser.push.portal.channels;

import android.app.Application;
import android.content.Context;

import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.notifications.DefaultChannelsProvider;

public final class NotificationChannelManagerProvider$BrowserDefaultChannelsProvider
    implements DefaultChannelsProvider {
  public final DefaultChannelsProvider.ChannelInfo mDefaultChannel;
  public final DefaultChannelsProvider.ChannelInfo mExistingChannel;
  public final DefaultChannelsProvider.ChannelInfo mSilentChannel;

  /**
   * The task's val$reader must be an Application. It is cast, and only its getString is used to
   * look up the titles.
   */
  public NotificationChannelManagerProvider$BrowserDefaultChannelsProvider(NetworkFetchTask$1 task) {
    // The previously existing channel uses the id portal_pushes_silent, but the low-importance
    // channel below uses portal_pushes_low, so the ids do not match the field names.
    this.mExistingChannel = new DefaultChannelsProvider.ChannelInfo(
        "portal_pushes_silent",
        ((Application) task.val$reader).getString(R.string. notification_category_portal_pushes));

    Context context = (Application) task.val$reader;

    this.mDefaultChannel = new DefaultChannelsProvider.ChannelInfo(
        "portal_pushes_default",
        context.getString(R.string. notification_category_portal_pushes_default));

    // getLowImportanceChannel returns this descriptor, which has the silent-category title and the
    // id portal_pushes_low.
    this.mSilentChannel = new DefaultChannelsProvider.ChannelInfo(
        "portal_pushes_low",
        context.getString(R.string. notification_category_portal_pushes_silent));
  }

  @Override
  public final DefaultChannelsProvider.ChannelInfo getLowImportanceChannel() {
    return this.mSilentChannel;
  }

  @Override
  public final DefaultChannelsProvider.ChannelInfo getDefaultImportanceChannel() {
    return this.mDefaultChannel;
  }

  @Override
  public final DefaultChannelsProvider.ChannelInfo getPreviouslyExistingChannel() {
    return this.mExistingChannel;
  }
}
