/*
 * Binder interface for the measurement service. Most calls carry a ClientInfo for the calling app
 * and cover events, user properties, consent and analytics lifecycle. Lookups return values
 * directly. fetchAppData answers later through a ResultListener, and registerListener hands over
 * an EventListCallback for events.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    AppInstanceInfo getAppInstanceInfo(ClientInfo clientInfo);

    void resetData(ClientInfo clientInfo);

    void disableAnalytics(ClientInfo clientInfo);

    void storeEvent(EventParcel event, ClientInfo clientInfo);

    void setConsent(ClientInfo clientInfo, ConsentSettings consentSettings);

    /**
     * Results arrive later through the listener, not as a return value.
     */
    void fetchAppData(ClientInfo clientInfo, Bundle params, ResultListener listener);

    void startAnalytics(ClientInfo clientInfo);

    String getAppId(ClientInfo clientInfo);

    void stopSession(ClientInfo clientInfo);

    void clearUserData(ClientInfo clientInfo);

    List getUserProperties(String appId, String origin, String name, boolean local);

    byte[] getEventBytes(EventParcel event, String origin);

    List getEvents(ClientInfo clientInfo, Bundle params);

    void setDefaultEventParams(ClientInfo clientInfo, Bundle params);

    void logEventWithTime(long time, String origin, String name, String data);

    void registerListener(ClientInfo clientInfo, IntListParcel intList, EventListCallback listener);

    List getConditionalUserProperties(String appId, String origin, String name);

    List getFilteredUserProperties(String namespace, String packageName, boolean includeDisabled, ClientInfo clientInfo);

    void setUserProperty(UserPropertyParcel property, ClientInfo clientInfo);

    void resetAnalyticsData(ClientInfo clientInfo);

    void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, ClientInfo clientInfo);

    void uploadBatches(ClientInfo clientInfo);

    List getConditionalUserPropertiesForApp(String namespace, String packageName, ClientInfo clientInfo);
}
