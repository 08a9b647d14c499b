/*
 * Drives a web screen and its fallback zero page, which holds a progress indicator, an error
 * image, a message and one button. setState switches between the web view and the progress view,
 * reports each transition as an event with old and new state names, and then records the new
 * state. showConnectionError and showError fill the zero page after or without that switch.
 * switchButton sets the single button's visibility, text and click action, and the Cancel and
 * Close clicks run closeCallback.
 */
package com.yandex.passport.sloth.ui

import androidx.core.view.isVisible
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl
import com.yandex.passport.sloth.SlothMetricaEvent
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.yandex.yazeka.R

class SlothUiController(
    private val ui: SlothUi,
    private val stringRepository: SlothStringRepository,
    private val reporter: SlothUiReporter,
) {

    /**
     * Read only when the button is clicked, so it can be set after switchButton; while null, a
     * Cancel or Close click does nothing.
     */
    var closeCallback: (() -> Unit)? = null

    private var state: SlothWebScreen = State.WebView

    var blockOnLoading: Boolean = false
        set(value) {
            field = value
        }

    fun setState(state: SlothWebScreen) {
        // A repeated state is ignored and sends no event. While blockOnLoading is true, a switch
        // to WebView is refused, so for example Progress stays on screen.
        if (state == this.state || (blockOnLoading && state == State.WebView)) return

        when (state) {
            State.WebView -> {
                ui.webview.isVisible = true
                ui.zeroPage.root.isVisible = false
                switchButton(ButtonMode.Cancel, false)
            }

            State.Progress -> {
                ui.webview.isVisible = false
                ui.zeroPage.root.isVisible = true
                ui.zeroPage.progress.isVisible = true
                ui.zeroPage.errorImage.isVisible = false
                ui.zeroPage.errorMessage.isVisible = false

                switchButton(ButtonMode.Cancel, false)
            }

            // No views change here; showConnectionError sets them after this call returns.
            State.ConnectionError -> {}

            else -> throw NoWhenBranchMatchedException()
        }

        // This is sent before the assignment below, so "from" is still the previous state's name.
        reporter.report(
            SlothMetricaEvent.Error(
                21,
                mapOf(
                    "from" to getLogString(this.state),
                    "to" to getLogString(state)
                )
            )
        )

        this.state = state
    }

    fun showConnectionError() {
        // If the state is already ConnectionError, setState returns early, but the views below are
        // still set.
        setState(State.ConnectionError)
        ui.webview.isVisible = false
        ui.zeroPage.root.isVisible = true
        ui.zeroPage.progress.isVisible = true
        ui.zeroPage.errorImage.isVisible = false

        ui.zeroPage.errorMessage.run {
            isVisible = true
            // The cast requires the repository to be SlothStringRepositoryImpl, otherwise a
            // ClassCastException is thrown.
            text = (stringRepository as SlothStringRepositoryImpl).get_MX5SFvc(3)
        }

        switchButton(ButtonMode.Cancel, true)
    }

    /**
     * The recorded state is not changed here, so a later setState to that same state is ignored
     * and the error page stays.
     */
    fun showError(
        messageRes: Int,
        buttonMode: SlothWebScreen,
    ) {
        ui.webview.isVisible = false
        ui.zeroPage.root.isVisible = true
        ui.zeroPage.progress.isVisible = false
        ui.zeroPage.errorImage.run {
            ui.zeroPage.errorImage.isVisible = true
            setImageResource(R.drawable.passport_sloth_unexpected_error)
        }

        ui.zeroPage.errorMessage.run {
            isVisible = true
            text = (stringRepository as SlothStringRepositoryImpl).get_MX5SFvc(messageRes)
        }

        switchButton(buttonMode, false)
    }

    fun showUnexpectedError(backOnClick: () -> Unit) {
        showError(1, ButtonMode.Back(backOnClick))
    }

    /**
     * Only Cancel uses isVisible; None and Back always hide the button and Close always shows it.
     */
    fun switchButton(mode: SlothWebScreen, isVisible: Boolean) {
        ui.zeroPage.buttonBack.let {
            when (mode) {
                ButtonMode.None -> {
                    it.isVisible = false
                    it.text = ""
                    it.setOnClickListener(null)
                }

                ButtonMode.Cancel -> {
                    it.isVisible = isVisible
                    it.setText(android.R.string.cancel)
                    ViewHelpersApp.onClick(it) {
                        closeCallback?.invoke()
                    }
                }

                ButtonMode.Close -> {
                    it.isVisible = true
                    it.text = (stringRepository as SlothStringRepositoryImpl).get_MX5SFvc(10)
                    ViewHelpersApp.onClick(it) {
                        closeCallback?.invoke()
                    }
                }

                is ButtonMode.Back -> {
                    it.isVisible = false
                    it.text = (stringRepository as SlothStringRepositoryImpl).get_MX5SFvc(4)
                    ViewHelpersApp.onClick(it) {
                        mode.callback()
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * A single sealed base is shared by states and button modes, so the when blocks that take one
     * group end in an else that throws for the other group.
     */
    sealed class SlothWebScreen

    object State {

        object WebView : SlothWebScreen()

        object Progress : SlothWebScreen()

        object ConnectionError : SlothWebScreen()
    }

    object ButtonMode {

        object None : SlothWebScreen()

        object Cancel : SlothWebScreen()

        object Close : SlothWebScreen()

        /**
         * Back is a class, not an object, so it can carry a callback; switchButton matches it with
         * is, not by equality.
         */
        class Back(val callback: () -> Unit) : SlothWebScreen()
    }

    companion object {

        /**
         * Gives the state names used in the transition event; a ButtonMode value throws.
         */
        fun getLogString(screen: SlothWebScreen) = when (screen) {
            State.WebView -> "WebView"
            State.Progress -> "Progress"
            State.ConnectionError -> "ConnectionError"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
