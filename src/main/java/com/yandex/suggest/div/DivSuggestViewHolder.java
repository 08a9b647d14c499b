/*
 * Shows one suggest whose content is div JSON inside a Div2View. init must run before bindSuggest.
 * init builds a div configuration whose action handler sends div actions back through this holder
 * to the suggest action listener. It takes the activity from the shared context factory, wraps it
 * in a Div2Context, and inflates the layout from that context so mDivView can be found.
 * bindSuggest parses the suggest's JSON, either as a card with templates or as a bare card, and
 * passes the result to mDivView under a new random tag.
 */
package com.yandex.suggest.div;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.div.DivAction;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivViewConfig;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.div.json.ParsingErrorLogger$$ExternalSyntheticLambda0;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivBlurJsonParser;
import com.yandex.div2.DivData;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.div.actions.DivSuggestActionTarget;
import com.yandex.suggest.div.actions.SsdkDivActionHandler;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DivSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

import java.util.UUID;

import org.json.JSONObject;

public class DivSuggestViewHolder extends BaseSingleViewHolder<DivSuggest> {
    /**
     * Assigned only in init; until then it is null, and bindSuggest would fail on it.
     */
    public Div2View mDivView;
    @NonNull
    public final DivContextFactoryImpl mDivContextFactory;

    public DivSuggestViewHolder(@NonNull final DivContextFactoryImpl divContextFactory) {
        super();
        mDivContextFactory = divContextFactory;
    }

    @Override
    public final void bindSuggest(final String curQuery, final BaseSuggest suggest,
                            final SuggestPosition position) {
        // The cast assumes only DivSuggest items reach this holder; any other suggest type throws
        // ClassCastException here.
        final DivSuggest divSuggest = (DivSuggest) suggest;
        super.bindSuggest(curQuery, divSuggest, position);

        final JSONObject divJson = divSuggest.mDivJson;
        final JSONObject templates = divJson.optJSONObject("templates");
        final ParsingErrorLogger$$ExternalSyntheticLambda0 errorLogger = ParsingErrorLogger.LOG;
        DivData divData = null;
        try {
            // When a "templates" object is present, it is parsed into the environment first so the
            // "card" object can refer to those templates. Otherwise the whole JSON is parsed as
            // the card. A missing "card" key throws JSONException and leaves divData null.
            if (templates != null) {
                final JSONObject templatesJson = divJson.getJSONObject("templates");
                final JSONObject cardJson = divJson.getJSONObject("card");
                final DivParsingEnvironment divParsingEnvironment = new DivParsingEnvironment(errorLogger, new DivAction(29, new QueryArgs.ParamMap(2), new DivUtils$$ExternalSyntheticLambda0(0)));
                divParsingEnvironment.parseTemplates(templatesJson);
                final Expression.ConstantExpression transitionAnimationSelectorDefault = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
                divData = DivBlurJsonParser.fromJson_2(divParsingEnvironment, cardJson);
            } else {
                final DivParsingEnvironment divParsingEnvironment = new DivParsingEnvironment(errorLogger, new DivAction(29, new QueryArgs.ParamMap(2), new DivUtils$$ExternalSyntheticLambda0(0)));
                final Expression.ConstantExpression transitionAnimationSelectorDefault = DivData.TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE;
                divData = DivBlurJsonParser.fromJson_2(divParsingEnvironment, divJson);
            }
        } catch (Exception ex) {
            // On a parse failure the view is bound without data
        }
        final Object clickLog = AsmOnClick.log$delegate;
        // Removes any click listener that an earlier bind or init left on the root view.
        mRootView.setOnClickListener(null);
        // Each bind gets a tag built from a random UUID, so no two binds share a tag, even for the
        // same suggest.
        mDivView.setData(new DivDataTag(UUID.randomUUID().toString()), divData);
        // Replaces the view config with an anonymous DivViewConfig that overrides nothing.
        mDivView.setConfig(new DivViewConfig() {
        });
    }

    @Override
    public final void init(@NonNull final LayoutInflater inflater, final SuggestsAttrsProvider suggestAttrsProvider,
                     final ViewGroup itemViewRoot,
                     final SuggestViewActionListener actionListener) {
        // Div actions from the view reach actionListener through this target, which also holds
        // this holder.
        final SsdkDivActionHandler actionHandler =
                new SsdkDivActionHandler(new DivSuggestActionTarget(this, actionListener));
        final Activity activity = mDivContextFactory.activity;
        final com.yandex.div.core.DivConfiguration.Builder configurationBuilder =
                new com.yandex.div.core.DivConfiguration.Builder((DivImageLoader) mDivContextFactory.divImageLoaderProvider.get());
        configurationBuilder.mActionHandler = actionHandler;
        configurationBuilder.mTypefaceProvider = new DivTypeFace(activity.getApplicationContext(), 2);
        configurationBuilder.mDiv2Logger = mDivContextFactory.divLogger;
        final com.yandex.div.core.DivConfiguration configuration = configurationBuilder.build();

        // The layout is inflated through this Div2Context instead of the inflater that was passed
        // in, so the views in the layout are created with the context that carries the
        // configuration built above.
        final Div2Context div2Context = new Div2Context(activity, configuration);
        final LayoutInflater decorateInflater = LayoutInflater.from(div2Context);
        super.init(decorateInflater, suggestAttrsProvider, itemViewRoot, actionListener);
        // This lookup depends on the root view that super.init produces, so it must stay after
        // that call.
        mDivView = (Div2View) ViewUtils.findViewById(R.id.div_view, mRootView);
    }

    @Override
    public final int provideRootLayoutId() {
        // This layout must contain a view with id div_view of type Div2View, or the cast in init
        // fails.
        return R.layout.ssdk_div2_suggest;
    }
}
