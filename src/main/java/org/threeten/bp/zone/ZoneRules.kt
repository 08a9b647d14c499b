/*
 * Gathers a set of static helpers under an abstract base class, alongside a nested fixed-offset
 * rules type that compares and hashes by its offset. The Compose helpers form one chain:
 * FeedbackInitialScreen draws a title and message above FeedbackSmilesButtonBar, which lays out
 * three FeedbackSmileButton icons, each calling back to the caller. QrCode draws a tinted,
 * clickable code image that copies its text to the clipboard, and createNotificationWrapperBuilder
 * prepares a notification builder with an optional delete intent. select maps a character buffer
 * to a keyword number, and the serialization helpers resolve kotlinx.serialization serializers,
 * where serializersForParameters builds on serializer for each type argument.
 */
package org.threeten.bp.zone

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.NotificationCompat
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.yazeka.R

import org.chromium.components.browser_ui.notifications.NotificationMetadata
import org.chromium.components.browser_ui.notifications.NotificationWrapperCompatBuilder

import jason.statham.core.CharBuffer

import java.util.ArrayList

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializerOrNull

import org.chromium.base.Log
import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl
import org.chromium.components.browser_ui.notifications.channels.ChannelsInitializer
import org.threeten.bp.ZoneOffset
import org.threeten.bp.jdk8.createInterceptPendingIntent

import ru.talnetro.bouncycastle.asn1.serializerByKTypeImpl
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$Xl`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import ru.yandex.video.player.ui.debug.compose.LocalPlayerDebugViewFlags
import ru.yandex.video.player.ui.debug.compose.isLandscape
import ru.yandex.video.player.ui.debug.model.PlayerDebugViewFlags
import ru.yandex.video.player.ui.debug.model.SessionColor

import kotlinx.serialization.modules.SerializersModule

import java.io.Serializable

/**
 * Declares no members of its own; it is the parent of Fixed and the host of the companion's static
 * helpers.
 */
abstract class ZoneRulesApp {

    /**
     * Fixed ZoneRulesApp implementation.
     */
    class Fixed(@JvmField val offset: ZoneOffset) : ZoneRulesApp(), Serializable {

        /**
         * Two Fixed rules are equal exactly when their offsets are equal; the identity check is a
         * shortcut, and any other type, including null, gives false.
         */
        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Fixed) {
                return this.offset == other.offset
            }
            return false
        }

        /**
         * The hash depends only on the offset's total seconds, so Fixed values that equals treats
         * as equal always share a hash.
         */
        override fun hashCode(): Int {
            val totalSeconds = offset.totalSeconds
            return (totalSeconds + 31) xor (totalSeconds + 31) xor 1
        }

        /**
         * Prints the prefix followed by the offset's own text, so an offset of +02:00 gives
         * FixedRules:+02:00.
         */
        override fun toString(): String {
            return "FixedRules:$offset"
        }

        companion object {

            /** Serialization version.  */
            private const val serialVersionUID = -8733721350312276297L
        }
    }
    /**
     * The companion declares no fields, so its helpers share nothing except what they read from
     * composition locals and the application context.
     */
    companion object {

        /**
         * Composable screen for the initial rate view.
         *
         * @param onNegative    callback for negative response
         * @param onNeutral     callback for neutral response
         * @param onPositive    callback for positive response
         */
        @JvmStatic
        @Composable
        fun FeedbackInitialScreen(
                onNegative: () -> Unit,
                onNeutral: () -> Unit,
                onPositive: () -> Unit
        ) {
            // Scroll state, the interop connection and the dispatcher are remembered so they
            // survive recomposition; the interop connection lets this column cooperate with a
            // scrolling parent View.
            val scrollState = rememberScrollState()
            val nestedScrollConnection = rememberNestedScrollInteropConnection()
            val nestedScrollDispatcher = remember { NestedScrollDispatcher() }
            // Modifier order matters here: nestedScroll sits before verticalScroll so the column's
            // scroll deltas reach the connection, and padding comes after scrolling so it moves
            // with the content instead of insetting the viewport.
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .nestedScroll(nestedScrollConnection, nestedScrollDispatcher)
                            .verticalScroll(scrollState)
                            .padding(`Space$Xl`.dp24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title, centered message and rating bar are stacked, separated by spacers taken
                // from the theme's spacing scale.
                Text(
                        text = stringResource(R.string.mt_ui_feedback_initial_title),
                        color = YandexTheme.colors.colorTextPrimary,
                        style = YandexTheme.textStyles.Xl,
                        fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(`Space$Xs`.dp8.dp))
                Text(
                        text = stringResource(R.string.mt_ui_feedback_initial_message),
                        color = YandexTheme.colors.colorTextPrimary,
                        textAlign = TextAlign.Center,
                        style = YandexTheme.textStyles.S
                )
                Spacer(modifier = Modifier.height(`Space$M`.dp16.dp))
                // The three callbacks are passed through unchanged; the screen itself keeps no
                // record of which face was chosen.
                FeedbackSmilesButtonBar(
                        onNegative = onNegative,
                        onNeutral = onNeutral,
                        onPositive = onPositive
                )
            }
        }

        /**
         * Draws a drawable resource as a clickable image with an unbounded ripple, so the press
         * effect can spread beyond the icon's bounds; the remembered interaction source keeps the
         * ripple state across recompositions.
         */
        @JvmStatic
        @Composable
        fun FeedbackSmileButton(
                iconResId: Int,
                onClick: () -> Unit,
                contentDescription: String
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(bounded = false)
            Image(
                    painter = painterResource(iconResId),
                    contentDescription = contentDescription,
                    modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = onClick
                    )
            )
        }

        /**
         * Places the sad, neutral and happy faces left to right in that order, each wired to its
         * own callback and labelled with its own content description for accessibility.
         */
        @JvmStatic
        @Composable
        fun FeedbackSmilesButtonBar(
                modifier: Modifier = Modifier,
                onNegative: () -> Unit,
                onNeutral: () -> Unit,
                onPositive: () -> Unit
        ) {
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                FeedbackSmileButton(
                        iconResId = R.drawable.mt_ui_feedback_face_sad,
                        contentDescription = stringResource(R.string.mt_ui_feedback_action_negative_rate),
                        onClick = onNegative
                )
                Spacer(modifier = Modifier.width(`Space$M`.dp16.dp))
                FeedbackSmileButton(
                        iconResId = R.drawable.mt_ui_feedback_face_neutral,
                        contentDescription = stringResource(R.string.mt_ui_feedback_action_neutral_rate),
                        onClick = onNeutral
                )
                Spacer(modifier = Modifier.width(`Space$M`.dp16.dp))
                FeedbackSmileButton(
                        iconResId = R.drawable.mt_ui_feedback_face_happy,
                        contentDescription = stringResource(R.string.mt_ui_feedback_action_positive_rate),
                        onClick = onPositive
                )
            }
        }


        /**
         * Meant for use inside a Row: the box takes a weighted share of the row's width and aligns
         * to the row's bottom, and nothing is drawn inside it when qrCodeBitmap is null.
         */
        @JvmStatic
        @Composable
        fun RowScope.QrCode(
                qrCode: String,
                qrCodeBitmap: ImageBitmap?,
                sessionColor: SessionColor,
                modifier: Modifier = Modifier
        ) {
            val clipboardManager: ClipboardManager = LocalClipboardManager.current
            val viewFlags: PlayerDebugViewFlags = LocalPlayerDebugViewFlags.current
            // The weight is 0.2 in landscape and 0.25 otherwise; for example, beside siblings with
            // a total weight of 0.8, landscape gives this box 0.2 / (0.2 + 0.8), one fifth of the
            // shared width.
            Box(
                    modifier = modifier
                            .weight(
                                    if (isLandscape()) 0.2f else 0.25f,
                                    fill = true
                            )
                            .align(Alignment.Bottom),

                    contentAlignment = Alignment.TopStart
            ) {
                qrCodeBitmap?.let { bitmap ->
                    val color = when (sessionColor) {
                        SessionColor.GREEN -> Color.Green
                        SessionColor.YELLOW -> Color.Yellow
                        SessionColor.RED -> Color.Red
                        SessionColor.NONE -> Color.Transparent
                    }
                    // The backdrop is drawn at half the color's alpha and clipped to 16 dp rounded
                    // corners, and intrinsic max sizing makes it wrap the image.
                    Box (
                            modifier = Modifier
                                    .width(IntrinsicSize.Max)
                                    .height(IntrinsicSize.Max)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(
                                                    color = color.copy(alpha = 0.5f),
                                                    shape = RectangleShape
                                    ),
                            contentAlignment = Alignment.TopStart
                    ){
                        // The 4 dp padding leaves a rim of the tinted backdrop visible around the
                        // code image.
                        Image(
                                painter = BitmapPainter(bitmap),
                                contentDescription = "",
                                modifier = modifier
                                        .width(IntrinsicSize.Max)
                                        .height(IntrinsicSize.Max)
                                        .padding(4.dp)
                                        .clip(RoundedCornerShape(16.dp))
                                        .combinedClickable(onLongClick = {}) {
                                            clipboardManager.setText(
                                                    AnnotatedString(qrCode)
                                            )
                                        }
                        )
                    }
                }
            }
        }

        /**
         * Takes the application context from Log.sApplicationContext and hands channel setup to a
         * ChannelsInitializer built over the notification manager proxy and the app's resources.
         */
        @JvmStatic
        fun createNotificationWrapperBuilder(channelId: String, config: NotificationMetadata?): NotificationWrapperCompatBuilder {
            val context: Context = Log.sApplicationContext
            val initializer = ChannelsInitializer(NotificationManagerProxyImpl(), context.resources)
            val builder = NotificationWrapperCompatBuilder(context, channelId, initializer, config)
            // A delete intent is attached only when metadata is present, so dismissing the
            // notification fires an intent built from that metadata; with a null config the
            // builder is returned as constructed. The cast throws ClassCastException if the
            // wrapper's origin is not a NotificationCompat.Builder.
            if (config != null) {
                val origin = builder.origin as NotificationCompat.Builder
                val intent = createInterceptPendingIntent(2, -1, config, null)
                origin.setDeleteIntent(intent)
            }
            return builder
        }

        /**
         * Falls back to the module's contextual registration for the class, passing no
         * type-argument serializers; a missing entry throws a SerializationException naming the
         * class's simple name instead of returning null.
         */
        @JvmStatic
        fun noCompiledSerializer(serializersModule: SerializersModule, kClass: KClass<*>): KSerializer<*> {
            val contextual = serializersModule.getContextual(kClass, emptyList())
            return contextual ?: throw SerializationException("Serializer for class '${kClass.simpleName}' is not found.")
        }

        // parametrizedSerializerOrNull (a copy of the serialization library's own, reaching its
        // internal constructSerializerForGivenTypeArgs) is called by no file: cut.

        /**
         * Returns the number of the keyword held by [word], or 0 if it holds no keyword.
         */
        @JvmStatic
        fun select(word: CharBuffer): Int {
            // Dispatches on length first, so each word is checked only against keywords of that
            // length; a five-character buffer holding throw matches on the third test and returns
            // 6, while any length other than 2, 4, 5, 6, 8 or 10 returns 0 without reading a
            // character.
            return when (word.size) {
                2 -> when {
                    word.opt(0) == 'i' && word.opt(1) == 'f' -> 1
                    else -> 0
                }
                4 -> when {
                    word.opt(0) == 'e' && word.opt(1) == 'l' && word.opt(2) == 's' && word.opt(3) == 'e' -> 2
                    // The numbers do not follow length: true gives 9 and false gives 10, though
                    // they sit in the four- and five-character branches.
                    word.opt(0) == 't' && word.opt(1) == 'r' && word.opt(2) == 'u' && word.opt(3) == 'e' -> 9
                    else -> 0
                }
                5 -> when {
                    word.opt(0) == 'w' && word.opt(1) == 'h' && word.opt(2) == 'i' && word.opt(3) == 'l' &&
                            word.opt(4) == 'e' -> 3
                    word.opt(0) == 'b' && word.opt(1) == 'r' && word.opt(2) == 'e' && word.opt(3) == 'a' &&
                            word.opt(4) == 'k' -> 5
                    word.opt(0) == 't' && word.opt(1) == 'h' && word.opt(2) == 'r' && word.opt(3) == 'o' &&
                            word.opt(4) == 'w' -> 6
                    word.opt(0) == 'f' && word.opt(1) == 'a' && word.opt(2) == 'l' && word.opt(3) == 's' &&
                            word.opt(4) == 'e' -> 10
                    else -> 0
                }
                6 -> when {
                    word.opt(0) == 'a' && word.opt(1) == 's' && word.opt(2) == 's' && word.opt(3) == 'e' &&
                            word.opt(4) == 'r' && word.opt(5) == 't' -> 7
                    word.opt(0) == 'r' && word.opt(1) == 'e' && word.opt(2) == 't' && word.opt(3) == 'u' &&
                            word.opt(4) == 'r' && word.opt(5) == 'n' -> 8
                    else -> 0
                }
                8 -> when {
                    word.opt(0) == 'c' && word.opt(1) == 'o' && word.opt(2) == 'n' && word.opt(3) == 't' &&
                            word.opt(4) == 'i' && word.opt(5) == 'n' && word.opt(6) == 'u' &&
                            word.opt(7) == 'e' -> 4
                    else -> 0
                }
                // breakpoint is checked as a whole ten-character word, so a buffer holding only
                // break goes to the five-character branch and gives 5, never 11.
                10 -> when {
                    word.opt(0) == 'b' && word.opt(1) == 'r' && word.opt(2) == 'e' && word.opt(3) == 'a' &&
                            word.opt(4) == 'k' && word.opt(5) == 'p' && word.opt(6) == 'o' && word.opt(7) == 'i' &&
                            word.opt(8) == 'n' && word.opt(9) == 't' -> 11
                    else -> 0
                }
                else -> 0
            }
        }

        /**
         * Passes true to serializerByKTypeImpl along with the module and the full type, and turns
         * a null result into a SerializationException that names the type.
         */
        @JvmStatic
        fun serializer(
                serializersModule: SerializersModule,
                type: KType
        ): KSerializer<Any?> = serializerByKTypeImpl(serializersModule, type, true) as KSerializer<Any?>?
                ?: throw SerializationException("Serializer for type '$type' is not found.")

        /**
         * Wraps the library's KClass.serializerOrNull, which returns null instead of throwing when
         * the class has no serializer.
         */
        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun serializerOrNull(
                kClass: KClass<Any>
        ): KSerializer<Any>? {
            // The class's generated serializer wins over the built-in table.
            return kClass.serializerOrNull()
        }

        /**
         * Returns one serializer per type argument, in argument order, in a list presized to the
         * argument count; an empty argument list gives an empty list on either path.
         */
        @JvmStatic
        fun serializersForParameters(
                serializersModule: SerializersModule,
                typeArguments: List<KType>,
                isMarkedNullable: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            // The two paths differ on a missing serializer: when isMarkedNullable is true each
            // lookup goes through serializer, so the first missing argument throws, while
            // otherwise the first null ends the call with null and drops the partial list. For
            // arguments [String, Unknown], the first path throws on Unknown and the second returns
            // null.
            if (isMarkedNullable) {
                return typeArguments.mapTo(ArrayList(typeArguments.size)) { serializer(serializersModule, it) }
            } else {
                val list = ArrayList<KSerializer<Any?>>(typeArguments.size)
                typeArguments.forEach {
                    // Unlike serializer, this lookup passes false, and its null result is turned
                    // into an early return instead of an exception.
                    val serial = serializerByKTypeImpl(serializersModule, it, false) as KSerializer<Any?>?
                            ?: return null
                    list.add(serial)
                }
                return list
            }
        }
    }
}
