package androidx.room

import androidx.pdf.view.SelectionRendererLambda0
import com.google.crypto.tink.KeysetHandle
import org.json.JSONObject

/**
 * Adapts a target object to a no-argument function. classId picks the action, and target must be
 * the type that branch casts it to, or a ClassCastException is thrown.
 */
class FunctionDispatcher(
    val target: Any, val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            // Kinds 0-8, 10-17, 21, 22 and 27 were copies of libraries' own callbacks (Compose,
            // Room, SavedState, WindowManager, Wire, Material): no file creates them: cut. Kinds 9,
            // 18-20, 23, 25 and 26 (tab updates, slab and layout views, contact sync, spotter
            // start, the Alice Pro shown log) are created by no file either: cut.
            24 ->
                (target as KeysetHandle).shouldSync()
            28 ->
                JSONObject((target as SelectionRendererLambda0).invoke() as String)
            // The default kind (the IO device state) moved to
            // com.yandex.alice.io.vins.IODeviceStateProviderAdapterDeviceState.kt; no file creates it here.
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
