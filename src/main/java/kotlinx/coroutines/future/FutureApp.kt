@file:JvmName("FutureAppKt")

package kotlinx.coroutines.future

import java.io.IOException
import ru.yandex.json.`HomeParser$HomeRequestFailedException`
import ru.yandex.searchplugin.morda.net.MordaRequestExecutionException
import ru.yandex.searchplugin.morda.net.`MordaRequestExecutionException$EnvironmentException`
import ru.yandex.searchplugin.morda.net.`MordaRequestExecutionException$HttpException`

/**
 * Turns a failed home request's IOException into the engine's exception: a server status stays an
 * HttpException with its code, any other failure becomes an EnvironmentException around it.
 */
fun createMordaRequestException(e: IOException): MordaRequestExecutionException = when (e) {
    is MordaRequestExecutionException -> e
    is `HomeParser$HomeRequestFailedException` -> `MordaRequestExecutionException$HttpException`(e.httpCode, null)
    else -> `MordaRequestExecutionException$EnvironmentException`(e)
}
