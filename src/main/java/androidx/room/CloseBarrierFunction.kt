/*
 * Runs one of many zero-argument actions, chosen by an integer id fixed at construction. invoke
 * casts the bound receiver to the type that id expects and then runs the action. Most ids forward
 * to a single method, while a few run longer sequences inline. The longest, id 3, drains a
 * FocusInvalidationManager's queued focus-properties, focus-event and focus-target sets in that
 * order, because each phase feeds the next. Id 19 builds a search dialog whose show/hide callback
 * is itself an instance of this class with id 25.
 */
package androidx.room

import J.N
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.contentcapture.ContentCaptureSession
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.Snake
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import coil.disk.DiskLruCache.Editor
import coil.request.RequestService
import com.arkivanov.mvikotlin.core.rx.`DisposableKt$Disposable$2`
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.evraro.slab.`SlabSlot$$ExternalSyntheticLambda0`
import com.yandex.alice.voice.neon.NeonVoiceSearchDialogFragment
import com.yandex.browser.alice.quark.speechmode.QuarkSpeechmodeActivity
import com.yandex.browser.alice.tab.error.AliceTabErrorController
import com.yandex.browser.alice.webui.webview.AliceWebViewController
import com.yandex.browser.assertionui.`AssertionDialog$$ExternalSyntheticLambda3`
import com.yandex.browser.autofill.AutofillSuggestion
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.`PasswordsSearchSheetKt$$ExternalSyntheticLambda2`
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.base.utils.`Functions$wrap$1`
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.`Vibrator$$ExternalSyntheticLambda0`
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.base.`AnimationUtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.turboapps.TurboAppMenuDialog
import com.yandex.divpro.ShowSource
import com.yandex.passport.internal.ui.authsdk.`TurboAppFragment$$ExternalSyntheticLambda7`
import javax.inject.Provider
import kotlin.jvm.internal.FunctionReferenceImpl
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Bound function reference whose target is chosen by [classId].
 */
public class CloseBarrierFunction
/**
 * The first six arguments pass unchanged to FunctionReferenceImpl, which holds the receiver that
 * invoke later casts. classId is the only state this class adds, and it must match the receiver's
 * type, because every branch casts without checking and a mismatch throws ClassCastException.
 */
public constructor(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
  public val classId: Int
): FunctionReferenceImpl(
    arity,receiver,owner,name,
    signature, flags), Function0<Any?> {
  // Reads classId on every call and runs exactly one branch. The result is whatever the called
  // method returns, Unit for inline sequences, or null from ids 3 and 5 on their early exits. Any
  // value outside 0 to 28 lands in the final branch.
  public override fun invoke(): Any?  {
    // Read once so that ids 3 and 4 compare against, and report, the same Inactive constant.
    val inactive = FocusStateImpl.Inactive
    when(this.classId) {
      0 -> {
        return RoomDatabase.`access$onClosed`(this.receiver as RoomDatabase)
      }
      // Ids 1 and 2 run the same call, as do ids 8 and 9; the pairs differ only in id.
      1 -> {
        return (this.receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
      }
      2 -> {
        return (this.receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
      }
      3 -> {
        // Id 3 works on four sets held by the manager. Targets gathered in the first phase are
        // what the second phase tests membership against and what the third phase invalidates, so
        // the phases must run properties, events, targets in that order.
        val receiver = this.receiver as FocusInvalidationManager
        val focusEventNodes = receiver.focusEventNodes
        val focusTargetsWithInvalidatedFocusEvents = receiver.focusTargetsWithInvalidatedFocusEvents
        val focusTargetNodes = receiver.focusTargetNodes
        val focusPropertiesNodes = receiver.focusPropertiesNodes
        // Every focus target on or below a node with changed focus properties gets invalidated.
        val propertiesElements = focusPropertiesNodes.elements
        val propertiesMetadata = focusPropertiesNodes.metadata
        // The metadata array holds one long per group of eight slots, one byte per slot. Its size
        // minus 2 is the index of the last group scanned, and a negative value means there is
        // nothing to visit.
        val propertiesLastGroup = propertiesMetadata.size - 2
        if (propertiesLastGroup >= 0) {
          var group = 0
          while (true) {
            var slots = propertiesMetadata[group]
            // Skip groups whose slots are all empty or deleted
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              // slotCount is 8 for every group but the last, where it is 7. With last group 2,
              // group 0 gives a difference of -2, whose inv is 1, and ushr 31 gives 0, so 8. At
              // group 2 the difference is 0, inv is -1, ushr 31 gives 1, so 7.
              val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                // A slot byte below 128 marks an occupied entry. Slots shift right by 8 after each
                // slot, so the low byte always belongs to the current slot, whose element sits at
                // group*8+slot.
                if ((slots and 0xffL) < 128L) {
                  val node = propertiesElements[(group shl 3) + slot] as FocusPropertiesModifierNode
                  var current: Modifier.Node? = node.node
                  // The first pass walks the properties node's own delegation chain. A detached
                  // node is skipped entirely, descendants included.
                  if (current.isAttached) {
                    // The stack is created lazily, so a chain with at most one matching delegate
                    // per level never allocates.
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                      if (current is FocusTargetNode) {
                        focusTargetNodes.add(current)
                      } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var matchCount = 0
                        while (delegate != null) {
                          if ((delegate.kindSet and 0x400) != 0) {
                            if (++matchCount == 1) {
                              current = delegate
                            } else {
                              if (stack == null) {
                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                              }
                              if (current != null) {
                                stack.add(current)
                                current = null
                              }
                              stack.add(delegate)
                            }
                          }
                          delegate = delegate.child
                        }
                        // Exactly one match means current already points at that delegate, so the
                        // loop restarts on it. Zero or several matches fall through to taking the
                        // next node from Snake.`access$pop`.
                        if (matchCount == 1) {
                          continue
                        }
                      }
                      current = Snake.`access$pop`(stack)
                    }
                    // The second pass visits descendants. The start node is checked again; if it
                    // is unattached, the message goes to `m$2` and invoke returns null, leaving
                    // every queued set as it is.
                    val startNode = node.node
                    if (!startNode.isAttached) {
                      `mx$$ExternalSyntheticLambda0`.`m$2`("visitChildren called on an unattached node")
                      return null
                    }
                    // branches is a stack of subtrees still to search. The start node's child
                    // seeds it, or, when there is no child, Snake.`access$addLayoutNodeChildren`
                    // fills it from the start node.
                    val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                    val child = startNode.child
                    if (child == null) {
                      Snake.`access$addLayoutNodeChildren`(branches, startNode)
                    } else {
                      branches.add(child)
                    }
                    while (branches.isNotEmpty()) {
                      var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                      // A branch whose aggregateChildKindSet lacks the 0x400 bit is not followed
                      // along its child chain. Instead it is handed to
                      // Snake.`access$addLayoutNodeChildren`, and the search continues from
                      // whatever that adds.
                      if ((branch.aggregateChildKindSet and 0x400) == 0) {
                        Snake.`access$addLayoutNodeChildren`(branches, branch)
                        continue
                      }
                      // Otherwise the child chain is followed to the first node carrying the bit.
                      // Only that node is expanded through its delegates, and the break ends the
                      // chain, so nodes further down this branch are not reached from here.
                      while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                          var branchStack: MutableVector<Modifier.Node>? = null
                          while (branch != null) {
                            if (branch is FocusTargetNode) {
                              focusTargetNodes.add(branch)
                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                              var delegate = branch.delegate
                              var matchCount = 0
                              while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                  if (++matchCount == 1) {
                                    branch = delegate
                                  } else {
                                    if (branchStack == null) {
                                      branchStack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (branch != null) {
                                      branchStack.add(branch)
                                      branch = null
                                    }
                                    branchStack.add(delegate)
                                  }
                                }
                                delegate = delegate.child
                              }
                              if (matchCount == 1) {
                                continue
                              }
                            }
                            branch = Snake.`access$pop`(branchStack)
                          }
                          break
                        }
                        branch = branch.child
                      }
                    }
                  }
                }
                slots = slots shr 8
              }
              // Only the last group is short, so leaving here ends the scan. The check below ends
              // it when the empty-group test skipped the last group.
              if (slotCount != 8) {
                break
              }
            }
            if (group == propertiesLastGroup) {
              break
            }
            group++
          }
        }
        // Cleared after the scan so each node is processed once per invoke; the set is checked
        // again for new entries at the end.
        focusPropertiesNodes.clear()
        // Focus event nodes are notified with the state of the focus targets they observe.
        val eventElements = focusEventNodes.elements
        val eventMetadata = focusEventNodes.metadata
        val eventLastGroup = eventMetadata.size - 2
        if (eventLastGroup >= 0) {
          var group = 0
          while (true) {
            var slots = eventMetadata[group]
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                if ((slots and 0xffL) < 128L) {
                  val node = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                  val modifierNode = node as Modifier.Node
                  var current: Modifier.Node? = modifierNode.node
                  // A detached event node is told Inactive straight away, with no search.
                  if (!current.isAttached) {
                    node.onFocusEvent(inactive)
                  } else {
                    // focusTarget ends up as the last target found, and hasMultipleTargets turns
                    // true from the second target on. shouldNotify drops to false as soon as any
                    // target found is already queued in focusTargetNodes.
                    var focusTarget: FocusTargetNode? = null
                    var stack: MutableVector<Modifier.Node>? = null
                    var shouldNotify = true
                    var hasMultipleTargets = false
                    while (current != null) {
                      if (current is FocusTargetNode) {
                        val target = current
                        if (focusTarget != null) {
                          hasMultipleTargets = true
                        }
                        // A target that is already queued is recorded in
                        // focusTargetsWithInvalidatedFocusEvents. The third phase then calls
                        // refreshFocusEventNodes for it, so this event node is not notified here.
                        if (focusTargetNodes.contains(target)) {
                          focusTargetsWithInvalidatedFocusEvents.add(target)
                          shouldNotify = false
                        }
                        focusTarget = target
                      } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var matchCount = 0
                        while (delegate != null) {
                          if ((delegate.kindSet and 0x400) != 0) {
                            if (++matchCount == 1) {
                              current = delegate
                            } else {
                              if (stack == null) {
                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                              }
                              if (current != null) {
                                stack.add(current)
                                current = null
                              }
                              stack.add(delegate)
                            }
                          }
                          delegate = delegate.child
                        }
                        if (matchCount == 1) {
                          continue
                        }
                      }
                      current = Snake.`access$pop`(stack)
                    }
                    val startNode = modifierNode.node
                    // Same early exit as in the first phase; returning here skips the third phase
                    // and every clear below.
                    if (!startNode.isAttached) {
                      `mx$$ExternalSyntheticLambda0`.`m$2`("visitChildren called on an unattached node")
                      return null
                    }
                    val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                    val child = startNode.child
                    if (child == null) {
                      Snake.`access$addLayoutNodeChildren`(branches, startNode)
                    } else {
                      branches.add(child)
                    }
                    while (branches.isNotEmpty()) {
                      var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                      if ((branch.aggregateChildKindSet and 0x400) == 0) {
                        Snake.`access$addLayoutNodeChildren`(branches, branch)
                      } else {
                        while (branch != null) {
                          if ((branch.kindSet and 0x400) != 0) {
                            var branchStack: MutableVector<Modifier.Node>? = null
                            while (branch != null) {
                              if (branch is FocusTargetNode) {
                                val target = branch
                                if (focusTarget != null) {
                                  hasMultipleTargets = true
                                }
                                if (focusTargetNodes.contains(target)) {
                                  focusTargetsWithInvalidatedFocusEvents.add(target)
                                  shouldNotify = false
                                }
                                focusTarget = target
                              } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                var delegate = branch.delegate
                                var matchCount = 0
                                while (delegate != null) {
                                  if ((delegate.kindSet and 0x400) != 0) {
                                    if (++matchCount == 1) {
                                      branch = delegate
                                    } else {
                                      if (branchStack == null) {
                                        branchStack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                      }
                                      if (branch != null) {
                                        branchStack.add(branch)
                                        branch = null
                                      }
                                      branchStack.add(delegate)
                                    }
                                  }
                                  delegate = delegate.child
                                }
                                if (matchCount == 1) {
                                  continue
                                }
                              }
                              branch = Snake.`access$pop`(branchStack)
                            }
                            break
                          }
                          branch = branch.child
                        }
                      }
                    }
                    // No target found sends Inactive, and one target sends that target's
                    // focusState. Two or more go through getFocusState, which is given the event
                    // node rather than any target.
                    if (shouldNotify) {
                      node.onFocusEvent(
                          if (hasMultipleTargets) getFocusState(node)
                          else if (focusTarget != null) focusTarget.focusState else inactive)
                    }
                  }
                }
                slots = slots shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (group == eventLastGroup) {
              break
            }
            group++
          }
        }
        focusEventNodes.clear()
        // The third phase covers every queued target, including those added during the properties
        // phase.
        val targetElements = focusTargetNodes.elements
        val targetMetadata = focusTargetNodes.metadata
        val targetLastGroup = targetMetadata.size - 2
        if (targetLastGroup >= 0) {
          var group = 0
          while (true) {
            var slots = targetMetadata[group]
            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
              val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                if ((slots and 0xffL) < 128L) {
                  val node = targetElements[(group shl 3) + slot] as FocusTargetNode
                  // Detached targets are left untouched.
                  if (node.isAttached) {
                    // The state is captured before invalidateFocus so that a change can be
                    // detected. refreshFocusEventNodes runs when the state changed, or when the
                    // second phase deferred an event node that watches this target.
                    val focusState = node.focusState
                    node.invalidateFocus()
                    if (focusState != node.focusState
                        || focusTargetsWithInvalidatedFocusEvents.contains(node)) {
                      refreshFocusEventNodes(node)
                    }
                  }
                }
                slots = slots shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (group == targetLastGroup) {
              break
            }
            group++
          }
        }
        // Both sets are cleared before the owner callback runs.
        focusTargetNodes.clear()
        focusTargetsWithInvalidatedFocusEvents.clear()
        // Called once per invoke, after every queued node has been handled.
        receiver.invalidateOwnerFocusState.invoke()
        // Each set was cleared after its phase, so any entry here was added while the phases or
        // the owner callback ran. Each case goes to ShowSource.throwIllegalStateException with its
        // own message.
        if (!focusPropertiesNodes.isEmpty()) {
          ShowSource.throwIllegalStateException("Unprocessed FocusProperties nodes")
        }
        if (!focusEventNodes.isEmpty()) {
          ShowSource.throwIllegalStateException("Unprocessed FocusEvent nodes")
        }
        if (!focusTargetNodes.isEmpty()) {
          ShowSource.throwIllegalStateException("Unprocessed FocusTarget nodes")
        }
        // A full run returns Unit, while the early exits return null.
        return Unit
      }
      4 -> {
        val receiver = this.receiver as FocusOwnerImpl
        // The clear-focus callback fires only when the root focus node is Inactive; any other
        // state leaves it alone.
        if (receiver.rootFocusNode.focusState == inactive) {
          receiver.onClearFocusForOwner.invoke()
        }
        return Unit
      }
      5 -> {
        val receiver = this.receiver as View
        // 1 is the platform's IMPORTANT_FOR_CONTENT_CAPTURE_YES value, and the guard skips this
        // call below API 30.
        if (Build.VERSION.SDK_INT >= 30) {
          ViewCompatShims.Api30Impl.setImportantForContentCapture(receiver, 1)
        }
        val contentCaptureSession: ContentCaptureSession? = ViewCompatShims.Api29Impl.getContentCaptureSession(receiver)
        // With no session the result is null; otherwise the session and view are wrapped in a
        // RequestService whose first argument is 9.
        return if (contentCaptureSession != null) RequestService(9, contentCaptureSession, receiver) else null
      }
      6 -> {
        val receiver = this.receiver as AndroidComposeView
        // Focus is cleared only when the view itself or a descendant holds it.
        if (receiver.isFocused || receiver.hasFocus()) {
          receiver.clearFocus()
        }
        return Unit
      }
      7 -> {
        return (this.receiver as AndroidComposeView).onFetchFocusRect()
      }
      8 -> {
        val receiver = this.receiver as `DisposableKt$Disposable$2`
        // The stored `$onDispose` callback receives the receiver itself as its argument.
        receiver.`$onDispose`.invoke(receiver)
        return Unit
      }
      9 -> {
        val receiver = this.receiver as `DisposableKt$Disposable$2`
        receiver.`$onDispose`.invoke(receiver)
        return Unit
      }
      10 -> {
        return (this.receiver as NeonVoiceSearchDialogFragment).dismiss()
      }
      11 -> {
        // Id 11 returns whatever the bound Provider supplies.
        return (this.receiver as Provider<*>).get()
      }
      12 -> {
        return (this.receiver as QuarkSpeechmodeActivity).finish()
      }
      // Id 13 reloads the tab's web contents through their navigation controller, passing false.
      13 -> {
        (this.receiver as AliceTabErrorController).webContents.navigationController.reload(false)
        return Unit
      }
      14 -> {
        val receiver = this.receiver as AliceWebViewController
        // onPageLoading runs first, then the history is cleared, and only then is the client's
        // mainUrl loaded.
        receiver.onPageLoading()
        receiver.webViewPageApi.tryClearHistory()
        receiver.loadUrl(receiver.client.mainUrl)
        return Unit
      }
      15 -> {
        // Ids 15 to 18 alternate between the add-item and autofill-settings calls on
        // CardsAccessorySheetViewModel.
        return (this.receiver as CardsAccessorySheetViewModel).onAddItemClick()
      }
      16 -> {
        return (this.receiver as CardsAccessorySheetViewModel).onAutofillSettingsClick()
      }
      17 -> {
        return (this.receiver as CardsAccessorySheetViewModel).onAddItemClick()
      }
      18 -> {
        return (this.receiver as CardsAccessorySheetViewModel).onAutofillSettingsClick()
      }
      19 -> {
        val receiver = this.receiver as PasswordsAccessorySheetViewModel
        val type = receiver.type
        // The event is logged before any dialog work, so it is recorded even when no dialog opens.
        PassmanReportManager.logAccessorySheetEvent("my_data_search_for", type, null)
        val passwordsAccessorySearchController: Editor = receiver.passwordsAccessorySearchController
        // Each callback is a reference bound to a method of the receiver. All of them are built on
        // every call, even when the dialog is not shown.
        val onSearchQuery = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onSearchQuery",
            "onSearchQuery(Ljava/lang/String;)Lcom/yandex/browser/autofill/accessorysheet/passwords/data/Passwords;",
            0, 18)
        val onSuggestionClick = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onSuggestionClickFromSearch",
            "onSuggestionClickFromSearch(Lcom/yandex/browser/autofill/accessorysheet/content/viewmodel/AccessorySheetSuggestion;)V",
            0, 19)
        val onCopySuggestionClick = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onCopySuggestionClickFromSearch",
            "onCopySuggestionClickFromSearch(Lcom/yandex/browser/autofill/accessorysheet/content/viewmodel/AccessorySheetSuggestion;)V",
            0, 20)
        // Show/hide uses this class with id 25, so invoking it runs the branch that logs
        // "my_data_insecure_data" with the receiver's type.
        val onShowHideButtonClick = CloseBarrierFunction(0, receiver,
            PasswordsAccessorySheetViewModel::class.java, "onShowHideButtonClickFromSearch",
            "onShowHideButtonClickFromSearch()V", 0, 25)
        val onEditItemClick = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onEditItemClickFromSearch",
            "onEditItemClickFromSearch(Lcom/yandex/browser/autofill/accessorysheet/passwords/data/Password;)V",
            0, 21)
        val onCopyLoginClick = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onCopyLoginClickFromSearch", "onCopyLoginClickFromSearch(Ljava/lang/String;)V", 0, 22)
        val onCopyPasswordClick = `Functions$wrap$1`(1, receiver, PasswordsAccessorySheetViewModel::class.java,
            "onCopyPasswordClickFromSearch", "onCopyPasswordClickFromSearch(Ljava/lang/String;)V", 0,
            23)
        // closed acts as the guard: the dialog is built only while it is false, and it is set true
        // before show. A repeat call while it stays true only logs and returns.
        if (!passwordsAccessorySearchController.closed) {
          passwordsAccessorySearchController.closed = true
          val dialog = TurboAppMenuDialog(passwordsAccessorySearchController.entry as Activity,
              com.yandex.yazeka.R.style.BottomSheetPopup, 0, 60, 1)
          val window: Window? = dialog.window
          if (window != null) {
            // 0 is a fully transparent color.
            window.navigationBarColor = 0
          }
          // The default is true, so when no value is stored the secure flag is applied.
          if (CommonPreferences.getBoolean("disable_passman_screenshots", true)) {
            val secureWindow: Window? = dialog.window
            if (secureWindow != null) {
              // FLAG_SECURE: block screenshots of the password sheet
              secureWindow.addFlags(8192)
            }
          }
          // The sheet's data is the controller's `this$0` cast to HttpFormData, and that data's
          // mContentType is the Activity the ComposeView is built on.
          val data = passwordsAccessorySearchController.`this$0` as HttpFormData
          // The suggestion-click and dismiss listeners both hold the dialog, so they can act on it
          // from inside the sheet.
          val suggestionClickListener = `SlabSlot$$ExternalSyntheticLambda0`(28, onSuggestionClick, dialog)
          val dismissListener = `Vibrator$$ExternalSyntheticLambda0`(dialog, 14)
          val view = ComposeView(data.mContentType as Activity)
          val content = `PasswordsSearchSheetKt$$ExternalSyntheticLambda2`(data,
              onSearchQuery, suggestionClickListener, onCopySuggestionClick, onShowHideButtonClick,
              onEditItemClick, dismissListener, onCopyLoginClick, onCopyPasswordClick)
          // All nine callbacks reach the composable content. The view is set as dialog content
          // before the listeners are attached and before show.
          view.setContent(ComposableLambdaImpl(678137333, true, content))
          dialog.setContentView(view)
          // The show and dismiss listeners both take the controller, so both events are reported
          // back to it.
          dialog.setOnShowListener(`TurboAppFragment$$ExternalSyntheticLambda7`(passwordsAccessorySearchController, 2))
          dialog.setOnDismissListener(`AssertionDialog$$ExternalSyntheticLambda3`(passwordsAccessorySearchController, 2))
          dialog.show()
        }
        // Returns Unit whether or not a dialog was shown.
        return Unit
      }
      20 -> {
        // Ids 20 to 23 alternate between add-item and autofill-settings on
        // PasswordsAccessorySheetViewModel.
        return (this.receiver as PasswordsAccessorySheetViewModel).onAddItemClick()
      }
      21 -> {
        return (this.receiver as PasswordsAccessorySheetViewModel).onAutofillSettingsClick()
      }
      22 -> {
        return (this.receiver as PasswordsAccessorySheetViewModel).onAddItemClick()
      }
      23 -> {
        return (this.receiver as PasswordsAccessorySheetViewModel).onAutofillSettingsClick()
      }
      24 -> {
        val receiver = this.receiver as PasswordsAccessorySheetViewModel
        PassmanReportManager.logAccessorySheetEvent("my_data_generate_password", null, null)
        // Reading value from the Lazy computes the suggestion on first access and reuses it
        // afterwards; it may be null.
        val suggestion = (receiver.suggestionsResolver.lazySuggestion as Lazy<*>).value as AutofillSuggestion?
        val label = suggestion?.mLabel
        // Fall back to a natively generated password when there is no usable suggestion
        val password = if (label != null && !label.isBlank()) label else N.MdPG4_wY() as String
        // A label such as "abc" is used as it is, while null, "" or "   " all go to N.MdPG4_wY().
        // The chosen password goes both to the controller and into the callback bound to the
        // receiver.
        receiver.passwordGenerationViewController.show(password,
            `Slab$$ExternalSyntheticLambda3`(26, receiver, password),
            `AnimationUtilsKt$$ExternalSyntheticLambda1`(4))
        return Unit
      }
      25 -> {
        val receiver = this.receiver as PasswordsAccessorySheetViewModel
        val type = receiver.type
        // Logs with true as the third argument, where id 19 passes null.
        PassmanReportManager.logAccessorySheetEvent("my_data_insecure_data", type, true)
        return Unit
      }
      26 -> {
        // Ids 26 to 28 and every other id go to AccessorySheetViewModel; anything outside 0 to 28
        // reaches the final settings call.
        return (this.receiver as AccessorySheetViewModel).onAddItemClick()
      }
      27 -> {
        return (this.receiver as AccessorySheetViewModel).onAutofillSettingsClick()
      }
      28 -> {
        return (this.receiver as AccessorySheetViewModel).onAddItemClick()
      }
      else  -> {
        return (this.receiver as AccessorySheetViewModel).onAutofillSettingsClick()
      }
    }
   }
}
