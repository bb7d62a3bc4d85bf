/*
 * Parcelable that pairs a flag with an app-event listener and a raw binder. The constructor turns
 * the listener binder into an AppEventCallback: the in-process object when queryLocalInterface
 * returns one, otherwise an AppEventCallbackProxy over the binder. writeToParcel writes fields 1
 * to 3 inside a header and sends the listener back as its binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventCallback;
import client.AppEventCallbackProxy;

import creators.ParcelCreator;

import parcelable.ParcelableBase;

import parcelio.ParcelWriter;

public final class AppEventParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(11);
    public final boolean flag;
    public final AppEventCallback listener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.flag = flag;
        AppEventCallback callback = null;
        if (listenerBinder != null) {
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            callback = localInterface instanceof AppEventCallback ? (AppEventCallback) localInterface : new AppEventCallbackProxy(listenerBinder);
        }
        this.listener = callback;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeBoolean(out, 1, flag);
        IInterface listener = this.listener;
        // A null listener binder leaves listener null, and it is written as a null binder.
        ParcelWriter.writeBinder(out, 2, listener == null ? null : listener.asBinder());
        ParcelWriter.writeBinder(out, 3, this.binder);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
