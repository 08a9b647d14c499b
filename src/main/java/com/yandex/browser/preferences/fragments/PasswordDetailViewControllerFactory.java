/*
 * Holds sixteen untyped references that the constructor fills once; readers take them field by
 * field, and the holder itself does no work.
 */
package com.yandex.browser.preferences.fragments;

/**
 * Holds what PasswordDetailFragment needs to build a password detail view controller for each new
 * view; the detail component builds it once and caches it. Field names are the ones its reader
 * reads.
 */
public final class PasswordDetailViewControllerFactory {
    /**
     * Every field is typed Object, so a reader must cast each one to the type it expects, and a
     * type mismatch shows up only at that cast.
     */
    public final Object activity;
    public final Object popupWindowFactory;
    public final Object syncViewFactory;
    public final Object dialogFragmentTracker;
    public final Object passportFacade;
    public final Object orientationController;
    public final Object syncClient;
    public final Object syncReporter;
    public final Object delegate;
    public final Object imageManagerProvider;
    public final Object fullyGesturalSystemNavigationMonitor;
    public final Object popupWindow;
    public final Object hideCallback;
    public final Object syncViewController;
    public final Object intervalController;
    public final Object dialogObserver;

    /**
     * No argument is null-checked or copied, and all sixteen are stored as given.
     */
    public PasswordDetailViewControllerFactory(Object activity, Object viewModel, Object baseActivity,
            Object storageProvider, Object deleteDialogStateController, Object reportManager,
            Object keyboardController, Object passwordsActionBarController,
            Object personalDataActionBarController, Object formStateMonitor, Object cameraApi,
            Object webSearcher, Object storageWebSearcher, Object cameraTypeChecker,
            Object deleteButtonFactory, Object startupInfoParser) {
        // Assignment is by position: the n-th constructor argument goes into the n-th field,
        // whatever the parameter is named.
        this.activity = activity;
        // For example, the second argument (named viewModel) is what popupWindowFactory holds, and
        // the third is what syncViewFactory holds.
        this.popupWindowFactory = viewModel;
        this.syncViewFactory = baseActivity;
        this.dialogFragmentTracker = storageProvider;
        this.passportFacade = deleteDialogStateController;
        this.orientationController = reportManager;
        this.syncClient = keyboardController;
        this.syncReporter = passwordsActionBarController;
        this.delegate = personalDataActionBarController;
        this.imageManagerProvider = formStateMonitor;
        this.fullyGesturalSystemNavigationMonitor = cameraApi;
        this.popupWindow = webSearcher;
        this.hideCallback = storageWebSearcher;
        this.syncViewController = cameraTypeChecker;
        this.intervalController = deleteButtonFactory;
        this.dialogObserver = startupInfoParser;
    }
}
