package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.ConnectionPoolApp as ConnectionPool

/**
 * Lifts a local reducer (held in [thisPullback]'s delegate) to the global state and action.
 * [id] selects which action mapper is applied to the resulting effect.
 */
public class SearchV2ModePullback<LocalState, LocalAction, GlobalState, GlobalAction>(
    private val toLocalAction: Prism<GlobalAction, LocalAction>,
    private val thisPullback: ConnectionPool,
    private val toLocalState: Lens<GlobalState, LocalState>,
    private val id: Int,
) : (GlobalState, GlobalAction) -> Result<GlobalState, GlobalAction> {
    /**
     * The cast below checks only that the delegate is a two-argument function; its state and
     * action types are erased and go unchecked, which this suppression silences. A delegate
     * written for other types passes the cast and fails later, inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: GlobalState,
        action: GlobalAction,
    ): Result<GlobalState, GlobalAction> {
        // Every branch runs the same steps: match the action, reduce local state, write it back,
        // map the effect. The id only picks which mapper wraps the effect. Mapping: 0 gives
        // UiFeatureIfCaseLet1 with 27; 1 to 5 give UiFeatureIfCaseLet1 with the same number; 6 to
        // 12 give UiFeatureIfCaseLet1 with 13, 14, 17, 18, 25, 26, 28; 13 to 19 give
        // UiFeatureIfCaseLet2 with id + 1. Any other id, negatives included, gives
        // UiFeatureIfCaseLet2 with 26. A change of id changes only how effects are mapped, never
        // how state is reduced.
        return when (id) {
            0 -> {
                // A null here means the global action has no local counterpart. The delegate is
                // then never called, and the else branch leaves state untouched.
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    // The delegate is read from thisPullback on every call rather than kept, so
                    // replacing it takes effect at the next action.
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    // The local slice is read from the incoming global state and written back into
                    // that same global state below. Any part of the global state outside the lens
                    // passes through unchanged.
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    // The local reducer's effect yields local actions. Mapping it with a mapper
                    // built from toLocalAction and the branch number is what lets the result be
                    // typed in global actions.
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 27))
                    )
                } else {
                    // The same state instance is returned with an effect over an empty flow, so an
                    // unrelated action causes no state change and dispatches nothing back.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Same steps as branch 0; the only difference is the mapper, UiFeatureIfCaseLet1 with
            // 1.
            1 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 1))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // The mapper is UiFeatureIfCaseLet1 with 2; for ids 1 to 5 the number passed equals
            // the id.
            2 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 2))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            3 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 3))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            4 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 4))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            5 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 5))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // From here the number passed to the mapper no longer equals the id: 6 gives 13.
            6 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 13))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 14, and UiFeatureIfCaseLet1 is used. Branch 13 also passes 14, but to
            // UiFeatureIfCaseLet2, so the two do not produce the same mapper.
            7 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 14))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 17, with UiFeatureIfCaseLet1.
            8 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 17))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 18, with UiFeatureIfCaseLet1.
            9 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 18))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 25, with UiFeatureIfCaseLet1.
            10 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 25))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 26, with UiFeatureIfCaseLet1. The fallback branch passes 26 too, but
            // to UiFeatureIfCaseLet2.
            11 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 26))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Mapper number 28, with UiFeatureIfCaseLet1. This is the last branch using that
            // mapper type.
            12 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet1(toLocalAction, 28))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // From this id up to 19 the effect is wrapped with UiFeatureIfCaseLet2, and the number
            // passed is id + 1: 13 gives 14.
            13 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 14))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // UiFeatureIfCaseLet2 with 15, keeping the id + 1 rule.
            14 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 15))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            15 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 16))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            16 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 17))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            17 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 18))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            18 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 19))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Last explicit id; UiFeatureIfCaseLet2 with 20. An id added above 19 must get its own
            // branch, or it falls into the fallback with 26.
            19 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 20))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            else -> {
                // Catches every id outside 0 to 19, including negative ones. Unknown ids therefore
                // never throw; they reduce normally and map effects with UiFeatureIfCaseLet2 and
                // 26.
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    // Same unchecked cast as the numbered branches. A delegate of the wrong shape
                    // fails here for unknown ids too.
                    val delegate = thisPullback.delegate as (LocalState, LocalAction) -> Result<LocalState, LocalAction>
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(UiFeatureIfCaseLet2(toLocalAction, 26))
                    )
                } else {
                    // As in every branch, an action that toLocalAction does not match leaves the
                    // state alone and yields no effect.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }
        }
    }
}
