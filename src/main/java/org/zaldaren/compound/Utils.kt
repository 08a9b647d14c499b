/*
 * Holds standalone helpers: snackbar rendering in Compose, log strings for a codec configuration
 * and for codec lifecycle states, a stack-based interpreter that reads and rewrites a JSON-like
 * state tree, a location-permission check, a pixel-size lookup, streaming JSON readers for word
 * example results, and bitmap corner rounding. None of the helpers keep state of their own.
 * execute works only through the stack, variable table, state tree, event list, debugger and
 * printer of the context it receives. The lifecycle-state formatter calls the configuration
 * formatter for configured and error states. The JSON helpers need a reader that is already at the
 * value they consume.
 */
package org.zaldaren.compound

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.JsonReader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.app.ActivityCompat
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.lifecycle.MediaCodecState
import com.google.android.exoplayer2.mediacodec.lifecycle.MediaCodecStateChangeCause
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Executing`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Executing$EndOfStream`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Executing$Flushed`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Executing$Running`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Released`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Stopped`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Stopped$Configured`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Stopped$Error`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecState$Stopped$Uninitialized`
import com.google.android.exoplayer2.util.Util
import com.yandex.android.permissions.PermissionHelper
import jason.statham.Context
import jason.statham.JasonCode
import jason.statham.JasonEvent
import jason.statham.model.JasonArray
import jason.statham.model.JasonObject
import jason.statham.model.JasonState
import jason.statham.model.JasonTags
import jason.statham.tools.JasonPathFactoryKt.from
import jason.statham.tools.JasonStateOps
import jason.statham.tools.wrapNode
import java.io.IOException
import kotlinx.serialization.json.extract
import org.chromium.base.Log
import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod
import ru.yandex.mt.compose.components.LocalTextStyle
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.buttons.ButtonColorsConfig
import ru.yandex.mt.compose.components.buttons.ButtonSizeConfig
import ru.yandex.mt.compose.components.buttons.YandexButton
import ru.yandex.mt.compose.components.snackbar.SnackBarButton
import ru.yandex.mt.compose.components.snackbar.SnackBarData
import ru.yandex.mt.compose.ui.kit.theme.DarkTheme
import ru.yandex.mt.compose.ui.kit.theme.DefaultTheme
import ru.yandex.mt.compose.ui.kit.theme.colorBgBrand
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import ru.yandex.mt.word_examples.WordExamplesResult
import timber.log.Timber
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Callback`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Configure`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Create`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$DequeueInputBuffer`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$DequeueOutputBuffer`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Error`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Flush`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$QueueInputBuffer`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$QueueInputBufferEos`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$QueueSecureInputBuffer`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Release`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$ReleaseOutputBuffer`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Reset`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$SetOutputSurface`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$SetParameters`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$SetVideoScalingMode`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Start`
import com.google.android.exoplayer2.mediacodec.lifecycle.`MediaCodecStateChangeCause$Stop`

/**
 * Forwards the text and optional button of a SnackBarData to the overload below, so both entry
 * points draw the same layout.
 */
@Composable
fun YandexSnackBar(data: SnackBarData, maxLines: Int) {
    YandexSnackBar(
        text = data.text,
        button = data.button,
        maxLines = maxLines
    )
}

fun toLogString(configuration: MediaCodecAdapter.Configuration): String {
    // The log line takes every codec field from this MediaCodecInfo. The format and mediaFormat
    // fields come from the configuration itself.
    val codecInfo: MediaCodecInfo = configuration.codecInfo
    // MediaCodecInfo.CodecCapabilities.getMaxSupportedInstances() needs API 23
    val maxSupportedInstances = if (Util.SDK_INT >= 23) {
        // -1 also stands for a codec info whose capabilities are null, so the field is always
        // printed as a number.
        codecInfo.capabilities?.maxSupportedInstances ?: -1
    } else {
        -1
    }

    // Gives one line in the form Configuration(format=…, mediaFormat=…, …,
    // maxSupportedInstances=N). The lifecycle formatter below embeds this text after
    // "configuration=".
    return "Configuration(format=${configuration.format}" +
        ", mediaFormat=${configuration.mediaFormat}" +
        ", codecName=${codecInfo.name}" +
        ", mimeType=${codecInfo.mimeType}" +
        ", codecMimeType=${codecInfo.codecMimeType}" +
        ", adaptive=${codecInfo.adaptive}" +
        ", secure=${codecInfo.secure}" +
        ", hardwareAccelerated=${codecInfo.hardwareAccelerated}" +
        ", maxSupportedInstances=$maxSupportedInstances)"
}

@Composable
fun YandexSnackBar(text: String, button: SnackBarButton?, maxLines: Int) {
    // The modifier order matters. The first padding is a 16dp outer margin outside the clip, so
    // the brand background and its 8dp rounded corners sit inside that margin. The second padding
    // insets the content inside the coloured area. The end inset shrinks from 16dp to 12dp when a
    // button is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(`Space$M`.dp16.dp)
            .clip(RoundedCornerShape(`Space$Xs`.dp8.dp))
            .background(DefaultTheme.INSTANCE.colorBgBrand)
            .padding(
                start = `Space$M`.dp16.dp,
                top = `Space$S`.dp12.dp,
                end = if (button == null) `Space$M`.dp16.dp else `Space$S`.dp12.dp,
                bottom = `Space$S`.dp12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width the button does not take, so long text wraps or is
        // cut at maxLines instead of pushing the button out of the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            maxLines = maxLines,
            style = LocalTextStyle.current.S.copy(
                color = DarkTheme.INSTANCE.colorTextPrimary,
                fontWeight = FontWeight.W500,
                fontSize = LocalTextStyle.current.S.fontSize
            )
        )
        // With a null button the row holds only the text, with no spacer. This matches the larger
        // end padding chosen above.
        if (button != null) {
            Spacer(modifier = Modifier.size(`Space$Xs`.dp8.dp))
            // A click runs the button's own action lambda. The label comes from a string resource
            // id, so it follows the current locale.
            YandexButton(
                onClick = button.action,
                colors = ButtonColorsConfig.Ghost,
                config = ButtonSizeConfig.ButtonMExplicit
            ) {
                Text(text = stringResource(button.titleResId))
            }
        }
    }
}

// A copy of the date-time library's internal parser-structure concat stood here; no file of the
// tree calls it, and the library's own copy serves that library.

// Runs the instructions of the code on the stack, variable table and state of the context.
// Returns the top of the stack, or 0L when the stack is empty.
fun execute(code: JasonCode, context: Context): Any? {
    // Inside this block, popFromStack, pushToStack, table, state, events, stack, stackPeek,
    // debugger and printer all refer to the context. The state tree and event list the program
    // changes are therefore left in the context after the call returns.
    with(context) {
        // code.instructions mixes opcode Strings with Int operands. An opcode that takes operands
        // reads them from the following slots and moves the counter past them. The shared
        // increment at the end of the loop then steps onto the next opcode.
        var program_counter = 0

        while (program_counter < code.instructions.size) {
            // Every slot the counter lands on is cast to String. A jump that lands on an Int
            // operand therefore throws ClassCastException instead of running anything.
            when (val instructionCode = code.instructions[program_counter] as String) {
                "ADD_FLOAT64" -> {
                    // Binary opcodes pop the right operand first because it was pushed last.
                    // Operands must already be the exact boxed type: a Long where a Double is
                    // expected throws ClassCastException, so mixed arithmetic needs INT_TO_FLOAT
                    // first.
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs + rhs)
                }
                "ADD_INT64" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs + rhs)
                }
                "AND" -> {
                    val rhs = popFromStack() as Boolean
                    val lhs = popFromStack() as Boolean
                    pushToStack(lhs && rhs)
                }
                "BOOLEAN_TO_STRING" -> {
                    val value = popFromStack() as Boolean
                    pushToStack(value.toString())
                }
                "BREAKPOINT" -> {
                    // BREAKPOINT has two operands: the constant index of its label and the
                    // constant index of a map from variable name to table index. Both are skipped
                    // here by adding 2.
                    val label = code.constants[code.instructions[program_counter + 1] as Int] as String
                    val variables = code.constants[code.instructions[program_counter + 2] as Int] as Map<*, *>
                    program_counter += 2

                    // Without a debugger, the breakpoint only skips its operands. With one, each
                    // captured table slot must hold a non-null value or checkNotNull throws
                    // IllegalStateException before the label is logged.
                    if (debugger != null) {
                        // every captured variable must be present in the table
                        val capturedVariables = variables.mapValues { (_, value) ->
                            val index = (value as Number).toLong()
                            checkNotNull(table[index.toInt()]) { "Captured variable should be not null" }
                        }

                        Timber.d("Breakpoint '$label'")
                    }
                }
                "CMP_FLOAT64_GREAT" -> {
                    // The comparisons push a Boolean. Any comparison with a NaN operand is false,
                    // so both LESS and GREAT_OR_EQUAL can be false for the same pair.
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs > rhs)
                }
                "CMP_FLOAT64_GREAT_OR_EQUAL" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs >= rhs)
                }
                "CMP_FLOAT64_LESS" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs < rhs)
                }
                "CMP_FLOAT64_LESS_OR_EQUAL" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs <= rhs)
                }
                "CMP_INT64_GREAT" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs > rhs)
                }
                "CMP_INT64_GREAT_OR_EQUAL" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs >= rhs)
                }
                "CMP_INT64_LESS" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs < rhs)
                }
                "CMP_INT64_LESS_OR_EQUAL" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs <= rhs)
                }
                "CONCAT" -> {
                    // String opcodes pop the right-hand string first. For example, pushing "ab"
                    // then "cd" and running CONCAT leaves "abcd".
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs + rhs)
                }
                "CONST" -> {
                    // CONST pushes the constant exactly as stored in code.constants, without
                    // wrapping or conversion, and skips its one operand.
                    val index = code.instructions[program_counter + 1] as Int
                    val constant = code.constants[index]
                    pushToStack(constant)
                    program_counter++
                }
                "CONTAINS" -> {
                    // An empty right-hand string is always contained, so CONTAINS pushes true for
                    // it.
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs.contains(rhs))
                }
                "COPY" -> {
                    // The target path is on top and the source path is below it. A path may be a
                    // Context.Path built by JOIN_PATH or a raw list. Both forms are turned into a
                    // fragment list and then passed through from before the state tree is queried.
                    var toPath = popFromStack()
                    var fromPath = popFromStack()

                    if (fromPath is Context.Path) {
                        fromPath = fromPath.fragments
                    }

                    if (toPath is Context.Path) {
                        toPath = toPath.fragments
                    }

                    fromPath = from(fromPath as List<Any?>)
                    toPath = from(toPath as List<Any?>)

                    // The source tags are read from oldState, which is the same tree as state at
                    // this point, so the copy carries the source node's tags to the target.
                    val value = JasonStateOps.select(state, fromPath)
                    val oldState = state

                    // When the source path holds nothing, the target is deleted instead of being
                    // set. This makes the target mirror a missing source: copying an absent "a"
                    // onto an existing "b" removes "b".
                    state = if (value != null) {
                        val tags = JasonStateOps.makeTags(toPath, JasonStateOps.selectTags(oldState, fromPath))
                        JasonStateOps.assign(state, toPath, value, tags)
                    } else {
                        JasonStateOps.deleteNode(oldState, toPath)
                    }
                }
                "DELETE" -> {
                    // DELETE pops only a path and pushes nothing. The result of the deletion is
                    // the new state tree.
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    path = from(path as List<Any?>)

                    state = JasonStateOps.deleteNode(state, path)
                }
                "DICT_CONTAINS" -> {
                    // The key is on top and the path is below it. A missing node counts as a
                    // dictionary without the key. A node that exists but is not an object stops
                    // the run with IllegalStateException.
                    val key = popFromStack() as String
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    val node = JasonStateOps.select(state, from(path as List<Any?>))
                    val result = when (node) {
                        is JasonObject -> node.content.containsKey(key)
                        null -> false
                        else -> error("Expected object but actual node is $node")
                    }

                    pushToStack(result)
                }
                "DICT_SIZE" -> {
                    // Like DICT_CONTAINS, a missing node yields 0L, and any non-object node stops
                    // the run. The size is pushed as a Long so the INT64 opcodes can use it.
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    val node = JasonStateOps.select(state, from(path as List<Any?>))
                    val result = when (node) {
                        is JasonObject -> node.content.size.toLong()
                        null -> 0L
                        else -> error("Expected object but actual node is $node")
                    }

                    pushToStack(result)
                }
                "DIV_FLOAT64" -> {
                    // Float division never throws: 1.0 / 0.0 gives Infinity and 0.0 / 0.0 gives
                    // NaN.
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs / rhs)
                }
                "DIV_INT64" -> {
                    // Integer division truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3. A
                    // zero divisor throws ArithmeticException.
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs / rhs)
                }
                "ENDS_WITH" -> {
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs.endsWith(rhs))
                }
                "EQUALS" -> {
                    // EQUALS uses equals on the boxed values, so 1L and 1.0 are unequal and two
                    // nulls are equal.
                    val rhs = popFromStack()
                    val lhs = popFromStack()
                    pushToStack(lhs == rhs)
                }
                "FETCH" -> {
                    // The default value is on top and the path is below it. extract turns the
                    // selected node into a plain value. The default is pushed when the path is
                    // missing or the extracted value is null. For example, fetching a missing
                    // "user.age" with default 0L pushes 0L.
                    var defaultValue = popFromStack()
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    val value = JasonStateOps.select(state, from(path as List<Any?>))?.extract()

                    pushToStack(value ?: defaultValue)
                }
                "FIRST_INDEX_OF" -> {
                    // FIRST_INDEX_OF and LAST_INDEX_OF push -1 as a Long when the needle does not
                    // occur. For example, indexOf of "b" in "abcb" is 1 and lastIndexOf is 3.
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs.indexOf(rhs).toLong())
                }
                "FLOAT_TO_INT" -> {
                    // toLong truncates toward zero, turns NaN into 0, and clamps out-of-range
                    // values to Long.MIN_VALUE or Long.MAX_VALUE. For example, -2.7 becomes -2.
                    val value = popFromStack() as Double
                    pushToStack(value.toLong())
                }
                "FLOAT_TO_STRING" -> {
                    val value = popFromStack() as Double
                    pushToStack(value.toString())
                }
                "INT_TO_FLOAT" -> {
                    val value = popFromStack() as Long
                    pushToStack(value.toDouble())
                }
                "INT_TO_STRING" -> {
                    val value = popFromStack() as Long
                    pushToStack(value.toString())
                }
                "INVERT_FLOAT64" -> {
                    val value = popFromStack() as Double
                    pushToStack(-value)
                }
                "INVERT_INT64" -> {
                    // Negation wraps on overflow, so inverting Long.MIN_VALUE gives Long.MIN_VALUE
                    // again.
                    val value = popFromStack() as Long
                    pushToStack(-value)
                }
                "IS_BLANK" -> {
                    // IS_BLANK is true for an empty string and for a string of whitespace only.
                    val value = popFromStack() as String
                    pushToStack(value.isBlank())
                }
                "JOIN_PATH" -> {
                    // The key is on top and the base path is below it. A base that is not already
                    // a Context.Path, such as a constant, is first wrapped in one.
                    val key = popFromStack()
                    var path = popFromStack()

                    if (path !is Context.Path) {
                        path = Context.Path(path)
                    }

                    (path as Context.Path).append(key)
                    // append is called on the Path object itself, and that same object is pushed
                    // back. Chained JOIN_PATH opcodes therefore keep extending one path.
                    pushToStack(path)
                }
                "JUMP" -> {
                    // The offset counts from the JUMP opcode, and continue skips the shared
                    // increment. A JUMP at slot 10 with offset 4 moves to 15. Its operand sits in
                    // slot 11, so an offset of 1 reaches slot 12, the instruction right after it.
                    program_counter += code.instructions[program_counter + 1] as Int + 1
                    continue
                }
                "JUMP_IF_FALSE" -> {
                    // The target is computed the same way as for JUMP. At slot 20 with offset 3, a
                    // false condition moves to 24. A true condition steps over the operand to 21,
                    // and the shared increment then reaches 22.
                    val constant = code.instructions[program_counter + 1] as Int + 1

                    if (!(popFromStack() as Boolean)) {
                        program_counter += constant
                        continue
                    }

                    program_counter++
                }
                "LAST_INDEX_OF" -> {
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs.lastIndexOf(rhs).toLong())
                }
                "LENGTH" -> {
                    // The length counts UTF-16 code units, so a character outside the Basic
                    // Multilingual Plane counts as 2.
                    val value = popFromStack() as String
                    pushToStack(value.length.toLong())
                }
                "LIST_APPEND" -> {
                    // The value is on top and the path is below it. The value is wrapped as a node
                    // before it is appended.
                    val value = popFromStack()
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    path = from(path as List<Any?>)

                    val oldState = this.state
                    val node = wrapNode(value)

                    // Builds a new tree with the value at the path replaced. A missing node
                    // becomes a one-element array, an existing array becomes a new array with the
                    // node added at the end, and any other node stops the run. The tags of the old
                    // state are carried over unchanged.
                    state = JasonState(
                        JasonStateOps.updateStateValue(oldState.value, path) { current ->
                            when (current) {
                                is JasonArray -> JasonArray(current.content + node)
                                null -> JasonArray(listOf(node))
                                else -> error("Expected array but actual node is $current")
                            }
                        },
                        oldState.tags
                    )
                }
                "LIST_SIZE" -> {
                    // A missing node has size 0L, and a node that is not an array stops the run
                    // with IllegalStateException.
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    val node = JasonStateOps.select(state, from(path as List<Any?>))
                    val result = when (node) {
                        is JasonArray -> node.content.size.toLong()
                        null -> 0L
                        else -> error("Expected array but actual node is $node")
                    }

                    pushToStack(result)
                }
                "LOAD" -> {
                    // The operand is a table index. The slot's value is pushed as it is, so a slot
                    // that was never stored pushes null.
                    val variableIndex = code.instructions[program_counter + 1] as Int
                    val variable = table[variableIndex]
                    pushToStack(variable)
                    program_counter++
                }
                "LOWERCASE" -> {
                    // lowercase and uppercase use the invariant locale, so the result does not
                    // depend on the device language.
                    val value = popFromStack() as String
                    pushToStack(value.lowercase())
                }
                "MUL_FLOAT64" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs * rhs)
                }
                "MUL_INT64" -> {
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs * rhs)
                }
                "NOT" -> {
                    val value = popFromStack() as Boolean
                    pushToStack(!value)
                }
                "NOTIFY" -> {
                    // The operand is the constant index of the event label, and the payload is
                    // popped from the stack.
                    val label = code.constants[code.instructions[program_counter + 1] as Int] as String
                    val data = popFromStack()

                    // A null payload throws NullPointerException. Events are added to the context
                    // in the order they are executed.
                    events.add(JasonEvent(label, data!!))
                    program_counter++
                }
                "NOW" -> {
                    // The current time in epoch milliseconds is pushed as a Long, so the INT64
                    // opcodes can compare and subtract it.
                    pushToStack(System.currentTimeMillis())
                }
                "OR" -> {
                    val rhs = popFromStack() as Boolean
                    val lhs = popFromStack() as Boolean
                    pushToStack(lhs || rhs)
                }
                "PATCH" -> {
                    // The operand is the constant index of a map of tag fields. The value is on
                    // top and the path is below it.
                    val fieldToValue = code.constants[code.instructions[program_counter + 1] as Int] as Map<String, Any?>
                    program_counter++

                    val value = popFromStack()
                    var path = popFromStack()

                    if (path is Context.Path) {
                        path = path.fragments
                    }

                    path = from(path as List<Any?>)

                    // This local shadows the context's state inside the with block, which is why
                    // the write below names this.state explicitly.
                    val state = this.state
                    val jsonNode = wrapNode(value)
                    // Each tag value is wrapped into a node. The node is then assigned at the path
                    // together with these tags.
                    val tags = JasonTags(
                        fieldToValue.mapValues { (_, value) ->
                            JasonStateOps.wrap(value)
                        }
                    )

                    this.state = JasonStateOps.assign(state, path, jsonNode, tags)
                }
                "PRINT" -> {
                    val message = popFromStack()

                    // The message is popped even without a printer, so the stack stays balanced
                    // either way. It is logged through Timber at info level.
                    if (printer != null) Timber.i("message[${message}]")
                }
                "REM_FLOAT64" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs % rhs)
                }
                "REM_INT64" -> {
                    // The remainder takes the sign of the dividend, so -7 % 3 is -1. A zero
                    // divisor throws ArithmeticException, while REM_FLOAT64 gives NaN instead.
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs % rhs)
                }
                "REMOVE" -> {
                    // Stack order from the bottom is the string, the start index and then the end
                    // index, with the end on top. The indexes are converted to Int.
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    val length = popFromStack() as String
                    // The removed range is half-open, so "abcdef" with start 1 and end 3 becomes
                    // "adef". Indexes outside the string, or a start after the end, throw
                    // IndexOutOfBoundsException.
                    pushToStack(length.removeRange(lhs.toInt(), rhs.toInt()).toString())
                }
                "REPLACE" -> {
                    // Stack order from the bottom is the string, the text to find and then the
                    // replacement. Every occurrence is replaced, so "a-b-c" with "-" and "+"
                    // becomes "a+b+c".
                    val newChars = popFromStack() as String
                    val oldChars = popFromStack() as String
                    val length = popFromStack() as String
                    pushToStack(length.replace(oldChars, newChars))
                }
                "RETURN" -> {
                    // The top value is read without popping it. stackPeek is the index of the top
                    // slot and is -1 when the stack is empty.
                    return if (stackPeek > -1) stack[stackPeek] else 0L
                }
                "STARTS_WITH" -> {
                    val rhs = popFromStack() as String
                    val lhs = popFromStack() as String
                    pushToStack(lhs.startsWith(rhs))
                }
                "STATE_EQUALS" -> {
                    // Both operands are paths. Their nodes are compared with equals, so two paths
                    // that are both missing compare as equal and push true.
                    var constant = popFromStack()
                    var rhs = popFromStack()

                    if (rhs is Context.Path) {
                        rhs = rhs.fragments
                    }

                    if (constant is Context.Path) {
                        constant = constant.fragments
                    }

                    rhs = from(rhs as List<Any?>)
                    constant = from(constant as List<Any?>)

                    val rhsValue = JasonStateOps.select(state, rhs)
                    val lhsValue = JasonStateOps.select(state, constant)

                    pushToStack(rhsValue == lhsValue)
                }
                "STORE" -> {
                    // The operand is the table index, and the value is popped from the stack.
                    val index = code.instructions[program_counter + 1] as Int
                    val value = popFromStack()

                    // The table grows by one doubling only. With size 8, index 10 grows it to 16,
                    // but index 20 would still throw ArrayIndexOutOfBoundsException. A table of
                    // size 0 cannot grow this way.
                    if (index >= table.size) {
                        table = table.copyOf(table.size * 2)
                    }

                    table[index] = value
                    program_counter++
                }
                "STRING_TO_BOOLEAN" -> {
                    // toBoolean is true only for "true" in any letter case, and any other text
                    // gives false without an error.
                    val value = popFromStack() as String
                    pushToStack(value.toBoolean())
                }
                "STRING_TO_FLOAT" -> {
                    val value = popFromStack() as String
                    // Text that is not a valid number, such as "abc", throws NumberFormatException
                    // and ends the run.
                    pushToStack(value.toDouble())
                }
                "STRING_TO_INT" -> {
                    val value = popFromStack() as String
                    // toLong accepts only whole numbers in Long range. Both "1.5" and values past
                    // Long.MAX_VALUE throw NumberFormatException.
                    pushToStack(value.toLong())
                }
                "SUB_FLOAT64" -> {
                    val rhs = popFromStack() as Double
                    val lhs = popFromStack() as Double
                    pushToStack(lhs - rhs)
                }
                "SUB_INT64" -> {
                    // The subtrahend is popped first. For example, pushing 5 then 3 and running
                    // SUB_INT64 leaves 2. Overflow wraps around without error.
                    val rhs = popFromStack() as Long
                    val lhs = popFromStack() as Long
                    pushToStack(lhs - rhs)
                }
                "SUBSTRING" -> {
                    // Stack order from the bottom is the string, the start and then the end. The
                    // end index is exclusive, so "abcdef" with 1 and 3 gives "bc".
                    val endIndex = popFromStack() as Long
                    val startIndex = popFromStack() as Long
                    val value = popFromStack() as String
                    pushToStack(value.substring(startIndex.toInt(), endIndex.toInt()))
                }
                "SWAP" -> {
                    // The top two values swap places, so a stack of [a, b] with b on top becomes
                    // [b, a].
                    val first = popFromStack()
                    val second = popFromStack()

                    pushToStack(first)
                    pushToStack(second)
                }
                "TERMINATE" -> {
                    val label = popFromStack() as String
                    // Stops the run with an IllegalStateException carrying the label. State and events
                    // changed before this point remain in the context.
                    error(label)
                }
                "TRIM" -> {
                    // Only spaces and newlines are removed, so tabs and carriage returns stay. For
                    // example, " a\t\n" becomes "a\t".
                    val value = popFromStack() as String
                    pushToStack(value.trim(' ', '\n'))
                }
                "TRIM_END" -> {
                    val value = popFromStack() as String
                    pushToStack(value.trimEnd(' ', '\n'))
                }
                "TRIM_START" -> {
                    val value = popFromStack() as String
                    pushToStack(value.trimStart(' ', '\n'))
                }
                "UPPERCASE" -> {
                    // The conversion follows Unicode rules for the whole string, so the result can
                    // be longer than the input, as "ß" becomes "SS".
                    val value = popFromStack() as String
                    pushToStack(value.uppercase())
                }
                "XOR" -> {
                    val rhs = popFromStack() as Boolean
                    val lhs = popFromStack() as Boolean
                    pushToStack(lhs xor rhs)
                }
                else -> error(instructionCode)
            }

            // This is the shared step past the current opcode. Operand-taking opcodes have already
            // moved over their operands, and the jump opcodes that branch skip this step with
            // continue.
            program_counter++
        }

        // This return is reached when the counter runs past the last instruction without a RETURN,
        // and it uses the same top-of-stack rule.
        return if (stackPeek > -1) stack[stackPeek] else 0L
    }
}

/**
 * Returns the foreground-location permission state given by ChronoPeriod.getPermissionsState,
 * changing only a result of 3.
 */
fun getForegroundLocationState(activity: Activity): Int {
    val permissions = PermissionHelper.LOCATION_FOREGROUND
    val permissionsState = ChronoPeriod.getPermissionsState(activity, permissions)

    // For state 3, the first two permissions are checked, so the permission array must have at
    // least two entries. If either one has no rationale to show, the result becomes 4. Otherwise 3
    // is returned unchanged.
    if (permissionsState == 3) {
        for (i in 0 until 2) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return 4
            }
        }
    }

    return permissionsState
}

/**
 * Resolves the dimension through the application context stored in Log.sApplicationContext, so
 * that context must be set before the first call. The size is rounded to whole pixels, and a
 * non-zero dimension gives at least 1.
 */
fun getPixelSize(resId: Int): Int =
    Log.sApplicationContext.resources.getDimensionPixelSize(resId)

@Throws(IOException::class)
fun parseResultExample(reader: JsonReader): WordExamplesResult.Example {
    // The defaults are set before reading, so an object without "id" or "tabIndex" keeps null and
    // -1.
    val example = WordExamplesResult.Example()
    example.id = null
    example.tabIndex = -1

    // The reader must be at the start of an object. The whole object is consumed, including the
    // closing brace, before the example is returned.
    reader.beginObject()
    while (reader.hasNext()) {
        // If a key appears twice, the later value wins. A JSON null in any field read with
        // nextString or nextInt throws IllegalStateException from the reader.
        when (reader.nextName()) {
            "tabIndex" -> example.tabIndex = reader.nextInt()
            "id" -> example.id = reader.nextString()
            "dst" -> example.dst = reader.nextString()
            "ref" -> {
                // The nested "ref" object is read with its own loop into a fresh Ref whose type
                // starts as null. Its unknown keys are skipped the same way, so the reader stays
                // in step.
                val ref = WordExamplesResult.Ref()
                ref.type = null

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "translator" -> ref.translator = reader.nextString()
                        "author" -> ref.author = reader.nextString()
                        "url" -> ref.url = reader.nextString()
                        // read but not kept
                        "imdb" -> reader.nextString()
                        "type" -> ref.type = reader.nextString()
                        "year" -> ref.year = reader.nextInt()
                        "title" -> ref.title = reader.nextString()
                        "director" -> ref.director = reader.nextString()
                        "orig_title" -> ref.origTitle = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                // Closes the ref object before the outer loop continues with the next field of the
                // example.
                reader.endObject()

                example.ref = ref
            }
            "src" -> example.src = reader.nextString()
            else -> reader.skipValue()
        }
    }
    reader.endObject()

    return example
}

fun roundCorners(radius: Int, bitmap: Bitmap): Bitmap {
    // The result is a new ARGB_8888 bitmap of the same size, and the source bitmap is not changed.
    // Pixels outside the rounded rectangle stay transparent.
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val path = Path()
    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    val cornerRadius = radius.toFloat()

    // A radius of 0 gives a plain copy in ARGB_8888. The same radius is used for the x and y axes
    // of every corner.
    path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    canvas.clipPath(path)
    // The clip set above limits this draw, so only the pixels inside the rounded rectangle are
    // copied from the source.
    canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))

    return result
}

/**
 * Builds "id=<event> " and then appends a description chosen by the state's subtype. Where a state
 * has known causes, an unknown cause appends "Unexpected state transition". A state that matches
 * no branch leaves just the id prefix.
 */
fun toLogString(event: MediaCodecState): String {
    // Throws ClassCastException when params is not a MediaCodecStateChangeCause.
    val params = event.params as MediaCodecStateChangeCause
    val builder = StringBuilder("id=")
    builder.append(event.event)
    builder.append(" ")

    // For example, a Configured state caused by Configure gives "id=… Configured cause=Configure
    // configuration=Configuration(…)".
    if (event is `MediaCodecState$Stopped`) {
        if (event is `MediaCodecState$Stopped$Configured`) {
            builder.append("Configured cause=")
            if (params is `MediaCodecStateChangeCause$Configure`) {
                builder.append("Configure configuration=")
                builder.append(toLogString(params.configuration))
            } else {
                builder.append("Unexpected state transition")
            }
        } else if (event is `MediaCodecState$Stopped$Uninitialized`) {
            builder.append("Uninitialized cause=")
            if (params is `MediaCodecStateChangeCause$Create`) {
                builder.append("Create codecName=")
                builder.append(params.codecName)
                builder.append(" type=")
                builder.append(params.type)
            } else if (params is `MediaCodecStateChangeCause$Stop`) {
                builder.append("Stop")
            } else if (params is `MediaCodecStateChangeCause$Reset`) {
                builder.append("Reset")
            } else {
                builder.append("Unexpected state transition")
            }
        } else if (event is `MediaCodecState$Stopped$Error`) {
            builder.append("Error codecName=")
            builder.append(event.codecName)
            builder.append(", configuration=")
            builder.append(toLogString(event.configuration))
            builder.append(", cause=")

            // The Error branch reads the state's own cause field rather than params. A cause that
            // matches none of the checks appends nothing after "cause=".
            val cause = event.cause
            if (cause is `MediaCodecStateChangeCause$Create`) {
                builder.append("Create")
            } else if (cause is `MediaCodecStateChangeCause$Configure`) {
                builder.append("Configure")
            } else if (cause is `MediaCodecStateChangeCause$Start`) {
                builder.append("Start")
            } else if (cause is `MediaCodecStateChangeCause$Stop`) {
                builder.append("Stop")
            } else if (cause is `MediaCodecStateChangeCause$Reset`) {
                builder.append("Reset")
            } else if (cause is `MediaCodecStateChangeCause$Flush`) {
                builder.append("Flush")
            } else if (cause is `MediaCodecStateChangeCause$Release`) {
                builder.append("Release")
            } else if (cause is `MediaCodecStateChangeCause$Error`) {
                builder.append("Error ")
                // The cause's throwable is printed as a full stack trace. A null throwable gives
                // an empty string.
                builder.append(android.util.Log.getStackTraceString(cause.cause))
            } else if (cause is `MediaCodecStateChangeCause$DequeueInputBuffer`) {
                builder.append("DequeueInputBuffer")
            } else if (cause is `MediaCodecStateChangeCause$QueueInputBufferEos`) {
                builder.append("QueueInputBufferEos")
            } else if (cause is `MediaCodecStateChangeCause$QueueSecureInputBuffer`) {
                builder.append("QueueSecureInputBuffer")
            } else if (cause is `MediaCodecStateChangeCause$QueueInputBuffer`) {
                builder.append("QueueInputBuffer")
            } else if (cause is `MediaCodecStateChangeCause$DequeueOutputBuffer`) {
                builder.append("DequeueOutputBuffer")
            } else if (cause is `MediaCodecStateChangeCause$ReleaseOutputBuffer`) {
                builder.append("ReleaseOutputBuffer")
            } else if (cause is `MediaCodecStateChangeCause$SetOutputSurface`) {
                builder.append("SetOutputSurface isValid=")
                builder.append(cause.isValid)
            } else if (cause is `MediaCodecStateChangeCause$SetParameters`) {
                builder.append("SetParameters params=")
                builder.append(cause.parameters.toString())
            } else if (cause is `MediaCodecStateChangeCause$SetVideoScalingMode`) {
                builder.append("SetVideoScalingMode mode=")
                builder.append(
                    when (cause.mode) {
                        1 -> "SCALE_TO_FIT"
                        2 -> "SCALE_TO_FIT_WITH_CROPPING"
                        else -> "UNKNOWN"
                    }
                )
            } else if (cause is `MediaCodecStateChangeCause$Callback`) {
                builder.append("Failed to set async callback.")
            }

            // The input and output formats are appended for every error, whatever the cause was.
            builder.append(" inputFormat=")
            builder.append(event.inputFormat)
            builder.append(" outputFormat=")
            builder.append(event.outputFormat)
        }
    } else if (event is `MediaCodecState$Executing`) {
        if (event is `MediaCodecState$Executing$Flushed`) {
            builder.append("Flushed cause=")
            if (params is `MediaCodecStateChangeCause$Flush`) {
                builder.append("Flush")
            } else if (params is `MediaCodecStateChangeCause$Start`) {
                builder.append("Start")
            } else {
                builder.append("Unexpected state transition")
            }
        } else if (event is `MediaCodecState$Executing$Running`) {
            builder.append("Running ")
            if (params is `MediaCodecStateChangeCause$Start`) {
                builder.append("Start")
            } else if (params is `MediaCodecStateChangeCause$DequeueInputBuffer`) {
                builder.append("DequeueInputBuffer")
            } else {
                builder.append("Unexpected state transition")
            }
        } else if (event is `MediaCodecState$Executing$EndOfStream`) {
            builder.append("EndOfStream ")
            if (params is `MediaCodecStateChangeCause$QueueInputBufferEos`) {
                builder.append("QueueInputBufferEos")
            } else {
                builder.append("Unexpected state transition")
            }
        }
    } else if (event is `MediaCodecState$Released`) {
        // The Released text starts with a space of its own, so two spaces follow the id.
        builder.append(" Released codecName=")
        builder.append(event.codecName)
    }

    return builder.toString()
}

// Returns true when the field was consumed; the "pos" object is read and dropped.
@Throws(IOException::class)
fun updateResultText(reader: JsonReader, name: String?, text: WordExamplesResult.Text): Boolean {
    // The caller must have read the field name already. The reader must be at that field's value.
    // When this returns false, the caller must consume the value itself, for example with
    // skipValue, or the reader gets out of step.
    if (name == "pos") {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "code" -> reader.nextString()
                "text" -> reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return true
    }

    // Only "text" is stored in the Text object. A null name matches neither field and returns
    // false.
    if (name == "text") {
        text.text = reader.nextString()
        return true
    }

    return false
}
