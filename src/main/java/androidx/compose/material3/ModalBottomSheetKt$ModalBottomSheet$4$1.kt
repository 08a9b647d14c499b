package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [sheetState]. The logout sheet builds it with [classId] 9, the only
 * body it has; the second argument is the coroutine's completion, which is not kept.
 */
@OptIn(ExperimentalMaterial3Api::class)
class `ModalBottomSheetKt$ModalBottomSheet$4$1`(
    @JvmField val sheetState: SheetState,
    completion: Any?,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
