/*
 * Client-side binder proxy that implements MeasurementService by marshalling each call into a
 * Parcel. Each method takes a fresh data parcel from newData and writes its arguments in a fixed
 * order under a fixed transaction code. It then either calls transact, which reads nothing back,
 * or calls transactForReply, reads the result and recycles the reply. Parcel fields are
 * positional, so the write order and codes must match the service exactly. A swapped write still
 * compiles but breaks the call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {

  @Override
  public final AppInstanceInfo getAppInstanceInfo(ClientInfo clientInfo) {
    // Each parcelable argument is written behind a presence flag (writeTypedObject).
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    // The reply is unpacked with AppInstanceInfo.CREATOR, so both sides must agree on that type's
    // layout.
    Parcel reply = transactForReply(21, data);
    AppInstanceInfo info = reply.readTypedObject(AppInstanceInfo.CREATOR);
    // The result is already read out, so recycling the reply leaves it intact.
    reply.recycle();
    return info;
  }

  @Override
  public final void resetData(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    // Nothing is read back, so the caller never sees an outcome from this call.
    transact(25, data);
  }

  @Override
  public final void disableAnalytics(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(26, data);
  }

  @Override
  public final void storeEvent(EventParcel eventParcel, ClientInfo clientInfo) {
    Parcel data = newData();
    // Here the event is written before the client info, and that order must be kept.
    data.writeTypedObject(eventParcel, 0);
    data.writeTypedObject(clientInfo, 0);
    transact(1, data);
  }

  @Override
  public final void setConsent(ClientInfo clientInfo, ConsentSettings consentSettings) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    data.writeTypedObject(consentSettings, 0);
    transact(30, data);
  }

  @Override
  public final void fetchAppData(ClientInfo clientInfo, Bundle bundle, ResultListener resultListener) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    data.writeTypedObject(bundle, 0);
    // The listener travels as a binder object, so the service can call back into this process
    // later; a null listener writes a null binder.
    data.writeStrongInterface(resultListener);
    transact(31, data);
  }

  @Override
  public final void startAnalytics(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(4, data);
  }

  @Override
  public final String getAppId(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    // The reply holds just one string, which may be null.
    Parcel reply = transactForReply(11, data);
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final void stopSession(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(6, data);
  }

  @Override
  public final void clearUserData(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(20, data);
  }

  @Override
  public final List getUserProperties(String appId, String origin, String name, boolean local) {
    Parcel data = newData();
    data.writeString(appId);
    data.writeString(origin);
    data.writeString(name);
    // Booleans go over the wire as an int, so local=true writes 1 and false writes 0.
    data.writeInt(local ? 1 : 0);
    Parcel reply = transactForReply(15, data);
    // createTypedArrayList returns null when the service wrote a null list, so callers may get
    // null here.
    ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final byte[] getEventBytes(EventParcel eventParcel, String origin) {
    Parcel data = newData();
    data.writeTypedObject(eventParcel, 0);
    data.writeString(origin);
    Parcel reply = transactForReply(9, data);
    // Also null if the service wrote a null array.
    byte[] result = reply.createByteArray();
    reply.recycle();
    return result;
  }

  @Override
  public final List getEvents(ClientInfo clientInfo, Bundle bundle) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    data.writeTypedObject(bundle, 0);
    Parcel reply = transactForReply(24, data);
    ArrayList result = reply.createTypedArrayList(EventBundleParcel.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void logEventWithTime(long time, String origin, String name, String value) {
    Parcel data = newData();
    // The long time goes first, followed by the three strings in parameter order.
    data.writeLong(time);
    data.writeString(origin);
    data.writeString(name);
    data.writeString(value);
    transact(10, data);
  }

  @Override
  public final void registerListener(ClientInfo clientInfo, IntListParcel intList, EventListCallback callback) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    data.writeTypedObject(intList, 0);
    // The callback is sent as a binder, like the listener in fetchAppData.
    data.writeStrongInterface(callback);
    transact(29, data);
  }

  @Override
  public final List getConditionalUserProperties(String appId, String origin, String name) {
    Parcel data = newData();
    data.writeString(appId);
    data.writeString(origin);
    data.writeString(name);
    Parcel reply = transactForReply(17, data);
    ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final List getFilteredUserProperties(String packageName, String namespace, boolean enabled, ClientInfo clientInfo) {
    Parcel data = newData();
    // The two strings come first in parameter order, then the flag as 1 or 0, then the client info
    // last.
    data.writeString(packageName);
    data.writeString(namespace);
    data.writeInt(enabled ? 1 : 0);
    data.writeTypedObject(clientInfo, 0);
    Parcel reply = transactForReply(14, data);
    ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setUserProperty(UserPropertyParcel userPropertyParcel, ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(userPropertyParcel, 0);
    data.writeTypedObject(clientInfo, 0);
    transact(2, data);
  }

  @Override
  public final void resetAnalyticsData(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(27, data);
  }

  @Override
  public final void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(conditionalPropertyParcel, 0);
    data.writeTypedObject(clientInfo, 0);
    transact(12, data);
  }

  @Override
  public final void uploadBatches(ClientInfo clientInfo) {
    Parcel data = newData();
    data.writeTypedObject(clientInfo, 0);
    transact(18, data);
  }

  @Override
  public final List getConditionalUserPropertiesForApp(String namespace, String packageName, ClientInfo clientInfo) {
    Parcel data = newData();
    // The client info is written last, after both strings.
    data.writeString(namespace);
    data.writeString(packageName);
    data.writeTypedObject(clientInfo, 0);
    Parcel reply = transactForReply(16, data);
    ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setDefaultEventParams(ClientInfo clientInfo, Bundle bundle) {
    Parcel data = newData();
    // The bundle precedes the client info, the reverse of the parameter order; the service sees
    // this write order.
    data.writeTypedObject(bundle, 0);
    data.writeTypedObject(clientInfo, 0);
    transact(19, data);
  }

  public MeasurementServiceProxy(IBinder iBinder) {
    // The descriptor names the remote interface these transactions are addressed to.
    super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
  }
}
