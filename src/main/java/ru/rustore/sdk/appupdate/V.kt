/*
 * Runs one of several unrelated one-argument behaviours, chosen by the integer in field, using
 * captured as the value that behaviour closes over and p1 as the call argument. Depending on
 * field, a call finds a list row's view holder, reports a stored error to a task, registers a
 * player observer, wraps a bitmap in a drawable, compares a pair's first string, verifies and
 * parses a signed certificate-transparency log list, removes a child from a JSON tree, or sets a
 * transfer listener on a builder. Both properties are fixed at construction, and each call casts
 * captured and p1 to the types its branch expects, so a non-null value of another type throws
 * ClassCastException.
 */
package ru.rustore.sdk.appupdate

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.upstream.TransferListener
import com.yandex.browser.profiles.ProfileInfo

import flex.parser.JsonParser


import jason.statham.model.JasonArray
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonPath
import jason.statham.tools.JasonStateOps

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.SerializationException



import ru.talnetro.certificatetransparency.internal.loglist.LogListJsonBadFormat
import ru.talnetro.certificatetransparency.internal.loglist.LogListJsonFailedLoadingWithException
import ru.talnetro.certificatetransparency.internal.loglist.LogListSigFailedLoadingWithException
import ru.talnetro.certificatetransparency.internal.loglist.LogServerInvalidKey
import ru.talnetro.certificatetransparency.internal.loglist.LogServerSignatureResult
import ru.talnetro.certificatetransparency.internal.loglist.NoLogServers
import ru.talnetro.certificatetransparency.internal.loglist.RawLogListJsonFailedLoadingWithException
import ru.talnetro.certificatetransparency.internal.loglist.RawLogListSigFailedLoadingWithException
import ru.talnetro.certificatetransparency.internal.loglist.SignatureVerificationFailed
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.LogListV2
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.State
import ru.talnetro.certificatetransparency.internal.loglist.parser.LogListJsonParserV2
import ru.talnetro.certificatetransparency.loglist.LogListResult
import ru.talnetro.certificatetransparency.loglist.LogServer
import ru.talnetro.certificatetransparency.loglist.RawLogListResult
import ru.rustore.sdk.core.tasks.Task.TaskResultProvider
import ru.yandex.json.BlockParser
import ru.yandex.video.data.DataSourceParameters.Builder as DataSourceParametersBuilder
import ru.yandex.video.player.utils.ObserverDispatcher
import ru.yandex.video.list_player_manager.ListPlayerObserver


/**
 * Extending Lambda with arity 1 and implementing Function1 lets one instance stand in wherever a
 * one-argument Kotlin function is expected.
 */
class V(
  @JvmField val captured: Any?,
  @JvmField val field: Int
): Lambda<Any?>(1), Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Any field value not listed below, negatives included, falls into the final else branch,
    // which treats p1 as a data source parameters builder.
    when (field) {
      11 -> {
        val recyclerView = captured as RecyclerView
        // findContainingItemView walks up from the given view to the direct child of this
        // RecyclerView; when the view is not inside an item it returns null, and then null is
        // returned instead of a view holder.
        val itemView = recyclerView.findContainingItemView(p1 as View)
        return if (itemView != null) recyclerView.getChildViewHolder(itemView) else null
      }
      // Cut: kind 6 was a dead copy of the reorderable list library's own drag handler;
      // no file creates it.
      // Branches 19, 20, 12 to 18 and 25 accept any argument and only return Unit.
      19 -> {
        return Unit
      }
      20 -> {
        return Unit
      }
      12 -> {
        return Unit
      }
      13 -> {
        return Unit
      }
      14 -> {
        return Unit
      }
      15 -> {
        return Unit
      }
      16 -> {
        return Unit
      }
      17 -> {
        return Unit
      }
      18 -> {
        return Unit
      }
      // Cut: kind 4 was a dead copy of the date-time library's own optional-field defaults;
      // no file creates it.
      25 -> {
        return Unit
      }
      // Completes the task passed as p1 with the captured IllegalStateException as its error
      // result.
      9 -> {
        (p1 as TaskResultProvider<*>).setTaskErrorResult(captured as IllegalStateException)
        return Unit
      }
      // Reads mProfileInfoBridge from the captured ProfileInfo, treats it as an observer
      // dispatcher, and adds p1 to it as a list player observer.
      21 -> {
        ((captured as ProfileInfo).mProfileInfoBridge as ObserverDispatcher<ListPlayerObserver>).add(p1 as ListPlayerObserver)
        return Unit
      }
      // Passing the activity's resources makes the drawable use that activity's display density
      // for the captured bitmap.
      24 -> {
        return BitmapDrawable((p1 as FragmentActivity).resources, captured as Bitmap)
      }
      5 -> {
        // compareValues orders null before any non-null value, so a pair whose first is null
        // compared with a captured "b" gives a negative result, and two nulls give 0.
        return compareValues((p1 as Pair<*, *>).first as String?, captured as Comparable<*>?)
      }
      7 -> {
        val rawResult = p1 as RawLogListResult
        val parser = captured as JsonParser<*>
        // Success goes through signature checking and parsing, while each raw failure type is
        // mapped to its matching log list failure.
        return when (rawResult) {
          is RawLogListResult.Success -> {
            val logList = rawResult.logList
            val signature = rawResult.signature
            val verifier = parser.json as BlockParser
            // Without a signature the log list is rejected
            var signatureResult: LogServerSignatureResult = LogServerSignatureResult.Valid
            if (signature == null) {
              signatureResult = LogServerSignatureResult.Invalid.SignatureFailed
            } else {
              // The signature is checked over the raw log list bytes before any decoding, so the
              // list is parsed only when those bytes verify against the key read from
              // verifier.homeCardFactory.
              try {
                val verification = Signature.getInstance("SHA256withRSA")
                verification.initVerify(verifier.homeCardFactory as PublicKey)
                verification.update(logList)
                // A false result from verify gives SignatureFailed, while the exceptions caught
                // below keep their cause in more specific Invalid subtypes.
                if (!verification.verify(signature)) {
                  signatureResult = LogServerSignatureResult.Invalid.SignatureFailed
                }
              } catch (e: SignatureException) {
                signatureResult = LogServerSignatureResult.Invalid.SignatureNotValid(e)
              } catch (e: InvalidKeyException) {
                signatureResult = LogServerSignatureResult.Invalid.PublicKeyNotValid(e)
              } catch (e: NoSuchAlgorithmException) {
                signatureResult = LogServerSignatureResult.Invalid.NoSuchAlgorithm(e)
              }
            }
            when (signatureResult) {
              is LogServerSignatureResult.Valid -> {
                // Decoding happens only on the Valid branch; a malformed document makes invoke
                // return LogListJsonBadFormat at once, skipping the server list.
                val text = String(logList, Charsets.UTF_8)
                val logListV2 = try {
                  LogListJsonParserV2.json.decodeFromString(LogListV2.serializer(), text)
                } catch (e: SerializationException) {
                  return LogListJsonBadFormat(e)
                }
                // Logs from all operators are flattened into one list, and entries with no state
                // or in the Pending or Rejected state are dropped, so an operator with three logs,
                // one of them Pending, contributes two servers.
                val logs = logListV2.operators.flatMap { it.logs }
                  .filter {
                    val state = it.state
                    state != null && state !is State.Pending && state !is State.Rejected
                  }
                val servers = ArrayList<LogServer>(logs.size)
                for (log in logs) {
                  val keyBytes = Base64.decode(log.key, Base64.DEFAULT)
                  val state = log.state
                  // Only Retired and ReadOnly logs carry their state timestamp into LogServer;
                  // every other kept state gets null.
                  val timestamp = if (state is State.Retired || state is State.ReadOnly) state.timestamp else null
                  // The first key that fails to decode ends the whole call with
                  // LogServerInvalidKey for that log's key text, and servers already built are
                  // discarded.
                  val key = try {
                    LogServerKeyDecoder.fromByteArray(keyBytes)
                  } catch (e: InvalidKeySpecException) {
                    return LogServerInvalidKey(log.key, e)
                  } catch (e: NoSuchAlgorithmException) {
                    return LogServerInvalidKey(log.key, e)
                  } catch (e: IllegalArgumentException) {
                    return LogServerInvalidKey(log.key, e)
                  }
                  servers.add(LogServer(key, timestamp))
                }
                // When every log was filtered out, an empty servers list is still returned as
                // Valid.
                LogListResult.Valid(servers)
              }
              is LogServerSignatureResult.Invalid -> SignatureVerificationFailed(signatureResult)
              else -> throw NoWhenBranchMatchedException()
            }
          }
          is RawLogListResult.Failure -> when (rawResult) {
            is RawLogListJsonFailedLoadingWithException -> LogListJsonFailedLoadingWithException(rawResult.exception)
            is RawLogListSigFailedLoadingWithException -> LogListSigFailedLoadingWithException(null)
            else -> NoLogServers
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      // Cut: kind 22 was a dead copy of the coroutines library's own dispatcher close;
      // no file creates it.
      3 -> {
        // p1 is the container that holds the target of the path's last fragment; a null node
        // leaves result null in both branches.
        val node = p1 as JasonNode?
        var result: Any? = null
        // Only the last fragment is used, and fragments.last() throws NoSuchElementException when
        // the path has no fragments.
        when (val fragment = (captured as JasonPath).fragments.last()) {
          is JasonPath.Key -> {
            if (node is JasonObject) {
              // The object returned by JasonStateOps.removeChild becomes the result.
              result = JasonStateOps.removeChild(node, fragment.key)
            } else if (node != null) {
              error("Expected JasonObject as value container but actual container is $node")
            }
          }
          is JasonPath.Index -> {
            if (node is JasonArray) {
              result = node
              val content = node.content
              val index = fragment.index
              // An index at or past the array size leaves the original array as the result;
              // otherwise a copy without that element is returned, so index 1 of [a, b, c] gives
              // [a, c] and the input content list is not changed.
              if (index < content.size) {
                val list = ArrayList(content)
                list.removeAt(index)
                result = JasonArray(list)
              }
            } else if (node != null) {
              error("Expected JasonArray as value container but actual container is $node")
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
        return result
      }
      // Cut: kind 1 was a dead copy of the HTTP library's own percent-encoder step;
      // no file creates it.
      // Cut: kind 2 was a dead copy of the HTTP library's own blocking-adapter completion;
      // no file creates it.
      // Cut: kinds 0, 8, 10, 23, 26, 27 and 28 are created by no file, and each reads classes or
      // members that are in no file.
      else -> {
        (p1 as DataSourceParametersBuilder).transferListener = captured as TransferListener
        // The else branch has just set captured as the builder's transfer listener, and it covers
        // every field value not matched above.
        return Unit
      }
    }
  }
}
