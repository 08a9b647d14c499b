/*
 * Binds navigation suggest rows in a custom layout: after the base binding it caps the title's
 * line count, restyles rows whose server source is history, and adds a tinted icon and prefix to
 * the subtitle of verified rows. init looks up the icon wrapper and card views that the history
 * branch later changes, so it has to run before bindSuggest. When image loading starts, and
 * whenever the image size is updated, the icon is forced to a square size taken from dimension
 * resources.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.image.SuggestImage
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkSingleNavigationViewHolder
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

internal class YazekaNavigationSuggestViewHolder(
  activity: YandexBrowserMainActivity,
  private val darkTheme: DarkTheme,
  provider: VectorWarningProvider,
  private val titleRows: Int
) : SsdkSingleNavigationViewHolder(provider) {
  private val activity: Activity = activity
  private var imageWrapper: View? = null
  private var imageCard: View? = null

  override fun bindSuggest(sourceId: String?, suggest: NavigationSuggest, position: SuggestPosition) {
    super.bindSuggest(sourceId, suggest, position)

    titleView?.maxLines = titleRows

    // History rows get a one-line, end-ellipsized subtitle and an icon with no wrapper padding, no
    // card margin and a transparent card background; the null-safe calls skip any view that init
    // did not find.
    if (SuggestSdkHelper.isHistorySrc((mSuggest as NavigationSuggest).mServerSrc)) {
      subtitleView?.apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
      }
      imageWrapper?.setPadding(0, 0, 0, 0)
      imageCard?.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, 0) }
      imageCard?.setBackgroundColor(Color.TRANSPARENT)
    }

    // A row counts as verified only when the suggest's meta marks contain the exact string
    // "verified"; a missing meta or marks list counts as not verified.
    val isVerified = (mSuggest as? NavigationSuggest)?.meta?.mMarks?.contains("verified") ?: false
    if (isVerified) {
      subtitleView?.apply {
        // The current subtitle text is passed as the format argument, so the prefix string wraps
        // the text the base class already bound.
        text = activity.getString(R.string.yazeka_navigation_suggest_verified_prefix, text)

        // The icon is tinted with the tertiary text colour of the active theme, and its bounds are
        // set to its intrinsic size because setCompoundDrawables uses the bounds the drawable
        // already has.
        val replaceIconWithColor = activity.getDrawable(R.drawable.suggest_yazeka_official_site_ic)?.apply {
          setTint(
            ContextCompat.getColor(
              activity,
              if (darkTheme.isEnabled()) {
                R.color.color_text_and_icon_tertiary_dark
              } else {
                R.color.color_text_and_icon_tertiary_light
              }
            )
          )
          setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        setCompoundDrawables(replaceIconWithColor, null, null, null)
      }
    }
  }

  private fun forceImageSize() {
    val dimRes = if (SuggestSdkHelper.isHistorySrc((mSuggest as NavigationSuggest).mServerSrc)) {
      R.dimen.suggest_yazeka_icon_size
    } else {
      R.dimen.suggest_yazeka_nav_icon_size
    }
    val dimensionPixelSize = activity.resources?.getDimension(dimRes)
    dimensionPixelSize?.let {
      val layoutParams = mNetworkImageView.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
      // getDimension returns a float, which toInt truncates, and the same value goes to both width
      // and height, so a 24.5-pixel dimension gives a 24 by 24 icon.
      layoutParams.height = it.toInt().also { size -> layoutParams.width = size }
      mNetworkImageView.layoutParams = layoutParams
    }
  }

  override fun init(
    inflater: LayoutInflater,
    provider: SuggestsAttrsProvider,
    parent: ViewGroup,
    actionListener: SuggestViewActionListener
  ) {
    super.init(inflater, provider, parent, actionListener)
    imageWrapper = ViewUtils.findViewById(R.id.icon_wrapper, rootView)
    imageCard = ViewUtils.findViewById(R.id.icon_card_view, rootView)
  }

  override fun onSuggestImageLoadStart() {
    mNetworkImageView.setBackgroundColor(Color.TRANSPARENT)
    forceImageSize()
  }

  override fun updateImageSize(image: SuggestImage) {
    forceImageSize()
  }

  @LayoutRes
  override fun provideRootLayoutId(): Int {
    return R.layout.suggest_richview_navigation_suggest_item_yazeka
  }
}
