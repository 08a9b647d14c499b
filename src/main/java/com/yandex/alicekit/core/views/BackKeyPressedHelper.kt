package com.yandex.alicekit.core.views

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.yandex.alicekit.core.views.`BackKeyPressedHelper$OnBackClickListener` as OnBackClickListener

/**
 * Catches the back key on a view group and hands a tracked, uncanceled press to its listener.
 * vinsDirectiveKind is the view group and logger the listener, which callers set. Its body stood
 * as com.yandex.alice.reminders.sync.PayloadRetriever's classId 3, moved here unchanged.
 */
class BackKeyPressedHelper(vinsDirectiveKind: View) {
    @JvmField
    var vinsDirectiveKind: Any? = vinsDirectiveKind

    @JvmField
    var logger: Any? = null

    fun onKeyAction(keyCode: Int, event: KeyEvent): Boolean {
        val view: View = vinsDirectiveKind as ViewGroup
        // Back is handled only while a listener is set. Any other key, or back without a listener,
        // returns false.
        if (logger as OnBackClickListener? != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down is consumed and tracked. Repeated downs from a held key fall
            // through and return false.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                val dispatcherState = view.keyDispatcherState
                if (dispatcherState != null) {
                    dispatcherState.startTracking(event, this)
                }
                return true
            }
            if (event.action == KeyEvent.ACTION_UP) {
                val dispatcherState = view.keyDispatcherState
                if (dispatcherState != null) {
                    dispatcherState.handleUpEvent(event)
                }
                // onBackClick fires only for a tracked press that was not canceled, so a stray up
                // or a canceled gesture does nothing.
                if (event.isTracking && !event.isCanceled) {
                    return (logger as OnBackClickListener).onBackClick()
                }
            }
        }
        return false
    }

    fun setupFocus() {
        val view: View = vinsDirectiveKind as ViewGroup
        val wantsFocus = view.isShown && logger as OnBackClickListener? != null
        // Without window focus nothing changes, including focusability.
        if (view.hasWindowFocus()) {
            val hadFocus = view.hasFocus()
            // Both flags are set first, because requestFocus does nothing on a view that is not
            // focusable.
            view.setFocusable(true)
            view.setFocusableInTouchMode(true)
            // The view takes focus only while shown with a back listener, so that back key events
            // reach it.
            if (wantsFocus) {
                view.requestFocus()
                return
            }
            if (hadFocus) {
                // Hands focus back to the window instead of keeping it here.
                val rootView: View? = view.rootView
                if (rootView != null) {
                    rootView.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }
}
