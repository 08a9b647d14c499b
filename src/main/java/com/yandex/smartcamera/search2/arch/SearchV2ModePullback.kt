/*
 * Runs a reducer written for one slice of state and one family of actions as a function over the
 * whole global state and global action type. Each call first asks the prism for a local action. On
 * a match it reads the slice through the lens, reduces it, writes the new slice back and maps the
 * reducer's effect into global actions. On no match it returns the incoming state with an effect
 * over an empty flow. The instance holds only constructor values, so the branch picked by id is
 * fixed for its lifetime and calls share no mutable state.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import kotlinx.coroutines.flow.emptyFlow

/**
 * Lifts a local reducer ([thisPullback]) to the global state and action.
 * [id] numbers the pullback; every id maps the resulting effect through toLocalAction.
 */
public class SearchV2ModePullback<LocalState, LocalAction, GlobalState, GlobalAction>(
    private val toLocalAction: Prism<GlobalAction, LocalAction>,
    private val thisPullback: Reducer<*, *>,
    private val toLocalState: Lens<GlobalState, LocalState>,
    private val id: Int,
) : (GlobalState, GlobalAction) -> Result<GlobalState, GlobalAction> {
    /**
     * The cast of [thisPullback] below is unchecked: its state and action types are erased, and a
     * reducer written for other types fails later, inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: GlobalState,
        action: GlobalAction,
    ): Result<GlobalState, GlobalAction> {
        // Every branch runs the same steps: match the action, reduce local state, write it back,
        // map the effect back to global actions through toLocalAction's inject (ifCaseLetInject
        // for ids 0 to 12, ifCaseLetInjectNested for the others). The id never changes how state
        // is reduced.
        return when (id) {
            // Id 0. A single instance always lands in the same branch, because id is a constructor
            // value that is checked on every call but never changed.
            0 -> {
                // tryGet runs before anything else, so for an unmatched action the lens is never
                // read and the reducer is never called. A null result is the only signal of no
                // match, so a matched local action that is itself null would also take the else
                // branch.
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    // The bound reference fixes thisPullback as the receiver, so calling delegate
                    // is the same as calling reduce on it with the narrowed state and action
                    // types.
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    // The reducer sees only the slice the lens returns, never the rest of the
                    // global state, and it receives the action already narrowed by the prism.
                    val result = delegate(toLocalState.get(state), localAction)
                    // resultState must be taken from the result before set runs, since the lens
                    // needs the new slice to rebuild the global state.
                    val resultState = result.state
                    // The local reducer's effect yields local actions; injecting each through
                    // toLocalAction types the result in global actions.
                    val resultEffect = result.effect
                    // The returned global state is the incoming state with only the lens's slice
                    // replaced. Nothing here catches exceptions, so a throw from reduce, get or
                    // set reaches the caller and no Result is built.
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    // No-match result: the same state object that came in is handed back, and the
                    // effect wraps an empty flow, so collecting it emits no actions.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 1 repeats id 0 step for step. A change to one numbered branch has to be copied to
            // the others to keep ids 0 to 12 behaving alike.
            1 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 2. Trace for a matching action: tryGet yields the local action, get yields slice
            // s, and reduce returns state s2 with effect e. Then set puts s2 into the global
            // state, and e is mapped with ifCaseLetInject.
            2 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 3 follows the same flow. The effect mapping helper is chosen by branch, not by
            // the action, so any two actions sent through one instance share a helper.
            3 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 4. If the prism matches but the reducer returns the slice unchanged, set is still
            // called. The returned global state is then whatever set yields for the old slice,
            // which need not be the incoming object.
            4 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    // Unlike the matched path, this arm never touches the lens or the reducer, so
                    // an unmatched action costs only the tryGet call.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 5. An instance built with id 5 routes every call here and maps effects through
            // ifCaseLetInject, exactly as ids 0 to 12 do.
            5 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 6. delegate is created anew on each call rather than stored, so every invocation
            // binds reduce on the same thisPullback again.
            6 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 7. As in every branch, resultEffect is neither inspected nor filtered; whatever
            // the reducer returns is passed whole to map.
            7 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 8. The branch has only two exits. A matched action yields the set state with the
            // mapped effect, and an unmatched one yields the pass-through result.
            8 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 9. The reducer runs at most once per call, with no retry and no second prism
            // lookup.
            9 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 10 follows the same path. On a matching call toLocalAction is used twice: once to
            // extract the local action and once, through the helper, for the effect.
            10 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 11. On a match the lens is used twice, get before the reducer and set after it,
            // and both calls take the same incoming state.
            11 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 12 is the last id mapped with ifCaseLetInject. Moving this boundary changes only
            // how effects are mapped, not how state is reduced.
            12 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInject(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 13 is the first id mapped with ifCaseLetInjectNested. Its state handling and its
            // no-match result match those of ids 0 to 12.
            13 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    // Only this argument differs from the lower ids: ifCaseLetInjectNested
                    // receives the same prism that extracted the local action.
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    // The no-match result does not depend on the helper, so ids 0 to 12 and ids 13
                    // and up return identical results for unmatched actions.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 14. Trace with a matching action: get yields s, and reduce gives state s2 with
            // effect e. The state becomes set(state, s2), and e is mapped through
            // ifCaseLetInjectNested(toLocalAction).
            14 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 15. The result state and the effect are computed separately; the effect mapping
            // is given only the prism, never the new global state.
            15 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 16. As elsewhere, reduce receives only the slice read from the incoming state and
            // the local action, not the global state.
            16 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 17. Ids 13 to 19 and the else branch share the nested helper, so an id of 17 and
            // an id of 100 map effects the same way.
            17 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 18. When tryGet matches, the old slice is replaced by resultState with no
            // merging, so the slice the reducer returns is the whole new slice.
            18 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }

            // Id 19 is the highest listed id. Ids of 20 and above, and any negative id, reach the
            // else branch, which performs these same steps.
            19 -> {
                val localAction = toLocalAction.tryGet(action)
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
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
                // never throw; they reduce normally and map effects like the numbered branches.
                val localAction = toLocalAction.tryGet(action)
                // For example, with id 25 or id -3 a matching action is reduced exactly as in
                // branch 19, and the effect goes through ifCaseLetInjectNested.
                if (localAction != null) {
                    val delegate = (thisPullback as Reducer<LocalState, LocalAction>)::reduce
                    val result = delegate(toLocalState.get(state), localAction)
                    val resultState = result.state
                    val resultEffect = result.effect
                    Result(
                        state = toLocalState.set(state, resultState),
                        effect = resultEffect.map(ifCaseLetInjectNested(toLocalAction))
                    )
                } else {
                    // Even for an unlisted id, an unmatched action returns the incoming state and
                    // an empty-flow effect. An unexpected id therefore changes only effect
                    // mapping, never whether reduction happens.
                    Result(
                        state = state,
                        effect = Effect(emptyFlow())
                    )
                }
            }
        }
    }
}
