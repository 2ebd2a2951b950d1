/*
 * Wraps a consent information object from a consent component to gather user consent and to show a
 * privacy options form. gatherConsent builds request parameters, records that an update was
 * requested, stores the parameters on the shared ConsentInformation and runs a ConsentGatherTask
 * on the component's executor. That task's callbacks report to the caller's listener.
 * showPrivacyOptionsForm reads the same state to show a loaded form or to post an error code to
 * the callback on the main thread, and it may resend the stored request. getInstance keeps one
 * lazily created manager, and the two boolean methods read the current consent status.
 */
package com.synevo.videorecovery.Class;

import callbacks.ConsentRequestConfigBuilder;
import app.callbacks.CallbackAdapter;
import callbacks.ConsentGatheringCallback;

import app.dispatch.DispatchRunnable;

import consentform.ConsentFormCallback;
import consent.ConsentFormResult;
import consentform.ConsentRequestConfig;
import consentform.ConsentRequestParameters;

import consentsdk.ConsentComponent;
import consentsdk.ConsentFormLoader;
import consentsdk.ConsentGatherTask;
import consentsdk.ConsentInformation;
import consentsdk.ConsentUpdateCallback;
import consentsdk.FormErrorNotifier;
import consentsdk.PrivacyOptionsFormManager;
import consentsdk.MainThreadHandler;

import android.app.Activity;
import android.content.Context;
import android.util.Log;


public class GoogleMobileAdsConsentManager {
    /**
     * Fetched once in the constructor from the component's provider. gatherConsent, canRequestAds
     * and isPrivacyOptionsRequired read it, but showPrivacyOptionsForm fetches its own from the
     * provider.
     */
    public final ConsentInformation consentInformation;
    /**
     * Set by the first getInstance call and kept in a static field from then on.
     */
    public static GoogleMobileAdsConsentManager instance;

    public interface OnConsentGatheringCompleteListener
    {
        void consentGatheringComplete(ConsentFormResult consentFormResult);
    }

    public GoogleMobileAdsConsentManager(Context context)
    {
        consentInformation = (ConsentInformation) ConsentComponent.get(context).consentInfoProvider.get();
    }

    /**
     * Returns at once; the outcome reaches the listener through the success or failure callback
     * when the queued task finishes.
     */
    public void gatherConsent( final Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener)
    {
        ConsentRequestConfigBuilder paramsBuilder = new ConsentRequestConfigBuilder(activity);
        paramsBuilder.mode = 1;
        ConsentRequestConfig params = paramsBuilder.build();

        ConsentRequestParameters requestParams = new ConsentRequestParameters();
        requestParams.config = params;

        ConsentRequestParameters writableRequestParams = new ConsentRequestParameters(requestParams);
        ConsentInformation info = consentInformation;
        ConsentGatheringCallback successCallback = new ConsentGatheringCallback(activity, 3, onConsentGatheringCompleteListener);
        CallbackAdapter failureCallback = new CallbackAdapter(onConsentGatheringCompleteListener, 6);
        // The flag is written under consentInfoUpdateLock so that readers holding the same lock
        // see it, and it is set before the task is queued.
        synchronized (info.consentInfoUpdateLock) {
            info.consentInfoUpdateCalled = true;
        }
        // Stored so that the retry path in showPrivacyOptionsForm can resend these same
        // parameters.
        info.consentParams = writableRequestParams;
        ConsentComponent component = info.component;
        component.executor.execute(new ConsentGatherTask(component, activity, writableRequestParams, successCallback, failureCallback, 0));
    }

    /**
     * Outcomes: null info posts code 0, and status 2 posts code 2. If a form ref is stored, a
     * loaded form is shown; with no loaded form, code 3 is posted. Otherwise code 1 is posted and
     * a retry may be sent.
     */
    public void showPrivacyOptionsForm(Activity activity,ConsentFormCallback callback ){

        PrivacyOptionsFormManager privacyManager = (PrivacyOptionsFormManager) ConsentComponent.get(activity).formProvider.get();

        // Initializes the shared main-thread handler before any of the posts below use it.
        MainThreadHandler.initialize();
        ConsentInformation consentInformation = (ConsentInformation) ConsentComponent.get(activity).consentInfoProvider.get();
        if (consentInformation == null) {
            MainThreadHandler.handler.post(new FormErrorNotifier(callback, 0));
        } else if (consentInformation.storage.formRef.get() != null || consentInformation.getConsentStatus() == 2) {
            if (consentInformation.getConsentStatus() == 2) {
                MainThreadHandler.handler.post(new FormErrorNotifier(callback, 2));
                return;
            }
            ConsentFormLoader privacyOptionsForm = (ConsentFormLoader) privacyManager.formRef.get();
            if (privacyOptionsForm != null) {
                privacyOptionsForm.show(activity, callback);
                // After the form is shown, a DispatchRunnable is queued on the form manager's
                // executor.
                privacyManager.executor.execute(new DispatchRunnable(privacyManager, 10));
                return;
            }
            MainThreadHandler.handler.post(new FormErrorNotifier(callback, 3));
        } else {
            // The error is posted before any retry starts, so the callback receives code 1 even
            // when a new request is sent below.
            MainThreadHandler.handler.post(new FormErrorNotifier(callback, 1));
            boolean isRetryInProgress;
            // Retry the consent info request once if it was already made and no retry is running.
            if (consentInformation.isConsentInfoUpdated()) {
                synchronized (consentInformation.retryLock) {
                    isRetryInProgress = consentInformation.retryInProgress;
                }
                if (!isRetryInProgress) {
                    synchronized (consentInformation.retryLock) {
                        consentInformation.retryInProgress = true;
                    }
                    ConsentRequestParameters consentRequestParams2 = consentInformation.consentParams;
                    // Two separate ConsentUpdateCallback instances on the same info act as the
                    // success and failure callbacks of the resent request.
                    ConsentUpdateCallback consentUpdateCallback = new ConsentUpdateCallback(consentInformation);
                    ConsentUpdateCallback consentUpdateCallback2 = new ConsentUpdateCallback(consentInformation);
                    ConsentComponent consentComponent = consentInformation.component;
                    consentComponent.executor.execute(new ConsentGatherTask(consentComponent, activity, consentRequestParams2, consentUpdateCallback, consentUpdateCallback2, 0));
                    return;
                }
            }
            // Reached when no update was recorded or a retry is already running. The log shows
            // both flags, e.g. consentInfoUpdateHasBeenCalled=true, retryRequestIsInProgress=true.
            boolean honIsCalled = consentInformation.isConsentInfoUpdated();
            synchronized (consentInformation.retryLock) {
                isRetryInProgress = consentInformation.retryInProgress;
            }
            Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + honIsCalled + ", retryRequestIsInProgress=" + isRetryInProgress);
        }
    }



    /**
     * The context is used only when the first instance is created; later calls return that
     * instance whatever context they pass.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }

    public boolean canRequestAds()
    {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired()
    {
        // True only for status 3; any other status, including 2, gives false.
        return consentInformation.getConsentStatus() == 3;
    }

}
