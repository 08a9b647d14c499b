/*
 * View model that builds the bouncer model component and, in its constructor, starts four
 * coroutine pipelines around the model's shared actions flow. One pipeline passes actions into the
 * store. The actors, the middlewares and the mapped model events each emit their outputs back into
 * that same actions flow, so their results loop back as new input. Every pipeline runs in this
 * view model's scope, so all of them stop when that scope is cancelled.
 */
package com.yandex.passport.internal.ui.bouncer;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.books.data.BooksRepository$special$$inlined$map$1;
import com.yandex.io.all.AllLauncherLaunch2;
import com.yandex.passport.common.mvi.Actor;
import com.yandex.passport.common.mvi.Middleware;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.di.DaggerWrapper;
import com.yandex.passport.internal.report.TimeTracker;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class BouncerActivityTwm extends ViewModel implements CoroutineScope {
    public final BouncerModelComponent component;
    public final TimeTracker timeTracker;

    /**
     * Returns the context of viewModelScope, so passing this object to launchIn ties each pipeline
     * to viewModelScope, which androidx cancels when the view model is cleared.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return ViewModelKt.getViewModelScope(this).getCoroutineContext();
    }

    public BouncerActivityTwm() {
        TimeTracker timeTracker;
        // The same TimeTracker is kept in a field and handed to the component through the module.
        this.timeTracker = timeTracker = new TimeTracker();
        BouncerActivityTwm$Module module = new BouncerActivityTwm$Module(timeTracker);
        this.component = DaggerWrapper.getPassportProcessGlobalComponent().createLoginModelComponent(module);
        BouncerModel model = component.getModel();
        // Cast to MutableSharedFlow because the pipelines below both read from this flow and emit
        // into it.
        MutableSharedFlow actions = (MutableSharedFlow) model.actions;
        // Wire actions into the store
        FlowKt__MergeKt$flatMapConcat$$inlined$map$1 wireFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, actions, new Store$wireWith$1(model, null));
        // launchIn starts collecting at once in this scope and returns without waiting for the
        // flow to finish.
        FlowKt.launchIn(wireFlow, this);
        // Run actors and feed their results back into actions
        BouncerActors bouncerActors = (BouncerActors) model.actors;
        // The capacity of 10 matches the ten actors added; collectionSizeOrDefault then returns
        // that same size for the list of flows.
        ArrayList actorList = new ArrayList(10);
        actorList.add(bouncerActors.deleteAccount);
        actorList.add(bouncerActors.getClientToken);
        actorList.add(bouncerActors.verifyResult);
        actorList.add(bouncerActors.finishRegistration);
        actorList.add(bouncerActors.processEvent);
        actorList.add(bouncerActors.route);
        actorList.add(bouncerActors.restart);
        actorList.add(bouncerActors.reloginActor);
        actorList.add(bouncerActors.selectAccountByUidActor);
        actorList.add(bouncerActors.createProfileActor);
        Iterable actorIterable = actorList;
        ArrayList actorFlows = new ArrayList(CollectionsKt.collectionSizeOrDefault(actorIterable, 10));
        Iterator it = actorIterable.iterator();
        while (it.hasNext()) {
            // Each actor receives both the actions flow and the model's states cast to StateFlow,
            // and returns its own flow; these flows are merged below.
            actorFlows.add(((Actor) it.next()).act(actions, (StateFlow) model.states));
        }
        // Each value from the merged actor flows is passed to the emit method of actions, bound
        // through AllLauncherLaunch2, so it re-enters as a new action.
        FlowKt__MergeKt$flatMapConcat$$inlined$map$1 actorsFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, FlowKt.merge(actorFlows), new AllLauncherLaunch2(2, actions, MutableSharedFlow.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7));
        FlowKt.launchIn(actorsFlow, this);
        // Run middlewares and feed their results back into actions
        BouncerMiddlewares bouncerMiddlewares = (BouncerMiddlewares) model.middlewares;
        // Eleven middlewares, matching the capacity; unlike actors, they receive only the actions
        // flow.
        ArrayList middlewareList = new ArrayList(11);
        middlewareList.add(bouncerMiddlewares.loadAccounts);
        middlewareList.add(bouncerMiddlewares.sortAccounts);
        middlewareList.add(bouncerMiddlewares.selectAccount);
        middlewareList.add(bouncerMiddlewares.showLogin);
        middlewareList.add(bouncerMiddlewares.startSloth);
        middlewareList.add(bouncerMiddlewares.processFallbackResult);
        middlewareList.add(bouncerMiddlewares.challengeStart);
        middlewareList.add(bouncerMiddlewares.challengeFinish);
        middlewareList.add(bouncerMiddlewares.setCurrentAccount);
        middlewareList.add(bouncerMiddlewares.deleteBlockedMiddleware);
        middlewareList.add(bouncerMiddlewares.checkConnectionMiddleware);
        Iterable middlewareIterable = middlewareList;
        ArrayList middlewareFlows = new ArrayList(CollectionsKt.collectionSizeOrDefault(middlewareIterable, 10));
        Iterator it2 = middlewareIterable.iterator();
        while (it2.hasNext()) {
            middlewareFlows.add(((Middleware) it2.next()).accept(actions));
        }
        FlowKt__MergeKt$flatMapConcat$$inlined$map$1 middlewaresFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, FlowKt.merge(middlewareFlows), new AllLauncherLaunch2(2, actions, MutableSharedFlow.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8));
        FlowKt.launchIn(middlewaresFlow, this);
        // Map events into actions
        BooksRepository$special$$inlined$map$1 mappedEvents = new BooksRepository$special$$inlined$map$1(19, model.events, model.eventsMapper);
        FlowKt__MergeKt$flatMapConcat$$inlined$map$1 eventsFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, mappedEvents, new AllLauncherLaunch2(2, actions, MutableSharedFlow.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6));
        FlowKt.launchIn(eventsFlow, this);
    }
}
