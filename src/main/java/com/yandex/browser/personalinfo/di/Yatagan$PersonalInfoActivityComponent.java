/*
 * Builds and caches, once per activity, the object graph behind the personal info screen: a detail
 * presenter, a list presenter with its RecyclerView adapters, and a main presenter that holds
 * both. The constructor only stores outside dependencies. Every other object is made lazily by a
 * cache method that fills a nullable field on its first call and returns that field afterwards, so
 * the scope, toolbar adapter, router, repository wrapper, reporter, detail view and list view
 * provider each exist once and are shared. getMainPresenter pulls these together. The toolbar and
 * router lookups call findViewById on the activity, so they need its layout inflated first.
 */
package com.yandex.browser.personalinfo.di;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapterApp;
import androidx.recyclerview.widget.NestedAdapterWrapper$1;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.personaldata.ui.view.BrandingViewAdapter;
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapter;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl;
import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl;
import com.yandex.browser.personalinfo.MainPresenter$1;
import com.yandex.browser.personalinfo.PersonalInfoReporter;
import com.yandex.browser.personalinfo.PortalLoginLauncher;
import com.yandex.browser.personalinfo.detail.InfoDetailPresenter;
import com.yandex.browser.personalinfo.detail.PersonInfoObserver;
import com.yandex.browser.personalinfo.list.HeaderListAdapter;
import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.browser.personalinfo.list.InfoListAdapterController;
import com.yandex.browser.personalinfo.list.InfoListViewImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.personalinfo.list.InfoListViewImpl$$ExternalSyntheticLambda1;
import com.yandex.browser.personalinfo.list.InfoListViewProvider;
import com.yandex.browser.personalinfo.list.ManageDataListAdapter;
import com.yandex.browser.personalinfo.list.StubListAdapter;
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import kotlinx.coroutines.CoroutineScope;

import ru.rustore.sdk.appupdate.e0;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;
import ru.yandex.se.scarab.api.common.RequestId;

import yads.a42;
import yads.bl0$$ExternalSyntheticLambda0;
import yads.hn2;
import yads.mx$$ExternalSyntheticLambda0;

public final class Yatagan$PersonalInfoActivityComponent {
    /**
     * Constructor inputs; they are final and are handed directly into the objects built below.
     */
    public final PersonalInfoActivityImpl mActivity;
    public final RequestId mPersonalInfoActivityConfig;
    public final Barrier mPortalTabOpener;
    public final CacheRequestsQueue mCountryProvider;
    public final PersonalInfoRepositoryImpl mPersonalInfoRepository;
    public final ExternalOptional mCorporatePoliciesApiFacade;
    public final PortalLoginFlowActivityLauncherImpl mPortalLoginFlowActivityLauncher;
    public final BrowserLoadingController mBrowserLoadingController;
    public final PersonalDataManagerEventReporter mEventReporter;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final ToolbarAdapterFactory mToolbarAdapterFactory;
    public final MainRoot$3 mPersonalInfoFeatureConfig;
    /**
     * Lazy caches: each stays null until a cache method or getMainPresenter first needs it, and is
     * never reset afterwards.
     */
    public CoroutineScope mCoroutineScopeInstance;
    public e0 mInfoDetailViewImplInstance;
    public N21ToolbarAdapterImpl mToolbarAdapterInstance;
    public hn2 mPersonalInfoActivityRouterInstance;
    /**
     * Set only as the last step of getMainPresenter, so it stays null if that method returns
     * early.
     */
    public d mMainPresenterInstance;
    public PersonalDataRepositoryWrapper mPersonalDataRepositoryWrapperInstance;
    public PortalLoginLauncher mPortalLoginLauncherInstance;
    /**
     * Always ends up holding the same object as mActivity; either cacheCoroutineScope or
     * getMainPresenter fills it, whichever runs first.
     */
    public PersonalInfoActivityImpl mActivityInstance;
    public PersonalInfoReporter mPersonalInfoReporterInstance;
    public InfoListViewProvider mInfoListViewProviderInstance;

    public Yatagan$PersonalInfoActivityComponent(final PersonalInfoActivityImpl activity, final PersonalInfoRepositoryImpl personalInfoRepository, final MainRoot$3 personalinfofeatureConfig, final PersonalDataManagerEventReporter eventReporter, final CacheRequestsQueue countryProvider, final ToolbarAdapterFactory toolbarAdapterFactory, final PortalAccountFacadeImpl portalAccountProvider, final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher, final Barrier portalTabOpener, final BrowserLoadingController browserLoadingController, final ExternalOptional corporatePoliciesApiFacade, final RequestId personalInfoActivityConfig) {
        this.mActivity = activity;
        this.mPersonalInfoRepository = personalInfoRepository;
        this.mPersonalInfoFeatureConfig = personalinfofeatureConfig;
        this.mEventReporter = eventReporter;
        this.mCountryProvider = countryProvider;
        this.mToolbarAdapterFactory = toolbarAdapterFactory;
        this.mPortalAccountProvider = portalAccountProvider;
        this.mPortalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
        this.mPortalTabOpener = portalTabOpener;
        this.mBrowserLoadingController = browserLoadingController;
        this.mCorporatePoliciesApiFacade = corporatePoliciesApiFacade;
        this.mPersonalInfoActivityConfig = personalInfoActivityConfig;
    }

    /**
     * Builds the detail side first, then the list side, then the main presenter that wraps both.
     * Only the final object is cached in mMainPresenterInstance, so a repeat call after a full
     * build returns it without rebuilding anything.
     */
    public final d getMainPresenter() {
        if(mMainPresenterInstance == null) {
            // Each cacheCoroutineScope call returns the same object, the activity, so mainScope,
            // detailScope, detailTaskScope, listScope and listTaskScope are all one scope.
            CoroutineScope mainScope = cacheCoroutineScope();
            e0 detailView = cacheInfoDetailViewImpl();
            hn2 detailRouter = cachePersonalInfoActivityRouter();
            ToolbarAdapter detailToolbarAdapter = cacheToolbarAdapter();
            CoroutineScope detailScope = cacheCoroutineScope();
            PersonalDataRepositoryWrapper detailTaskRepository = cachePersonalDataRepositoryWrapper();
            CoroutineScope detailTaskScope = cacheCoroutineScope();
            // The detail task shares the single repository wrapper and scope with every other
            // consumer here.
            NetworkFetchTask$1 detailTask = new NetworkFetchTask$1(detailTaskRepository, detailTaskScope);
            PersonalInfoReporter detailReporter = cachePersonalInfoReporter();
            PersonalDataRepositoryWrapper detailRepository = cachePersonalDataRepositoryWrapper();
            InfoDetailPresenter detailPresenter = new InfoDetailPresenter(detailView, this.mPersonalInfoActivityConfig,
                    detailRouter, detailToolbarAdapter, detailScope, detailTask, detailReporter,
                    this.mPersonalInfoFeatureConfig, this.mPortalTabOpener, detailRepository);

            // This is the same provider slot cachePersonalInfoActivityRouter fills. Whichever runs
            // first creates the provider, and the other reuses it.
            InfoListViewProvider listViewProvider = this.mInfoListViewProviderInstance;
            if(listViewProvider == null) {
                listViewProvider = new InfoListViewProvider(this.mActivity, this.mPersonalInfoFeatureConfig);
                this.mInfoListViewProviderInstance = listViewProvider;
            }
            PersonalInfoReporter listReporter = cachePersonalInfoReporter();
            // The list view is an MtUiFontHelper whose fields are set by hand. The provider,
            // activity, account facade and reporter go in now, while the list controller and list
            // presenter are added further down. It holds all of them only after this whole block
            // has run.
            MtUiFontHelper listView = new MtUiFontHelper();
            listView.appContext = listViewProvider;
            listView.yandexSansCondMediumTypeface$delegate = this.mActivity;
            listView.boldTypeface$delegate = this.mPortalAccountProvider;
            listView.regularTypeface$delegate = listReporter;
            // The flag is read once here to pick between the sectioned seven-adapter layout and
            // the plain two-adapter layout.
            boolean yandexIdEnabled = Features.AUTOFILL_YANDEX_ID.isEnabled();
            Optional corporatePolicies = this.mCorporatePoliciesApiFacade.optional;
            InfoListAdapterController listController;
            if(yandexIdEnabled) {
                // A present corporate policies facade is not supported here
                if(corporatePolicies.value != null) {
                    mx$$ExternalSyntheticLambda0.m$1();
                    throw null;
                }
                boolean loggedIn = this.mPortalAccountProvider.isLoggedIn();
                InfoListViewImpl$$ExternalSyntheticLambda0 onYandexIdItemClicked = new InfoListViewImpl$$ExternalSyntheticLambda0(listView, 0);
                InfoListViewImpl$$ExternalSyntheticLambda1 onStubClicked = new InfoListViewImpl$$ExternalSyntheticLambda1(listView, 0);
                InfoListViewImpl$$ExternalSyntheticLambda1 onManageDataClicked = new InfoListViewImpl$$ExternalSyntheticLambda1(listView, 1);
                InfoListViewImpl$$ExternalSyntheticLambda0 onLocalItemClicked = new InfoListViewImpl$$ExternalSyntheticLambda0(listView, 1);
                // An e0 instance is the controller in this branch. Its lettered fields receive
                // each section adapter and, later, the combined adapter.
                e0 sectionedController = new e0();
                listController = sectionedController;
                HeaderListAdapter yandexIdHeaderAdapter = new HeaderListAdapter(R.string.personal_info_yid_list_header);
                sectionedController.a = yandexIdHeaderAdapter;
                StubListAdapter stubAdapter = new StubListAdapter();
                // This click handler is a placeholder. It is replaced by onStubClicked once the
                // concat adapter exists, and the manage-data handler is replaced the same way.
                stubAdapter.onClicked = new InAppPushData$$ExternalSyntheticLambda0(12);
                stubAdapter.logged = loggedIn;
                sectionedController.c = stubAdapter;
                ManageDataListAdapter manageDataAdapter = new ManageDataListAdapter();
                manageDataAdapter.onClicked = new InAppPushData$$ExternalSyntheticLambda0(11);
                sectionedController.d = manageDataAdapter;
                // Both item adapters, ID and local, share the one country provider held by the
                // component.
                InfoListAdapter yandexIdInfoAdapter = new InfoListAdapter(this.mCountryProvider);
                sectionedController.e = yandexIdInfoAdapter;
                Config.isBrowser();
                HeaderListAdapter localHeaderAdapter = new HeaderListAdapter(R.string.personal_info_local_list_header_searchapp);
                sectionedController.f = localHeaderAdapter;
                InfoListAdapter localInfoAdapter = new InfoListAdapter(this.mCountryProvider);
                sectionedController.g = localInfoAdapter;
                // The flag is read again here. This branch runs only when the earlier read was
                // true, so unless the flag changed in between, the _ng layout is chosen.
                int brandingLayout = Features.AUTOFILL_YANDEX_ID.isEnabled() ? R.layout.bro_personal_data_branding_ng
                        : R.layout.bro_personal_data_branding;
                // Array order is display order. With the flag on there are seven sections: ID
                // header, stub, manage-data, ID items, local header, local items, branding. With
                // it off there are two: items, then branding. filterNotNull drops any null entry
                // instead of passing it to ConcatAdapterApp.
                ArrayList adapters = ArraysKt.filterNotNull(new RecyclerView.Adapter[] { yandexIdHeaderAdapter, stubAdapter,
                        manageDataAdapter, yandexIdInfoAdapter, localHeaderAdapter, localInfoAdapter, new BrandingViewAdapter(brandingLayout) });
                ConcatAdapterApp concatAdapter = new ConcatAdapterApp(adapters, 0);
                // Item and click callbacks are attached only after the concat adapter is built,
                // and they overwrite the placeholders set above.
                yandexIdInfoAdapter.onItemClicked = onYandexIdItemClicked;
                stubAdapter.onClicked = onStubClicked;
                manageDataAdapter.onClicked = onManageDataClicked;
                localInfoAdapter.onItemClicked = onLocalItemClicked;
                sectionedController.h = concatAdapter;
                // Called only after every section field and the concat adapter have been assigned.
                sectionedController.updateAdaptersVisibility();
            } else {
                // A present corporate policies facade is not supported here
                if(corporatePolicies.value != null) {
                    mx$$ExternalSyntheticLambda0.m$1();
                    throw null;
                }
                InfoListViewImpl$$ExternalSyntheticLambda0 onItemClicked = new InfoListViewImpl$$ExternalSyntheticLambda0(listView, 2);
                // A DivErrorsReporterImpl serves as the controller in this branch. Its contextName
                // field takes the single item adapter and its reporter field takes the concat
                // adapter.
                DivErrorsReporterImpl plainController = new DivErrorsReporterImpl(0);
                listController = plainController;
                InfoListAdapter infoAdapter = new InfoListAdapter(this.mCountryProvider);
                plainController.contextName = infoAdapter;
                int brandingLayout = Features.AUTOFILL_YANDEX_ID.isEnabled() ? R.layout.bro_personal_data_branding_ng
                        : R.layout.bro_personal_data_branding;
                // Both entries are freshly constructed and non-null, so filterNotNull keeps both,
                // giving the items first and the branding row last.
                ArrayList adapters = ArraysKt.filterNotNull(new RecyclerView.Adapter[] { infoAdapter,
                        new BrandingViewAdapter(brandingLayout) });
                ConcatAdapterApp concatAdapter = new ConcatAdapterApp(adapters, 0);
                infoAdapter.onItemClicked = onItemClicked;
                plainController.reporter = concatAdapter;
            }
            // Both branches leave listController assigned, so the data observer below is always
            // attached to whichever combined adapter was chosen.
            listView.transcriptionTypeface$delegate = listController;
            // The list view is registered for data changes on the combined adapter, and for
            // provider events on the next line.
            listController.getRecyclerAdapter().registerAdapterDataObserver(new NestedAdapterWrapper$1(listView, 4));
            listViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(listView, 19));

            ToolbarAdapter listToolbarAdapter = cacheToolbarAdapter();
            // If the activity has no resources, a helper runs and null is returned with nothing
            // stored in mMainPresenterInstance. The toolbar, router, detail view, reporter and
            // provider stay cached, so a later call rebuilds only the presenters and reuses those.
            Resources resources = this.mActivity.getResources();
            if(resources == null) {
                bl0$$ExternalSyntheticLambda0.m$4();
                return null;
            }
            hn2 listRouter = cachePersonalInfoActivityRouter();
            CoroutineScope listScope = cacheCoroutineScope();
            PersonalDataRepositoryWrapper listTaskRepository = cachePersonalDataRepositoryWrapper();
            CoroutineScope listTaskScope = cacheCoroutineScope();
            // The list task gets the same shared repository wrapper and scope as the detail task.
            UserFeedbackPopup$1 listTask = new UserFeedbackPopup$1(1, listTaskRepository, listTaskScope);
            PersonalInfoReporter listPresenterReporter = cachePersonalInfoReporter();
            // The same inline fill as in cacheCoroutineScope, so mActivityInstance is always
            // mActivity.
            PersonalInfoActivityImpl activityInstance = this.mActivityInstance;
            if(activityInstance == null) {
                this.mActivityInstance = this.mActivity;
                activityInstance = this.mActivity;
            }
            // Cached on first use; later calls reuse the launcher built from the activity and the
            // login flow launcher.
            PortalLoginLauncher portalLoginLauncher = this.mPortalLoginLauncherInstance;
            if(portalLoginLauncher == null) {
                portalLoginLauncher = new PortalLoginLauncher(this.mActivity, this.mPortalLoginFlowActivityLauncher);
                this.mPortalLoginLauncherInstance = portalLoginLauncher;
            }
            PersonalDataRepositoryWrapper listRepository = cachePersonalDataRepositoryWrapper();
            // The list presenter's fields a through k receive the list view, toolbar, resources,
            // router, scope, task, reporter, activity, account facade, login launcher and tab
            // opener.
            a42 listPresenter = new a42();
            listPresenter.a = listView;
            listPresenter.b = listToolbarAdapter;
            listPresenter.c = resources;
            listPresenter.d = listRouter;
            listPresenter.e = listScope;
            listPresenter.f = listTask;
            listPresenter.g = listPresenterReporter;
            listPresenter.h = activityInstance;
            listPresenter.i = this.mPortalAccountProvider;
            listPresenter.j = portalLoginLauncher;
            listPresenter.k = this.mPortalTabOpener;
            // This back-reference completes the cycle between the list view and the list
            // presenter.
            listView.tengwarTypeface$delegate = listPresenter;
            // The observer goes onto the shared wrapper's callbacks, so it sees changes made
            // through any holder of that one wrapper.
            PersonInfoObserver repositoryObserver = new PersonInfoObserver(listPresenter, 2);
            listRepository.callbacks.addObserver(repositoryObserver);

            hn2 mainRouter = cachePersonalInfoActivityRouter();
            PersonalDataRepositoryWrapper mainRepository = cachePersonalDataRepositoryWrapper();
            // The main presenter takes the shared scope, both sub-presenters, the config, the
            // shared router and the shared repository wrapper.
            d mainPresenter = new d();
            mainPresenter.a = mainScope;
            mainPresenter.b = detailPresenter;
            mainPresenter.c = listPresenter;
            mainPresenter.d = this.mPersonalInfoActivityConfig;
            mainPresenter.e = mainRouter;
            mainPresenter.f = mainRepository;
            MainPresenter$1 routerListener = new MainPresenter$1(mainPresenter);
            ArrayList routerListeners = (ArrayList) mainRouter.g;
            // The contains check keeps an equal listener from being added to the router's list
            // twice.
            if(!routerListeners.contains(routerListener)) {
                routerListeners.add(routerListener);
            }
            mMainPresenterInstance = mainPresenter;
        }
        return mMainPresenterInstance;
    }

    /**
     * Example: on the first call both caches are null, so mActivityInstance and the scope are set
     * to mActivity. Every later call returns that stored scope.
     */
    public final CoroutineScope cacheCoroutineScope() {
        if(mCoroutineScopeInstance == null) {
            Object lhs = mActivityInstance;
            if(lhs == null) {
                PersonalInfoActivityImpl rhs = this.mActivity;
                lhs = rhs;
                this.mActivityInstance = rhs;
            }
            // The activity must implement CoroutineScope, or this cast throws ClassCastException.
            mCoroutineScopeInstance = (CoroutineScope)lhs;
        }
        return mCoroutineScopeInstance;
    }

    /**
     * Building the detail view also creates the toolbar adapter if it does not exist yet, so the
     * detail view, both presenters and the router all share one toolbar.
     */
    public final e0 cacheInfoDetailViewImpl() {
        if(mInfoDetailViewImplInstance == null) {
            ToolbarAdapter toolbarAdapter = cacheToolbarAdapter();
            XmlStartupInfoParser parser = new XmlStartupInfoParser();
            // The formatter is built from the activity and a fresh XmlStartupInfoParser. The popup
            // layout is wrapped in an MtUiAbbrAdapter before it is stored.
            ClidProviderHolder detailFormatter = new ClidProviderHolder(this.mActivity, parser);
            FabPopupLayout popupLayout = new FabPopupLayout();
            e0 detailView = new e0();
            detailView.a = this.mActivity;
            detailView.c = toolbarAdapter;
            detailView.d = this.mCountryProvider;
            detailView.e = detailFormatter;
            detailView.f = new MtUiAbbrAdapter(popupLayout);
            mInfoDetailViewImplInstance = detailView;
        }
        return mInfoDetailViewImplInstance;
    }

    public final ToolbarAdapter cacheToolbarAdapter() {
        if(mToolbarAdapterInstance == null) {
            // The menu resource is fixed to the branded menu, and the result of Config.isBrowser()
            // is not used.
            Integer menuRes = R.menu.bro_personal_data_menu_with_branding;
            Config.isBrowser();
            AppCompatActivity activity = this.mActivity;
            // findViewById returns null until a layout containing n21_header_root is inflated, and
            // a null header passes the cast unchanged.
            SearchAppOmniboxView headerView = (SearchAppOmniboxView)activity.findViewById(R.id.n21_header_root);
            mToolbarAdapterInstance = new N21ToolbarAdapterImpl(activity, headerView, menuRes);
        }
        return mToolbarAdapterInstance;
    }

    /**
     * The router shares the list view provider slot with getMainPresenter and takes the cached
     * detail view. Its container is looked up as personal_info_content, so it needs the activity's
     * layout to be in place.
     */
    public final hn2 cachePersonalInfoActivityRouter() {
        if(mPersonalInfoActivityRouterInstance == null) {
            InfoListViewProvider mInfoListViewProviderInstance = this.mInfoListViewProviderInstance;
            if(mInfoListViewProviderInstance == null) {
                mInfoListViewProviderInstance = new InfoListViewProvider(
                    this.mActivity,
                    (MainRoot$3)this.mPersonalInfoFeatureConfig
                );
                this.mInfoListViewProviderInstance = mInfoListViewProviderInstance;
            }
            mPersonalInfoActivityRouterInstance = new hn2(
                this.mActivity,
                (RequestId)this.mPersonalInfoActivityConfig,
                (InfoListViewProvider)mInfoListViewProviderInstance,
                (e0)cacheInfoDetailViewImpl(),
                (ViewGroup)this.mActivity.findViewById(R.id.personal_info_content)
            );
        }
        return mPersonalInfoActivityRouterInstance;
    }

    public final PersonalDataRepositoryWrapper cachePersonalDataRepositoryWrapper() {
        if(mPersonalDataRepositoryWrapperInstance == null) {
            // Built once. The detail task, the detail presenter, the list task, the list observer
            // registration and the main presenter all receive this same instance.
            mPersonalDataRepositoryWrapperInstance = new PersonalDataRepositoryWrapper(
                new Yatagan$WowComponent$CachingProviderImpl(this, 1, 7),
                (BrowserLoadingController)this.mBrowserLoadingController
            );
        }
        return mPersonalDataRepositoryWrapperInstance;
    }

    public final PersonalInfoReporter cachePersonalInfoReporter() {
        if(mPersonalInfoReporterInstance == null) {
            // One reporter wraps the event reporter and is shared by the detail presenter, the
            // list view and the list presenter.
            mPersonalInfoReporterInstance = new PersonalInfoReporter((PersonalDataManagerEventReporter)this.mEventReporter);
        }
        return mPersonalInfoReporterInstance;
    }
}
