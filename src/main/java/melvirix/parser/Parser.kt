/*
 * Turns a space-separated, parenthesized token string into a tree of MelvirixToken objects, using
 * a stack of created tokens and a stack of open-bracket positions. It also maps player throwables
 * to fixed category strings and builds the YandexPlayerAbConfigManager singleton once, sharing one
 * Json instance and one VsidToAbConfigHolder among its parts. As a network parser, the class turns
 * an HTTP 200 body into a WidgetHomeResponse whose news, traffic, stocks and weather cards are
 * recorded with their ttl in milliseconds. Its other overrides log through android.util.Log,
 * return constants or do nothing.
 */
package melvirix.parser

import android.app.Application
import android.content.Context
import android.net.Uri
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.android.websearch.net.HttpResponseCodeException
import com.yandex.android.websearch.net.Result
import com.yandex.android.websearch.util.IOUtils
import io.ktor.util.finalize
import jason.statham.tools.JasonPathFactoryKt.convertUrl
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okio.BufferedSource
import org.chromium.base.Log
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.morda.MordaSearchError
import ru.yandex.searchplugin.morda.bender.view.SearchAppDivBenderProfileView
import ru.yandex.searchplugin.morda.warmup.CreationTask
import ru.yandex.searchplugin.portal.api2.DivNtp
import ru.yandex.searchplugin.runtime.LibraryLoadTask
import ru.yandex.searchplugin.settings.`PreferencesChangesLogger$DefaultValueLogger` as DefaultValueLogger
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.viewport.ImageBlock
import ru.yandex.searchplugin.viewport.NewsCard
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock
import ru.yandex.searchplugin.viewport.`RateOfExchangeBlock$Currency` as Currency
import ru.yandex.searchplugin.viewport.`RateOfExchangeBlock$Trend` as Trend
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard
import ru.yandex.searchplugin.viewport.TemperatureBlock
import ru.yandex.searchplugin.viewport.TextBlock
import ru.yandex.searchplugin.viewport.TrafficJamBlock
import ru.yandex.searchplugin.viewport.`TrafficJamBlock$SemaphoreColor` as SemaphoreColor
import ru.yandex.searchplugin.viewport.TrafficJamCard
import ru.yandex.searchplugin.viewport.WeatherCard
import ru.yandex.searchplugin.viewport.WeatherConditionBlock
import ru.yandex.searchplugin.viewport.WeatherForecastBlock
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponse
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData
import ru.yandex.searchplugin.widgetsapi.StocksBlock
import ru.yandex.searchplugin.widgetsapi.`StocksBlock$Data$Group` as Group
import ru.yandex.searchplugin.widgetsapi.`StocksBlock$Data$Group$Row` as Row
import ru.yandex.searchplugin.widgetsapi.TopnewsBlock
import ru.yandex.searchplugin.widgetsapi.`TopnewsBlock$Data$New` as New
import ru.yandex.searchplugin.widgetsapi.TrafficBlock
import ru.yandex.searchplugin.widgetsapi.WeatherBlock
import ru.yandex.searchplugin.widgetsapi.`WeatherBlock$WeatherItem` as WeatherItem
import ru.yandex.searchplugin.widgetsapi.`WidgetsapiResponse$Block` as Block
import ru.yandex.video.ab.YandexPlayerAbConfigManager
import ru.yandex.video.ab.database.impl.AbConfigDatabaseImpl
import ru.yandex.video.ab.interactor.SimpleInteractor
import ru.yandex.video.ab.util.VsidToAbConfigHolder
import ru.yandex.video.player.AdException
import ru.yandex.video.player.DependentLifecycleLoadControl
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.tracking.errors.ErrorNoSupportedTracksForRenderer
import ru.yandex.video.player.utils.PlayerLogger
import melvirix.parser.exception.ParserState
import melvirix.parser.exception.MelvirixParsingException
import melvirix.parser.token.MelvirixToken
import yads.AbConfigFlowProducer
import yads.AbExpsHttpConfig
import yads.UnsupportedTokenException
import yads.WidgetsapiResponseBundle

/**
 * Holds no instance fields, so one instance can serve every interface it implements at the same
 * time.
 */
class Parser : MordaSearchError, CreationTask, DefaultValueLogger,
    com.yandex.android.websearch.net.Parser, PlayerLogger, DependentLifecycleLoadControl {
    companion object{
        /**
         * Reads the input in one left-to-right pass. A '(' creates a token from
         * TokenFactory.factories and pushes it. A word outside a name fills the next slot of the
         * current args array. A ')' pops the bracket stack and finalizes the opened token with
         * every token pushed after it. Example: "(add 1 2)" creates add, stores "1" and "2" in its
         * args, finalizes add with an empty list and returns add.
         */
        @JvmStatic
        fun parse(string: String): MelvirixToken {
            // One buffer holds both names and arguments and is cleared only when a space is read,
            // so consecutive words must be separated by spaces; "(b x)y" would read "xy".
            val names = StringBuilder(string.length)
            // Holds every token created and not yet removed by a successful finalize; the first
            // element is the outermost token and is the result.
            val tokens = ArrayDeque<MelvirixToken>(string.length)
            // For each open '(' this holds the index in tokens of the token it created, so the
            // matching ')' finds that token and all tokens pushed after it.
            val brackets = ArrayDeque<Int>(string.length)
            // Arguments of the most recently opened token
            var args = arrayOfNulls<String>(4)
            var i = 0
            // Next free slot in args; reset to 0 whenever a new token is opened.
            var argIndex = 0
            while (i < string.length) {
                val ch = string[i]
                if (ch == '(') {
                    brackets.addLast(tokens.size)
                    i++
                    while (i <= string.length - 1 && string[i] != ' ') {
                        names.append(string[i])
                        i++
                    }
                    // The name is everything from just after '(' up to the next space.
                    val tokenName = names.toString()
                    // A name with no factory gives null and raises UnsupportedTokenException
                    // inside the try. Any RuntimeException here is rethrown as
                    // MelvirixParsingException with a ParserState holding tokens, the buffer, the
                    // input and the current index.
                    val token: MelvirixToken = try {
                        TokenFactory.factories[tokenName]?.invoke()
                            ?: throw UnsupportedTokenException("Tried to create an unsupported token: $tokenName", 0)
                    } catch (e: RuntimeException) {
                        throw MelvirixParsingException(
                            e, ParserState(
                                tokens, names, string, i
                            )
                        )
                    }
                    // Each token gets a fresh array that is also stored in token.args, so the
                    // later writes through args land in that token.
                    args = arrayOfNulls(4)
                    token.args = args
                    tokens.addLast(token)
                    argIndex = 0
                    // Skips i++ because i already points at the space after the name; the next
                    // pass treats it as a separator and clears the buffer.
                    continue
                } else if (ch == ')') {
                    // An unmatched ')' throws NoSuchElementException here, not
                    // MelvirixParsingException.
                    val start = brackets.removeLast()
                    val finalized: Boolean = try {
                        // Passes a live view of the tokens created since this '('; the returned
                        // flag tells whether they were absorbed.
                        tokens[start].finalize(
                            tokens.subList(start + 1, tokens.size)
                        )
                    } catch (e: RuntimeException) {
                        throw MelvirixParsingException(
                            e, ParserState(
                                tokens, names, string, i
                            )
                        )
                    }
                    // On true, the inner tokens are popped so only the finalized token remains at
                    // index start. On false they stay on the stack and also appear in the list
                    // given to any enclosing token's finalize.
                    if (finalized) {
                        while (tokens.size != start + 1) {
                            tokens.removeLast()
                        }
                    }
                } else if (ch != ' ') {
                    // An argument runs up to the next space or ')', and i is left on that
                    // character so the next pass handles it.
                    while (i <= string.length - 1
                        && string[i] != ')' && string[i] != ' '
                    ) {
                        names.append(string[i])
                        ++i
                    }
                    // Each token gets four argument slots. A fifth argument throws
                    // ArrayIndexOutOfBoundsException, which is not wrapped in
                    // MelvirixParsingException.
                    args[argIndex++] = names.toString()
                    continue
                } else {
                    // A space ends the current word; clearing here is what separates one name or
                    // argument from the next.
                    names.setLength(0)
                }
                i++
            }
            // Empty or all-space input leaves tokens empty, and first() then throws
            // NoSuchElementException.
            return tokens.first()
        }

        /**
         * PlaybackException subtypes go through one type switch; other throwables are checked by
         * type, and an IOException is classified by searching its cause chain.
         */
        @JvmStatic
        fun getCategory(throwable: Throwable): String {
            return if (throwable is PlaybackException) {
                // With no else branch, this when compiles only while the listed cases cover the
                // whole sealed PlaybackException hierarchy, so a new subtype needs a branch here.
                // Branches are tested in order, so InvalidStreamUrl gets CONFIG before the
                // ErrorParser branch could give it MEDIA when it is also an ErrorParser.
                when (throwable) {
                    is PlaybackException.UnsupportedContentException.ErrorParser.InvalidStreamUrl -> "CONFIG"
                    is PlaybackException.ErrorSeekPosition,
                    is PlaybackException.ErrorPlaylistStuck,
                    is PlaybackException.ErrorPlaylistReset,
                    is PlaybackException.ErrorCache,
                    is PlaybackException.ErrorLicenseViolation,
                    is PlaybackException.UnsupportedContentException.ErrorParser,
                    is PlaybackException.ErrorBehindLiveWindow,
                    is PlaybackException.AdaptationSetsCountChanged,
                    is PlaybackException.RepresentationCountChanged -> "MEDIA"
                    is PlaybackException.ErrorQueryingDecoders,
                    is PlaybackException.ErrorNoSecureDecoder,
                    is PlaybackException.ErrorNoDecoder,
                    is PlaybackException.ErrorInstantiatingDecoder,
                    is PlaybackException.ErrorSubtitleNoDecoder,
                    is PlaybackException.UnsupportedContentException.ErrorAudio,
                    is PlaybackException.UnsupportedContentException.ErrorVideo,
                    is PlaybackException.FrameDropDetected,
                    is PlaybackException.ErrorInRenderer -> "UNSUPPORTED_ENV"
                    is PlaybackException.DrmThrowable        -> "DRM"
                    is PlaybackException.ErrorConnection,
                    is PlaybackException.ErrorConnectionSSLHandshake,
                    is PlaybackException.ErrorNoInternetConnection -> "NETWORK_MEDIA"
                    is PlaybackException.TrackSelectionInitialization,
                    is PlaybackException.HLSLiveRequestsStartOutOfLiveWindow,
                    is PlaybackException.ErrorNoPrepare,
                    is PlaybackException.ErrorNegativeStartPosition -> "CONFIG"
                    is PlaybackException.PlaybackForbidden,
                    is PlaybackException.ErrorPreparing,
                    is PlaybackException.ErrorPlayerReleased,
                    is PlaybackException.ErrorPlayerStopped,
                    is PlaybackException.ErrorPlayerRePrepared -> "PREPARING"
                    is PlaybackException.WrongCallbackThread,
                    is PlaybackException.ErrorTimeout.ErrorUndefined,
                    is PlaybackException.ErrorTimeout.ErrorForegroundMode,
                    is PlaybackException.ErrorTimeout.ErrorPlayerRelease,
                    is PlaybackException.ErrorTimeout.ErrorDetachSurface,
                    is PlaybackException.ErrorGeneric.ErrorBehindLiveWindowFromPreloadedLiveDashManifest,
                    is PlaybackException.ErrorGeneric.PreloadedLiveDashManifestInCacheExpired,
                    is PlaybackException.ErrorGeneric,
                    is PlaybackException.Cancellation -> "EXCEPTION"
                }

            } else {
                // ErrorNoSupportedTracksForRenderer and AdException are tested before IOException,
                // so they keep their own category even if they are IOExceptions.
                when (throwable) {
                    is ErrorNoSupportedTracksForRenderer -> "UNSUPPORTED_ENV"
                    is AdException -> "ADS"
                    is IOException -> {
                        var isTimeout = false
                        var cause: Throwable? = throwable

                        // Looks at the exception itself and up to ten causes (indices 0..10),
                        // which also bounds the walk on a long chain. Example: an IOException
                        // caused by a SocketTimeoutException matches at index 1 and yields
                        // NETWORK_TIMEOUT; a chain without a timeout yields NETWORK_MEDIA.
                        for (i in 0..10) {
                            // Once the chain ends, cause stays null and the remaining passes do
                            // nothing.
                            if (cause != null) {
                                if (cause is SocketTimeoutException) {
                                    isTimeout = true
                                    break
                                }

                                cause = cause.cause
                            }
                        }

                        if (isTimeout) {
                            "NETWORK_TIMEOUT"
                        } else {
                            "NETWORK_MEDIA"
                        }
                    }
                    else -> {
                        "EXCEPTION"
                    }
                }
            }
        }

        /**
         * Reads the whole private file morda_ai_for_beginners as text through the context held in
         * Log.sApplicationContext.
         */
        @JvmStatic
        fun getJsonString(): String? {
            return try {
                // use closes the reader whether or not reading succeeds. Any exception, including
                // a null context failing the !! check or a missing file, gives null instead of
                // propagating.
                Log.sApplicationContext!!
                    .openFileInput("morda_ai_for_beginners")
                    .bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Builds the process-wide YandexPlayerAbConfigManager once. The check outside the lock
         * skips locking after setup, and the second check under the
         * YandexPlayerAbConfigManager.Companion lock stops two callers from both building it.
         */
        @JvmStatic
        fun initialize(context: Context, requestFactory: AbExpsHttpConfig) {
            if (YandexPlayerAbConfigManager.INSTANCE != null) {
                return
            }
            synchronized(YandexPlayerAbConfigManager.Companion) {
                if (YandexPlayerAbConfigManager.INSTANCE != null) {
                    return
                }
                // Copies the default Json settings but ignores unknown keys; this one instance is
                // shared by the database and the config producer.
                val json = Json(Json.Default) { ignoreUnknownKeys = true }

                val databaseLock = AbConfigDatabaseImpl.Companion
                // The database singleton is created under its own companion lock and backed by
                // private SharedPreferences, but only if no other caller has made it first.
                synchronized(databaseLock) {
                    if (AbConfigDatabaseImpl.INSTANCE == null) {
                        AbConfigDatabaseImpl.INSTANCE = AbConfigDatabaseImpl(
                            context.getSharedPreferences("ru.yandex.video.ab.database.pref", Context.MODE_PRIVATE),
                            json
                        )
                    }
                }
                // The same holder is passed to both the interactor and the config producer, so
                // they share its state.
                val ntpStorage = VsidToAbConfigHolder()
                val packageName = context.packageName
                // Reads the database instance again; if it is null at this point, a
                // LibraryLoadTask is used in its place.
                val database: Any = AbConfigDatabaseImpl.INSTANCE ?: synchronized(databaseLock) {
                    AbConfigDatabaseImpl.INSTANCE ?: LibraryLoadTask()
                }
                val interactor = SimpleInteractor(DivNtp(database, 7), ntpStorage)
                val configUpdater =
                    AbConfigFlowProducer(context, requestFactory, json, ntpStorage, null, 20)
                // INSTANCE is assigned last, so the early-return checks pass only after every
                // dependency has been constructed.
                YandexPlayerAbConfigManager.INSTANCE = YandexPlayerAbConfigManager(
                    packageName,
                    interactor,
                    flow(configUpdater)
                )
            }
        }
    }

    /**
     * Builds a new view on every call; nothing is cached.
     */
    override fun create(context: Context): Any {
        return SearchAppDivBenderProfileView(context)
    }

    /**
     * describe, getErrorCode, getMessageType and getRaisedError all return constants, so every
     * instance reports the same error with code 3 and no underlying throwable.
     */
    override fun describe(): String {
        return "OAuth token became invalid"
    }

    /**
     * Logs at error level with the scope in brackets before the message, and args are left out of
     * the text. Example: scope "init" with a null message logs "[init] null" with the throwable
     * attached.
     */
    override fun error(tag: String, scope: String, message: Any?, throwable: Throwable?, vararg args: Any?) {
        android.util.Log.e(tag, "[$scope] $message", throwable)
    }

    override fun getErrorCode(): Int {
        return 3
    }

    override fun getMessageType(): String {
        return "OAUTH_TOKEN_BECOME_INVALID"
    }

    override fun getRaisedError(): Throwable? {
        return null
    }

    /**
     * Builds the request config from an OkHttpClient and delegates to the static initialize. It
     * locks on this object rather than the companion lock, so the static method's own re-check is
     * what prevents a second manager when two instances call at once.
     */
    fun initialize(context: Context, client: OkHttpClient) {
        if (YandexPlayerAbConfigManager.INSTANCE != null) {
            return
        }
        synchronized(this) {
            // Runs only in the process whose name equals the package name, the default process
            // name. Application.getProcessName requires API level 28.
            if ((YandexPlayerAbConfigManager.INSTANCE == null)
                && context.applicationContext.packageName == Application.getProcessName()
            ) {
                // The application context is passed so the long-lived singletons reference it
                // rather than the caller's context.
                initialize(
                    context.applicationContext,
                    AbExpsHttpConfig(client, 7)
                )
            }
        }
    }

    /**
     * Any status other than 200 throws HttpResponseCodeException before the body is read.
     * Otherwise the body is read fully as a string, parsed into a WidgetsapiResponseBundle, and
     * each block is turned into cards.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, code: Int, headers: Mutable): Result {
        if (code != 200) {
            throw HttpResponseCodeException(code)
        }
        val response: WidgetsapiResponseBundle = try {
            val json = JSONObject(IOUtils.toString(source.inputStream()))
            WidgetsapiResponseBundle(json) { }
        } catch (e: JSONException) {
            // Malformed JSON becomes an IOException, so callers handle only the declared exception
            // type.
            throw IOException(e)
        }
        // message and details must be non-null strings; otherwise these casts throw, and that
        // failure is not an IOException.
        val message = response.message as String
        val details = response.details as String
        val data = WidgetHomeResponseData(response.status, message, details)
        val blocks = response.blocks as ArrayList<*>
        data.mCards = ArrayList(blocks.size + 4)
        // Blocks are handled in response order, so cards keep that order; blocks of any other type
        // produce no card.
        for (item in blocks) {
            val block = item as Block
            val type = block.type
            val value = block.value
            // Each ttl arrives in seconds and is stored in milliseconds, e.g. a ttl of 300 is
            // stored as 300000.
            val unit = TimeUnit.SECONDS
            val id2ttl = data.mId2ttl
            when (type) {
                "topnews" -> {
                    // A value that is not a TopnewsBlock fails this cast with ClassCastException.
                    val topnews = if ("topnews" == type) value as TopnewsBlock else null
                    if (topnews != null) {
                        val newsData = topnews.data
                        if (!newsData.mCancelables.isEmpty()) {
                            // Each news item becomes its own NewsCard with its own ttl entry under
                            // the item id, all using the block's ttl; an empty list adds nothing.
                            for (newsItem in newsData.mCancelables) {
                                val news = newsItem as New
                                id2ttl.put(news.id, unit.toMillis(topnews.ttl.toLong()))
                                val image = news.image
                                // The image is optional; without one the card has no ImageBlock.
                                val imageBlock = if (image != null) {
                                    ImageBlock(image.cellId, image.lac, (image.mcc as Uri?).toString())
                                } else {
                                    null
                                }
                                val textBlock = TextBlock(news.text, convertUrl(news.url, "news"))
                                data.mCards.add(NewsCard(news.id, imageBlock, textBlock))
                            }
                        }
                    }
                }
                "traffic" -> {
                    val traffic = if ("traffic" == type) value as TrafficBlock else null
                    if (traffic != null) {
                        val trafficData = traffic.data
                        val id = traffic.id
                        id2ttl.put(id, unit.toMillis(traffic.ttl.toLong()))
                        // Matching ignores case: "RED" and "red" give RED, "yellow" gives YELLOW,
                        // and any other text gives GREEN.
                        val level = (trafficData.tokenStack as String).lowercase(Locale.US)
                        val color = when (level) {
                            "red" -> SemaphoreColor.RED
                            "yellow" -> SemaphoreColor.YELLOW
                            else -> SemaphoreColor.GREEN
                        }
                        val jamBlock = TrafficJamBlock(
                            trafficData.expr as String,
                            color,
                            trafficData.position,
                            convertUrl(trafficData.builder as Uri, "traffic")
                        )
                        // Traffic yields one card per block, keyed by the block id.
                        data.mCards.add(TrafficJamCard(id, jamBlock))
                    }
                }
                "stocks" -> {
                    val stocks = if ("stocks" == type) value as StocksBlock else null
                    if (stocks != null) {
                        val id = stocks.id
                        id2ttl.put(id, unit.toMillis(stocks.ttl.toLong()))
                        val rates = ArrayList<RateOfExchangeBlock>()
                        // Rows from all groups are flattened into one list, so each block yields a
                        // single RatesOfExchangeCard.
                        for (group in stocks.data.defs) {
                            for (rowItem in (group as Group).rows) {
                                val row = rowItem as Row
                                // The code is uppercased first, so "usd" and "USD" resolve the
                                // same way; a null code is passed on as null.
                                val currency = Device.valueOfSafe(
                                    Currency::class.java,
                                    row.currency?.uppercase(Locale.US)
                                )
                                val url = row.url
                                val currencyUrl = if (url == null) null else convertUrl(url, "currency")
                                val trend = row.trend
                                // Only upwards, zero and downwards, in any case, map to a trend;
                                // other text or a missing trend gives null.
                                val trendValue = if (trend != null) {
                                    when (trend.lowercase(Locale.US)) {
                                        "upwards" -> Trend.UPWARD
                                        "zero" -> Trend.ZERO
                                        "downwards" -> Trend.DOWNWARD
                                        else -> null
                                    }
                                } else {
                                    null
                                }
                                // Commas become dots before parsing, so "92,35" gives 92.35.
                                // "1,234.5" becomes "1.234.5" and throws NumberFormatException,
                                // which escapes parse.
                                val rate = BigDecimal(row.value.replace(',', '.'))
                                val localCurrency = Device.valueOfSafe(
                                    Currency::class.java,
                                    row.localCurrency?.uppercase(Locale.US)
                                )
                                rates.add(RateOfExchangeBlock(currency, currencyUrl, trendValue, rate, localCurrency))
                            }
                        }
                        data.mCards.add(RatesOfExchangeCard(id, rates))
                    }
                }
                "weather" -> {
                    val weather = if ("weather" == type) value as WeatherBlock else null
                    if (weather != null) {
                        val weatherData = weather.data
                        // The ttl here is keyed by the block id, unlike news, where each item id
                        // gets its own entry.
                        id2ttl.put(weather.id, unit.toMillis(weather.ttl.toLong()))
                        val id = weather.id
                        val current = weatherData.mApplicationComponent as WeatherItem
                        var temperature = 0
                        try {
                            // Text that is not a plain integer, such as "abc" or "", leaves 0;
                            // "-3" gives -3.
                            temperature = Integer.parseInt(current.temperature)
                        } catch (e: NumberFormatException) {
                        }
                        val url = current.url
                        val temperatureBlock = TemperatureBlock(
                            temperature,
                            if (url == null) null else convertUrl(url, "weather")
                        )
                        val conditionBlock = WeatherConditionBlock()
                        conditionBlock.mDescription = weatherData.mApplication as String?
                        val images = ArrayList<ImageBlock>(1)
                        // The card always carries exactly one image, the current condition's icon.
                        val icon = current.icon
                        images.add(ImageBlock(icon.cellId, icon.lac, (icon.mcc as Uri?).toString()))
                        // Stays an empty list when there is no forecast array.
                        var forecasts: List<WeatherForecastBlock> = Collections.emptyList()
                        val forecastItems = weatherData.mStartComponent as ArrayList<*>?
                        if (forecastItems != null) {
                            val forecastBlocks = ArrayList<WeatherForecastBlock>(forecastItems.size)
                            // forecasts points at the same list that is filled below, so the card
                            // sees every forecast added.
                            forecasts = forecastBlocks
                            for (forecastItem in forecastItems) {
                                val forecast = forecastItem as WeatherItem
                                val forecastIcon = forecast.icon
                                val image = ImageBlock(
                                    forecastIcon.cellId,
                                    forecastIcon.lac,
                                    (forecastIcon.mcc as Uri?).toString()
                                )
                                var forecastTemperature = 0
                                try {
                                    // Follows the same rule as the current temperature: unparsable
                                    // text gives 0.
                                    forecastTemperature = Integer.parseInt(forecast.temperature)
                                } catch (e: NumberFormatException) {
                                }
                                forecastBlocks.add(WeatherForecastBlock(forecast.text, forecastTemperature, image))
                            }
                        }
                        data.mCards.add(WeatherCard(id, images, temperatureBlock, conditionBlock, forecasts))
                    }
                }
                else -> {
                }
            }
        }
        return WidgetHomeResponse(data)
    }

    /**
     * Player lifecycle callbacks do nothing, and the class keeps no per-player state.
     */
    override fun release(player: YandexPlayer) {
    }

    override fun start(player: YandexPlayer) {
    }

    /**
     * Uses the same "[scope] message" format as error, at verbose level and without a throwable.
     */
    override fun verbose(tag: String, scope: String, message: Any?, vararg args: Any?) {
        android.util.Log.v(tag, "[$scope] $message")
    }

    override fun writeLog() {
    }
}
