/*
 * Gathers several unrelated callback and adapter implementations in one class, and a companion
 * object of static factory and preference helpers. The constructor's classId picks what
 * typeDefault and isTypeValid accept: a Url when it is 14 and a String otherwise. The two always
 * agree with each other. serialize turns authorization exceptions into rejection JSON,
 * transformPage animates pager pages and their overlay, and transformResult unwraps a music
 * backend result into a list. The companion stores a migration flag in CommonPreferences and
 * returns fixed chat filters. Its provideActions builds the full action registry by chaining
 * descriptor lists, then puts external descriptors in front and rejects any that clash with an
 * internal type or class.
 */
package com.yandex.divpro.di

import com.yandex.browser.tabs.header.view.`TabContainerView$OnAnimationListener`
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.camera.core.LoggerApp
import androidx.compose.ui.node.NodeChain
import androidx.core.view.invertAtNight
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager.widget.ViewPager
import com.galraro.logging.KLog
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.tablist.model.`TabThumbnailProvider$ThumbnailCallback`
import com.yandex.browser.tabs.books.infobar.BookReaderInfoBarLayout
import com.yandex.browser.tabs.header.view.TabContainerView
import com.yandex.chatlist.data.models.entity.ChatFilterEntity.LocalChatFilterEntity
import com.yandex.div.evaluable.types.Url
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.feedsdk.actions.ActionDescriptor
import com.yandex.feedsdk.actions.internal.SendAnalyticsAction
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.images.ImageDownloadBanhammer
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.RejectException
import com.yandex.iot.media.control.music.data.MusicResponse
import com.yandex.iot.media.control.music.requests.`TracksInfoRequest$Params`
import com.yandex.iot.network.BackendResult
import com.yandex.iot.network.BackendResultTransformer
import com.yandex.yazeka.R
import flex.actions.templated.TemplatedAction
import flex.core.action.remote.RemoteAction
import flex.feature.conditional.action.ConditionalAction
import flex.feature.copy.text.action.CopyTextAction
import flex.feature.debug.action.DebugAction
import flex.feature.deeplinks.actions.BlockExecutorAction
import flex.feature.deeplinks.actions.RemoteDeeplinkAction
import flex.feature.deferreddecoded.DeferredDecodingAction
import flex.feature.document.action.RedirectAction
import flex.feature.document.action.ReloadAction
import flex.feature.document.action.UpdateDocumentAction
import flex.feature.list.action.ListAction
import flex.feature.navigation.RouteHandlerProvider
import flex.feature.navigation.action.BackwardAction
import flex.feature.navigation.action.DismissAction
import flex.feature.navigation.action.ForwardAction
import flex.feature.navigation.action.HideOverlayAction
import flex.feature.navigation.action.OverlayAction
import flex.feature.navigation.action.ShowOverlayAction
import flex.feature.navigation.action.ShowPopupAction
import flex.feature.scenario.ScenarioAction
import flex.feature.script.ScriptAction
import flex.feature.sections.action.ContinueLoadingAction
import flex.feature.sections.action.DisableSectionScrollAction
import flex.feature.sections.action.EnableSectionScrollAction
import flex.feature.sections.action.HideAllSnippetsAction
import flex.feature.sections.action.HideSnippetsAction
import flex.feature.sections.action.MergeSectionAction
import flex.feature.sections.action.ReloadLabeledSectionsAction
import flex.feature.sections.action.RemoveSectionsAction
import flex.feature.sections.action.ReplaceAllSnippetsAction
import flex.feature.sections.action.ReplaceSectionAction
import flex.feature.sections.action.ReplaceSnippetsAction
import flex.feature.sections.action.ScrollToItemAction
import flex.feature.sections.action.ScrollToScreenTopAction
import flex.feature.sections.action.ShowAllSnippetsAction
import flex.feature.sections.action.ShowSnippetsAction
import flex.feature.sections.action.UpdateSectionAction
import flex.network.cache.action.InvalidateCacheAction
import flex.state.extension.JasonStateParserExtension
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonElement
import yads.sj

/**
 * classId is read only by typeDefault and isTypeValid; every other override behaves the same
 * whatever its value.
 */
class ViewModule(
    val classId: Int
    ) : `TabThumbnailProvider$ThumbnailCallback`, BookReaderInfoBarLayout,
    `TabContainerView$OnAnimationListener`, ViewPager.PageTransformer,
	TypeHelper<Any>, ImageDownloadBanhammer, CreationExtras.Key<Any>, JsSerializer, BackendResultTransformer<Any?> {
	
	/**
	 * The owner argument is dropped, so both constructors give the same object for the same
	 * classId.
	 */
	constructor(@Suppress("UNUSED_PARAMETER") owner: Any?, classId: Int) : this(classId)
	
	/**
	 * The message is ignored and nothing is recorded, which matches isBanned returning false for
	 * every URL.
	 */
	override fun ban(errorMessage: String) {
	}
	
	/**
	 * Each branch returns a value that passes isTypeValid for the same classId: for 14 a Url built
	 * from an empty string, otherwise an empty String.
	 */
	override val typeDefault: Any
		get() {
			when(classId) {
				14 -> {
					return Url("")
				}
				else -> {
					return ""
				}
			}
		}
	
    // createImpl (kind 7) moved to org.chromium.chrome.browser.AppHooksImpl$GalleryApiBackendFactory.

	override fun getIcon(): Int {
		// 0 is not a valid Android resource id, so no drawable resource is referenced here.
		return 0
	}

	override fun getText(context: Context, currentUrl: String): CharSequence {
		// currentUrl is passed as the format argument of the string resource and inserted as
		// given, with no escaping or shortening here.
		return context.getString(R.string.bro_book_reader_infobar_message_text_format, currentUrl)
	}

    /**
     * The settings object is accepted and ignored; this call has no effect here.
     */
    override fun init(settings: sj) {
	}

	override fun isBanned(url: String): Boolean {
		return false
	}

	/**
	 * The check is an instance test only, so with classId 14 the String "abc" is rejected, and
	 * with any other classId a Url is rejected.
	 */
	override fun isTypeValid(obj: Any): Boolean {
		when(classId) {
			14 -> {
				return obj is Url
			}
			else -> {
				return obj is String
			}
		}
	}

    /**
     * The fetched bitmap is neither stored nor forwarded.
     */
    override fun onThumbnailFetched(thumbnail: Bitmap) {}

    /**
     * value must be a non-null AuthorizationException; null or any other type throws at this cast
     * before any JSON is built.
     */
    override fun serialize(value: Any?): JsonElement {
        val exception = value as AuthorizationException
		when (exception) {
            is AuthorizationException.Method -> {
                // A Method failure is reported as "Failed", with no detail from the exception.
                return RejectException("Failed").encodeToJsonElement()
            }
            is AuthorizationException.Ui -> {
                // The mapping goes by enum ordinal, not by name: ordinal 0 gives "Failed", 1 gives
                // "Cancelled", and any other throws. Reordering that enum would silently swap the
                // messages.
                return when (exception.errorType.ordinal) {
                    0 -> {
                        RejectException("Failed").encodeToJsonElement()
                    }
                    1 -> {
                        RejectException("Cancelled").encodeToJsonElement()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // ParseError is matched by equality, as a single object rather than a type check, and
            // also maps to "Failed".
            AuthorizationException.ParseError -> {
                return RejectException("Failed").encodeToJsonElement()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

	/**
	 * ViewPager passes position relative to the centred page: 0 is centred, negative is to the
	 * left, and 1 is one full width to the right. Pages beyond 1 get no change.
	 */
	override fun transformPage(view: View, position: Float) {
		when {
			// Pages at or left of centre keep their normal offset and have their overlay hidden,
			// so they slide out as usual.
			position <= 0 -> {
				view.translationX = 0f
				view.findViewById<View>(R.id.tutorial_page_overlay)?.run {
					visibility = View.INVISIBLE
				}
			}
			
			position <= 1 -> {
				// Setting translationX to minus width times position cancels the pager's own
				// shift, so the incoming page stays in place under the current one. For example, a
				// 1080 px page at 0.5 gets translationX -540.
				view.translationX = view.width * -position
				// The overlay alpha doubles the position, so position 0.25 gives 0.5 and position
				// 0.5 gives 1.0. Positions between 0.5 and 1 give values above 1.
				val alpha = position * 2
				view.findViewById<View>(R.id.tutorial_page_overlay)?.run {
					if (alpha == 0f) {
						visibility = View.INVISIBLE
					} else {
						visibility = View.VISIBLE
						this.alpha = alpha
					}
				}
			}
		}
	}

	/**
	 * params must be a TracksInfoRequest$Params, or the cast throws; the method returns a List in
	 * both handled cases.
	 */
	override fun transformResult(params: Any?, backendResult: BackendResult<*>?): Any? {
        val params = params as `TracksInfoRequest$Params`
		when (backendResult) {
			is BackendResult.Ok -> {
				// A successful response must be a MusicResponse whose result is a List; any other
				// shape throws ClassCastException here.
				val response = backendResult.response as MusicResponse<*>
				return response.result as List<*>
			}
			is BackendResult.Error -> {
				// The isEnabled check avoids building the log string when logging is off.
				if (KLog.delegate.isEnabled()) {
					KLog.print(5, null, "Error: " + backendResult.errorResponse)
				}
				// An error is logged and turned into an empty list, so callers see no tracks
				// rather than an exception.
				return emptyList<Any>()
			}
			else -> {
				// A null backendResult matches neither is-branch and lands here too, so null also
				// throws.
				throw NoWhenBranchMatchedException()
			}
		}
	}

    companion object {
        @Suppress("ObjectPropertyNaming")
        private const val MIGRATION_COMPLETE = "Search2BroTabStateMigrationComplete"

		/**
		 * The result is false until markMigrationIsComplete has stored true, including when the
		 * key was never written.
		 */
		@JvmStatic
		fun isMigrationComplete(): Boolean = CommonPreferences.getBoolean(MIGRATION_COMPLETE, false)

        @JvmStatic
        fun markMigrationIsComplete() {
            // Only true is ever written here; nothing in this class clears the flag.
            CommonPreferences.setBoolean(MIGRATION_COMPLETE, true)
        }

		/**
		 * A new list is built on each call, with the recent chats filter first and the all chats
		 * filter second.
		 */
		@JvmStatic
		fun getChatsHardcodedFilters(): List<LocalChatFilterEntity> = listOf(
			LocalChatFilterEntity("recent_chats", textResourceId = R.string.yazeka_app_recent_chats_filter_text),
			LocalChatFilterEntity("all_chats", textResourceId = R.string.yazeka_app_all_chats_filter_text),
		)

		/**
		 * The descriptor lists are chained with plus. The internal order ends up as the general
		 * actions, then navigation, snippets, scroll, section, document and finally state. Each
		 * navigation action gets the same handlerProvider. External descriptors come from
		 * externalActions.tail.
		 */
		@JvmStatic
		fun provideActions(
			handlerProvider: RouteHandlerProvider,
			lazyRemoteAction: DoubleCheck,
			lazyScriptAction: DoubleCheck,
			lazyScenarioAction: DoubleCheck,
			lazyConditionalAction: DoubleCheck,
			lazySendAnalyticsAction: DoubleCheck,
			lazyCopyTextAction: DoubleCheck,
			lazyTemplatedAction: DoubleCheck,
			lazyDeferredDecodingAction: DoubleCheck,
			lazyInvalidateCacheAction: DoubleCheck,
			lazyRemoteDeeplinkAction: DoubleCheck,
			externalActions: NodeChain,
			): ArrayList<ActionDescriptor<*>> {

			// Each descriptor holds a type string, an action class, a serializer supplier, a lazy
			// instance and its extensions. LazyThreadSafetyMode.NONE means the instance is built
			// on first access without any locking.
			val stateActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ListAction",
					// kClass
					ListAction::class,
					// params parser
					{ ListAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ListAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"DebugAction",
					// kClass
					DebugAction::class,
					// params parser
					{ DebugAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::DebugAction),
					// extensions
					emptyList(),
				),
			)

			// plus appends stateActions, so ListAction and DebugAction come after the three
			// document actions.
			val documentActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ReloadAction",
					// kClass
					ReloadAction::class,
					// params parser
					{ ReloadAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ReloadAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"RedirectAction",
					// kClass
					RedirectAction::class,
					// params parser
					{ RedirectAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::RedirectAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"UpdateDocumentAction",
					// kClass
					UpdateDocumentAction::class,
					// params parser
					{ UpdateDocumentAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::UpdateDocumentAction),
					// extensions
					emptyList(),
				),
			).plus(stateActions)

			// The eight section actions are followed by the document and state descriptors
			// appended through plus.
			val sectionActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ContinueLoadingAction",
					// kClass
					ContinueLoadingAction::class,
					// params parser
					{ ContinueLoadingAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ContinueLoadingAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ReplaceSectionAction",
					// kClass
					ReplaceSectionAction::class,
					// params parser
					{ ReplaceSectionAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ReplaceSectionAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"RemoveSectionsAction",
					// kClass
					RemoveSectionsAction::class,
					// params parser
					{ RemoveSectionsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::RemoveSectionsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"MergeSectionAction",
					// kClass
					MergeSectionAction::class,
					// params parser
					{ MergeSectionAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::MergeSectionAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"UpdateSectionAction",
					// kClass
					UpdateSectionAction::class,
					// params parser
					{ UpdateSectionAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::UpdateSectionAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"EnableSectionScrollAction",
					// kClass
					EnableSectionScrollAction::class,
					// params parser
					{ EnableSectionScrollAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::EnableSectionScrollAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"DisableSectionScrollAction",
					// kClass
					DisableSectionScrollAction::class,
					// params parser
					{ DisableSectionScrollAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::DisableSectionScrollAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ReloadLabeledSectionsAction",
					// kClass
					ReloadLabeledSectionsAction::class,
					// params parser
					{ ReloadLabeledSectionsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ReloadLabeledSectionsAction),
					// extensions
					emptyList(),
				)
			).plus(documentActions)

			// The second entry registers ScrollToScreenTopAction again under the type
			// "ScrollToTopAction". Two type strings then share one class and serializer, but each
			// has its own lazy instance.
			val scrollToScreenTopActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ScrollToScreenTopAction",
					// kClass
					ScrollToScreenTopAction::class,
					// params parser
					{ ScrollToScreenTopAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ScrollToScreenTopAction),
					// extensions
					emptyList(),
				),

				ActionDescriptor(
					// type
					"ScrollToTopAction",
					// kClass
					ScrollToScreenTopAction::class,
					// params parser
					{ ScrollToScreenTopAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ScrollToScreenTopAction),
					// extensions
					emptyList(),
				),

				ActionDescriptor(
					// type
					"ScrollToItemAction",
					// kClass
					ScrollToItemAction::class,
					// params parser
					{ ScrollToItemAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ScrollToItemAction),
					// extensions
					emptyList(),
				)
			).plus(sectionActions)

			// The six snippet actions come before the scroll list, which in turn carries the
			// section, document and state lists.
			val snippetsActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ShowSnippetsAction",
					// kClass
					ShowSnippetsAction::class,
					// params parser
					{ ShowSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ShowSnippetsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ShowAllSnippetsAction",
					// kClass
					ShowAllSnippetsAction::class,
					// params parser
					{ ShowAllSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ShowAllSnippetsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"HideSnippetsAction",
					// kClass
					HideSnippetsAction::class,
					// params parser
					{ HideSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::HideSnippetsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"HideAllSnippetsAction",
					// kClass
					HideAllSnippetsAction::class,
					// params parser
					{ HideAllSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::HideAllSnippetsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ReplaceSnippetsAction",
					// kClass
					ReplaceSnippetsAction::class,
					// params parser
					{ ReplaceSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ReplaceSnippetsAction),
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ReplaceAllSnippetsAction",
					// kClass
					ReplaceAllSnippetsAction::class,
					// params parser
					{ ReplaceAllSnippetsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE, ::ReplaceAllSnippetsAction),
					// extensions
					emptyList(),
				)
			).plus(scrollToScreenTopActions)

			// Each navigation lazy captures handlerProvider and passes it to the action
			// constructor on first access.
			val navigationActions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"ForwardAction",
					// kClass
					ForwardAction::class,
					// params parser
					{ ForwardAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { ForwardAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"BackwardAction",
					// kClass
					BackwardAction::class,
					// params parser
					{ BackwardAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { BackwardAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"OverlayAction",
					// kClass
					OverlayAction::class,
					// params parser
					{ OverlayAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { OverlayAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ShowPopupAction",
					// kClass
					ShowPopupAction::class,
					// params parser
					{ ShowPopupAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { ShowPopupAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"DismissAction",
					// kClass
					DismissAction::class,
					// params parser
					{ DismissAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { DismissAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ShowOverlayAction",
					// kClass
					ShowOverlayAction::class,
					// params parser
					{ ShowOverlayAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { ShowOverlayAction(handlerProvider) },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"HideOverlayAction",
					// kClass
					HideOverlayAction::class,
					// params parser
					{ HideOverlayAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { HideOverlayAction(handlerProvider) },
					// extensions
					emptyList(),
				),
			).plus(snippetsActions)

			// Most instances come from the injected providers, cast on first access. A provider
			// that yields the wrong type fails then with ClassCastException, not while the list is
			// being built. BlockExecutorAction alone is constructed directly.
			val actions = listOf<ActionDescriptor<*>>(
				ActionDescriptor(
					// type
					"RemoteAction",
					// kClass
					RemoteAction::class,
					// params parser
					{ RemoteAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyRemoteAction.get() as RemoteAction },
					// extensions
					listOf(JasonStateParserExtension(1)),
				),
				ActionDescriptor(
					// type
					"ScriptAction",
					// kClass
					ScriptAction::class,
					// params parser
					{ ScriptAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyScriptAction.get() as ScriptAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"ScenarioAction",
					// kClass
					ScenarioAction::class,
					// params parser
					{ ScenarioAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyScenarioAction.get() as ScenarioAction },
					// extensions
					listOf(
						JasonStateParserExtension(0),
					),
				),
				ActionDescriptor(
					// type
					"ConditionalAction2",
					// kClass
					ConditionalAction::class,
					// params parser
					{ ConditionalAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyConditionalAction.get() as ConditionalAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"SendAnalyticsAction",
					// kClass
					SendAnalyticsAction::class,
					// params parser
					{ SendAnalyticsAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazySendAnalyticsAction.get() as SendAnalyticsAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"CopyTextAction",
					// kClass
					CopyTextAction::class,
					// params parser
					{ CopyTextAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyCopyTextAction.get() as CopyTextAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"TemplatedAction",
					// kClass
					TemplatedAction::class,
					// params parser
					{ TemplatedAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyTemplatedAction.get() as TemplatedAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"DeferredDecodingAction",
					// kClass
					DeferredDecodingAction::class,
					// params parser
					{ DeferredDecodingAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyDeferredDecodingAction.get() as DeferredDecodingAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"InvalidateCacheAction",
					// kClass
					InvalidateCacheAction::class,
					// params parser
					{ InvalidateCacheAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyInvalidateCacheAction.get() as InvalidateCacheAction },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"BlockExecutorAction",
					// kClass
					BlockExecutorAction::class,
					// params parser
					{ BlockExecutorAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { BlockExecutorAction() },
					// extensions
					emptyList(),
				),
				ActionDescriptor(
					// type
					"RemoteDeeplinkAction",
					// kClass
					RemoteDeeplinkAction::class,
					// params parser
					{ RemoteDeeplinkAction.serializer() },
					// action instance
					lazy(LazyThreadSafetyMode.NONE) { lazyRemoteDeeplinkAction.get() as RemoteDeeplinkAction },
					// extensions
					emptyList(),
				),
            ).plus(navigationActions)

			// The cast is unchecked because of erasure, so a non-descriptor element in tail only
			// fails later, when it is used as a descriptor.
			@Suppress("UNCHECKED_CAST")
			val externalDescriptors = externalActions.tail as List<ActionDescriptor<*>>
			// Sets of the internal types and classes let the clash check below run as lookups
			// rather than list scans. The class shared by the two scroll-to-top types appears
			// once.
			val internalTypes = actions.asSequence().map { it.type }.toSet()
			val internalClasses = actions.asSequence().map { it.clazz }.toSet()
			// The capacity covers every descriptor. With 2 external ones and the 40 internal ones
			// above, the list is sized for 42.
			val result = ArrayList<ActionDescriptor<*>>(externalDescriptors.size + actions.size)
			// External descriptors go in first, so they come before every internal descriptor in
			// the result.
			result.addAll(externalDescriptors)
			val overriddenTypes = LinkedHashSet<String>()
			val overriddenClasses = LinkedHashSet<KClass<*>>()
			// external descriptors must not clash with internal ones by type or by action class
			for (descriptor in externalDescriptors) {
				if (descriptor.type in internalTypes) {
					error("Action descriptor with type '" + descriptor.type + "' overrides internal descriptor with the same type. Change type of your descriptor or set shouldOverrideDefault=true if this was intended.")
				}
				if (descriptor.clazz in internalClasses) {
					error("Action descriptor with action class '" + descriptor.clazz + "' overrides internal descriptor with the same action class. Set shouldOverrideDefault=true if this was intended.")
				}
			}
			// Internal descriptors are appended after the external ones, keeping the chained
			// order, unless their type or class is in the overridden sets.
			for (descriptor in actions) {
				if (descriptor.type !in overriddenTypes && descriptor.clazz !in overriddenClasses) {
					result.add(descriptor)
				}
			}
            // The caller gets a new mutable ArrayList each time, so changes to it do not affect
            // later calls.
            return result
		}
    }
}
