package com.yandex.smartcamera.multimodal.arch

import android.graphics.Bitmap

/**
 * Groups the actions and state of the request preview. The same three clicks exist both as direct
 * actions and wrapped in Delegated as DelegatedAction values.
 */
public object RequestPreviewFeature {

    /**
     * Base sealed class for [RequestPreviewFeature] actions.
     */
    public sealed class Action {

        /**
         * Text button was clicked.
         */
        public data object TextClicked : Action()

        /**
         * Voice button was clicked.
         */
        public data object VoiceClicked : Action()

        /**
         * Clear button was clicked.
         */
        public data object ClearClicked : Action()

        /**
         * A wrapper of [DelegatedAction].
         */
        public data class Delegated(
            public val action: DelegatedAction,
        ) : Action()
    }

    /**
     * Base sealed interface for the actions wrapped by [Action.Delegated].
     */
    public sealed interface DelegatedAction {

        /**
         * Clear button was clicked.
         */
        public data object ClearClicked : DelegatedAction

        /**
         * Text button was clicked.
         */
        public data object TextClicked : DelegatedAction

        /**
         * Voice button was clicked.
         */
        public data object VoiceClicked : DelegatedAction
    }

    /**
     * Snapshot of the preview. image may be null, and type is kept as a raw Int.
     */
    public data class State(
        val text: String,
        val image: Bitmap?,
        val type: Int,
        val isVisible: Boolean,
    )
}
