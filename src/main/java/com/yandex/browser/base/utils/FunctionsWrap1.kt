/*
 * Implements a one-argument function object whose behaviour is chosen by the integer id: invoke
 * casts the bound receiver and the argument to the types that id expects, then runs one handler.
 * The handlers convert an incoming protobuf directive into a VinsDirective, show a skill ad once
 * dialog info arrives, and log permission-directive errors. Others filter, fill and copy password
 * accessory-sheet entries, theme the book reader's top controls, publish login info as account
 * info and set a download banner's background. The receiver and id are fixed at construction, so a
 * mismatch between them shows up only as a ClassCastException when invoke runs. Any id without a
 * branch throws AssertionError.
 */
package com.yandex.browser.base.utils


import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import J.N

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.PersistableBundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.util.Consumer

import coil.util._Collections

import com.yandex.alice.io.vins.IODirectiveConverter
import com.yandex.alice.io.vins.IODirectiveConverterKt
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.ads.SkillAdController
import com.yandex.alice.ui.ads.SkillAdDispatcher
import com.yandex.alice.vins.directives.StringBodyPostprocessor
import com.yandex.alice.vins.handlers.permissions.server.ServerPermissionsDirectiveLogger
import com.yandex.android.common.logger.Log
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.passwords.data.Passwords
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.books.reader.controls.DefaultTopControls
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.config.Features
import com.yandex.browser.div.profile.PassportAccountInfoProxyImpl
import com.yandex.browser.div.profile.extension.passport.DivPassportAccountInfo
import com.yandex.browser.download.manager.ui.DownloadViewHolder
import com.yandex.browser.report.PassmanReportManager
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.yazeka.R

import java.util.Objects

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.quasar.protobuf.Directive

/**
 * Extends FunctionReferenceImpl so the usual reference metadata (arity, owner, name, signature,
 * flags) is kept, while also being a plain (Any?) -> Any? that callers can invoke; receiver is the
 * bound object that each branch casts back to its own type.
 */
class `Functions$wrap$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference stands for.
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Side-effect branches return Unit, while the directive branch returns a VinsDirective or null
     * and the password filter returns a Passwords, so callers must treat the result according to
     * the id they created the object with.
     */
    override fun invoke(o: Any?): Any? {
        when (this.id) {
            // Adapts an androidx Consumer: the argument is passed straight through and Unit is
            // returned, so a Consumer can be used where a Kotlin function is expected.
            0 -> {
                (receiver as Consumer<Any?>).accept(o)
                return Unit
            }

            // Kinds 1 to 9 were dead copies of library internals (Compose text-field key input, focus
            // moves through Android views, Room's multi-instance invalidation, MVIKotlin subjects and
            // stores), merged into this class: no file creates them, the libraries hold their own.

            // Kinds 10 and 11 (accumulate of the animator builders of com.galraro and com.evraro
            // animations, classes in no file) are left out: no file creates them.

            12 -> {
                val directive = o as Directive
                val converter = receiver as IODirectiveConverter
                val type = directive.type
                val name = directive.name
                // A directive missing its type or its name cannot be mapped to a
                // VinsDirectiveKind, so it yields null and the caller gets no directive.
                if (type == null || name == null) {
                    return null
                }

                // An absent ignore_answer flag is treated as false.
                val ignoreAnswer = directive.ignore_answer ?: false
                if (Log.isEnabled()) {
                    Objects.toString(directive)
                }

                // A payload that is not valid JSON is reported to the dialog logger and becomes a
                // null payload instead of aborting the conversion; an absent payload is simply
                // null and nothing is logged.
                val jSONObject = directive.json_payload?.let {
                    val parsed = runCatching { JSONObject(it) }
                    if (parsed.isFailure) {
                        converter.dialogLogger.logDirectiveParsingError(
                            parsed.exceptionOrNull() ?: JSONException("Reason unknown")
                        )
                    }
                    parsed.getOrNull()
                }
                // A missing request id becomes an empty string, so VinsDirective always receives a
                // non-null id.
                val requestId = directive.request_id ?: ""
                val directiveKind = VinsDirectiveKind.from(type, name)
                val vinsDirective = VinsDirective(
                    directiveKind,
                    type,
                    name,
                    ignoreAnswer,
                    jSONObject,
                    requestId
                )

                // Each postprocessor is applied to the payload only for SHOW_VIEW directives, and
                // every registered postprocessor is cast to StringBodyPostprocessor before use.
                for (postprocessor in converter.postprocessors) {
                    if (VinsDirectiveKind.SHOW_VIEW == directiveKind) {
                        (postprocessor as StringBodyPostprocessor).process(vinsDirective.mPayload)
                    }
                }
                // Server actions are never handed on.
                if (vinsDirective.mType != "server_action" &&
                    !IODirectiveConverterKt.DIRECTIVES_TO_SKIP_HANDLING.contains(directiveKind)
                ) {
                    if (Log.isEnabled()) {
                        vinsDirective.toString()
                    }
                    return vinsDirective
                }
                // Reached for server_action directives and for kinds in
                // DIRECTIVES_TO_SKIP_HANDLING; for example, a SHOW_VIEW directive is still
                // postprocessed above but returns null here if its kind is in that set.
                return null
            }

            13 -> {
                val info = o as AliceDialogInfo
                val dispatcher = receiver as SkillAdDispatcher
                // The ad is shown at most once per dispatcher: isAlreadyShown is set before show,
                // so later dialog updates skip this whole block.
                if (!dispatcher.isAlreadyShown) {
                    var adBlockId = ""
                    if (adBlockId.isBlank()) {
                        adBlockId = info.adBlockId
                    }
                    // With no ad block id yet, the dispatcher subscribes its listener to
                    // dialog-info updates so that a later update can run this again.
                    if (adBlockId.isBlank()) {
                        dispatcher.dialogInfoProvider.infoUpdatedCallbacks.addObserver(
                            dispatcher.dialogInfoUpdatesListener
                        )
                    } else if (dispatcher.shouldShowAd()) {
                        dispatcher.isAlreadyShown = true
                        // The controller is resolved only when an ad is actually shown, and it is
                        // kept in currentSkillAdController.
                        val controller = dispatcher.controller.get() as SkillAdController
                        dispatcher.currentSkillAdController = controller
                        controller.show(adBlockId)
                    }
                }
                return Unit
            }

            14 -> {
                val message = o as String
                // Every message is logged under SERVER_REQUEST_PERMISSION whatever its content;
                // the logger is cast to AliceDialogLogger.
                val logger = (receiver as ServerPermissionsDirectiveLogger).logger
                (logger as AliceDialogLogger).logDirectiveError(VinsDirectiveKind.SERVER_REQUEST_PERMISSION, message)
                return Unit
            }

            // Kind 15 (DslAnimatorBuilder's accumulate) is left out: its creator now hands a lambda.

            // Kinds 16 (cookie parts mapped by a lambda in no file) and 17 (card number unmasking
            // through a lambda in no file) are left out: no file creates them.

            18 -> {
                val query = o as String
                // Filtering reads the data state at call time: when nothing is loaded, an empty
                // Passwords is returned, so a query on an unloaded sheet shows nothing.
                val state = (receiver as PasswordsAccessorySheetViewModel).dataState.value
                val loaded = state as? `AccessorySheetDataState$Loaded`
                return if (loaded != null) {
                    val data = loaded.data as Passwords
                    // Site passwords and other passwords are filtered separately with the same
                    // query, which keeps the two groups apart. For example, the query "mail" keeps
                    // an entry whose origin or login contains "mail", but the query "Mail" would
                    // not match it.
                    Passwords(
                        filterByQuery(data.sitePasswords as ImmutableList<Password>, query).toImmutableList(),
                        filterByQuery(data.otherPasswords as ImmutableList<Password>, query).toImmutableList()
                    )
                } else {
                    Passwords(persistentListOf<Password>(), persistentListOf<Password>())
                }
            }

            19 -> {
                val suggestion = o as AccessorySheetSuggestion
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                // Passes the suggestion's data, together with the view model's web contents, to a
                // native call, then records a my_data_select_data event with the suggestion's
                // type.
                N.MKZEszr2(viewModel.webContents, suggestion.data)
                PassmanReportManager.logAccessorySheetEvent("my_data_select_data", suggestion.type, true)
                return Unit
            }

            20 -> {
                val suggestion = o as AccessorySheetSuggestion
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                val text = suggestion.data
                val isSensitive = suggestion.isSensitive
                val clipData = ClipData.newPlainText("text", text)
                // Only sensitive suggestions get the IS_SENSITIVE extra on the clip description,
                // which Android uses to hide the content in clipboard previews.
                if (isSensitive) {
                    val clipDescription = clipData.description
                    val persistableBundle = PersistableBundle()
                    persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
                    clipDescription.extras = persistableBundle
                }
                // A missing clipboard service leaves the copy undone, and any exception from
                // getting the service or setting the clip is swallowed, so the event below is
                // logged even when nothing was copied.
                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                PassmanReportManager.logAccessorySheetEvent("my_data_longtap_copy", suggestion.type, true)
                return Unit
            }

            21 -> {
                val password = o as Password
                (receiver as PasswordsAccessorySheetViewModel).onEditItemClick(password, true)
                return Unit
            }

            22 -> {
                val userName = o as String
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                // Usernames are copied without the sensitive flag, unlike passwords in the next
                // branch.
                val clipData = ClipData.newPlainText("text", userName)
                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                PassmanReportManager.logAccessorySheetEvent("my_data_copy_username", null, true)
                return Unit
            }

            23 -> {
                val password = o as String
                val viewModel: AccessorySheetViewModel = receiver as PasswordsAccessorySheetViewModel
                val clipData = ClipData.newPlainText("text", password)
                // Passwords always carry the sensitive extra; there is no per-item flag here as
                // there is for suggestions.
                clipData.description.extras = PersistableBundle().apply {
                    putBoolean("android.content.extra.IS_SENSITIVE", true)
                }

                try {
                    val manager = viewModel.application.applicationContext
                        .getSystemService("clipboard") as ClipboardManager?
                    manager?.setPrimaryClip(clipData)
                } catch (e: Exception) {
                }
                PassmanReportManager.logAccessorySheetEvent("my_data_copy_password", null, true)
                return Unit
            }

            24 -> {
                // Applies the theme's colours to each part of the top controls.
                val theme = o as BooksTheme
                val topControls = receiver as DefaultTopControls
                val views = topControls.views
                _Collections.setBackgroundColorRes(theme.backgroundPrimary, views.rootView)
                val backButton = views.backButton as ImageButton
                _Collections.setImageTintColorRes(backButton, theme.textIconPrimary)
                val feature = Features.BOOK_READER
                // The same Features.BOOK_READER check picks both the back icon (arrow or close)
                // and the books button label (downloads or library), so the two stay consistent.
                backButton.setImageResource(
                    if (feature.showInDownloadManager()) R.drawable.ic_left_arrow else R.drawable.ic_close
                )
                _Collections.setTextColorRes(views.bookTitle as TextView, theme.textIconPrimary)
                _Collections.setTextColorRes(views.bookAuthor, theme.textIconQuaternary)
                val booksButton = views.booksButton as Button
                _Collections.setTextColorRes(booksButton, theme.textIconSecondary)
                _Collections.setBackgroundDrawableRes(booksButton, theme.booksButtonBackground)
                booksButton.setText(
                    if (feature.showInDownloadManager()) R.string.bro_book_reader_books_downloads_button_title else R.string.bro_book_reader_books_library_button_title
                )
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the theme's size is read as
                // scale-independent pixels.
                booksButton.setTextSize(2, theme.booksButtonTextSizeSp.toFloat())
                // The placeholder cover is drawn only while no book info is set, so re-theming
                // does not overwrite a cover that has already been filled in.
                if (!topControls.bookInfoSet) {
                    val bookCoverImage = views.bookCoverImage
                    _Collections.setBackgroundDrawableRes(bookCoverImage, theme.backgroundPrimary)
                    bookCoverImage.setImageDrawable(
                        ColorDrawable(
                            _Collections.color(theme.fillAlpha6, bookCoverImage)
                        )
                    )
                }
                // The loading placeholders for author and title are re-themed on every call,
                // whether or not book info is set.
                _Collections.setBackgroundDrawableRes(
                    views.bookAuthorLoading,
                    theme.loadingViewBackground
                )
                _Collections.setBackgroundDrawableRes(
                    views.bookTitleLoading,
                    theme.loadingViewBackground
                )
                return Unit
            }

            // Kind 25 (BottomBarPlayerViewController's theme update) moved into its creator,
            // BookReaderFragmentSupplier, as a lambda.

            // Kind 26 (split install start result) is left out: no file creates it; its body now
            // stands in SplitInstallManagerWrapper.InstallSessionHolder.onSessionStart.

            27 -> {
                val loginInfo = o as LoginInfo?
                val accountInfoProxy = receiver as PassportAccountInfoProxyImpl
                // A null login clears the account info; otherwise the login fields are copied, and
                // the three trailing flags are always false.
                if (loginInfo == null) {
                    accountInfoProxy.setValue(null)
                } else {
                    accountInfoProxy.setValue(
                        DivPassportAccountInfo(
                            loginInfo.primaryDisplayName,
                            loginInfo.email, loginInfo.avatar,
                            loginInfo.isChild,
                            loginInfo.hasPlus,
                            false, false, false
                        )
                    )
                }
                return Unit
            }

            28 -> {
                val drawable = o as Drawable
                val downloadHolder = receiver as DownloadViewHolder
                // Replaces the banner background with the given drawable each time it is called.
                downloadHolder.viewBinding.bannerRoot.setBackground(drawable)
                return Unit
            }

            // The else branch (the bindStats of DownloadMemoryStatsViewHolder, created with kind 29)
            // moved to DownloadMemoryStatsViewHolder$BindStats.
            else -> throw AssertionError()
        }
    }
}

/** The name the Kotlin callers use. */
typealias FunctionsWrap1 = `Functions$wrap$1`

// Matching is case-sensitive. An empty query matches every password, because contains("")
// is true. A new list is always returned. (Moved, body unchanged, out of ZoomUtilsApp; its only
// callers are above.)
private fun filterByQuery(passwords: ImmutableList<Password>, query: String): ArrayList<Password> =
    passwords.filterTo(ArrayList()) {
        // The origin is tested first and the login only when it fails; for example, the query "ex"
        // keeps a password with origin "example.org" even if its login is "bob".
        it.origin.contains(query, ignoreCase = false) || it.login.contains(query, ignoreCase = false)
    }
