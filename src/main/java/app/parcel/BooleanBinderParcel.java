/*
 * Parcelable that holds a flag and a binder, written as fields 1 and 2 between
 * ParcelWriter.beginHeader and finishHeader.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcelable.ParcelableBase;

import parcelio.ParcelWriter;

public final class BooleanBinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new ParcelCreator(10);
    public final boolean flag;
    public final IBinder binder;

    public BooleanBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishHeader receives the position returned by beginHeader, so every field write must
        // sit between the two calls.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeBoolean(out, 1, this.flag);
        ParcelWriter.writeBinder(out, 2, this.binder);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
