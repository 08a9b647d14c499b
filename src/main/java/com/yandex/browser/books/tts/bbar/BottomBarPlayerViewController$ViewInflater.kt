package com.yandex.browser.books.tts.bbar

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.alice.utils.`DirectiveUtils$$ExternalSyntheticLambda2`
import com.yandex.browser.books.databinding.BottomBarPlayerBinding
import com.yandex.browser.download.manager.ObserverAdapter
import com.yandex.smartcam.analytics.LogsProviderImplLambda33
import com.yandex.util.Icons
import com.yandex.yazeka.R

/**
 * Inflates the player view of [controller] from [stub] for its lazy view delegate, moved out of
 * QuarkNativeImplLambda37 (kind 2), body unchanged.
 */
class `BottomBarPlayerViewController$ViewInflater`(
  private val stub: ViewStub,
  private val triggeredChanged: Boolean,
  private val controller: BottomBarPlayerViewController,
) : () -> Any? {
  override fun invoke(): Any? = run inflate@{
    // The layout resource must be set before inflate, which inflates whatever resource is set.
    stub.layoutResource = R.layout.bottom_bar_player
    val view: View = stub.inflate()
    val layout = view as ConstraintLayout
    // ID of the child view looked up last; reported if it is missing
    var missingId = R.id.player_alice_icon
    // Children are looked up in a fixed order. missingId is advanced before each lookup, so the
    // error names the first absent view.
    val playerAliceIcon = Icons.findChildViewById(R.id.player_alice_icon, view) as ImageView?
    if (playerAliceIcon != null) {
      missingId = R.id.player_author
      val playerAuthor = Icons.findChildViewById(R.id.player_author, view) as TextView?
      if (playerAuthor != null) {
        missingId = R.id.player_book_cover
        val playerBookCover = Icons.findChildViewById(R.id.player_book_cover, view) as ImageView?
        if (playerBookCover != null) {
          missingId = R.id.player_book_cover_card
          // The cover card must exist but is not kept in the binding.
          if (Icons.findChildViewById(R.id.player_book_cover_card, view) as FrameLayout? != null) {
            missingId = R.id.player_cancel
            val playerCancel = Icons.findChildViewById(R.id.player_cancel, view) as ImageButton?
            if (playerCancel != null) {
              missingId = R.id.player_next
              val playerNext = Icons.findChildViewById(R.id.player_next, view) as ImageButton?
              if (playerNext != null) {
                missingId = R.id.player_pause
                val playerPause = Icons.findChildViewById(R.id.player_pause, view) as ImageButton?
                if (playerPause != null) {
                  missingId = R.id.player_play
                  val playerPlay = Icons.findChildViewById(R.id.player_play, view) as ImageButton?
                  if (playerPlay != null) {
                    missingId = R.id.player_prev
                    val playerPrev = Icons.findChildViewById(R.id.player_prev, view) as ImageButton?
                    if (playerPrev != null) {
                      missingId = R.id.player_settings
                      val playerSettings = Icons.findChildViewById(R.id.player_settings, view) as ImageButton?
                      if (playerSettings != null) {
                        missingId = R.id.player_title
                        val playerTitle = Icons.findChildViewById(R.id.player_title, view) as TextView?
                        if (playerTitle != null) {
                          // The root ConstraintLayout fills both of the first two binding slots.
                          val binding = BottomBarPlayerBinding(
                            layout, layout, playerAliceIcon, playerAuthor, playerBookCover, playerCancel,
                            playerNext, playerPause, playerPlay, playerPrev, playerSettings, playerTitle,
                          )
                          // Clicking the whole bar is wired only when the flag is false.
                          if (!triggeredChanged) {
                            layout.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 0))
                          }
                          playerNext.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 3))
                          playerPrev.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 4))
                          playerPlay.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 5))
                          playerPause.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 6))
                          playerCancel.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 1))
                          playerSettings.setOnClickListener(BottomBarPlayerViewControllerLambda5(controller, 2))
                          // isPlaying is observed against the activity lifecycle, while theme
                          // below uses observeForever and is not tied to that lifecycle.
                          controller.model.isPlaying.observe(controller.activity, ObserverAdapter(`DirectiveUtils$$ExternalSyntheticLambda2`(binding, 26), 8))
                          val buttons = arrayOf(playerNext, playerPrev, playerPlay, playerPause, playerCancel, playerSettings)
                          controller.theme.observeForever(ObserverAdapter(LogsProviderImplLambda33(triggeredChanged, binding, buttons, 1), 8))
                          // The height comes from the controller and is applied after inflation,
                          // once the view has layout params.
                          layout.layoutParams.height = controller.height
                          return@inflate binding
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The message gives the resource name of that
    // view.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }
}
