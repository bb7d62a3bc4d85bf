/*
 * Parcelable state for a behavior: after the base state it stores two flags, an int anchor, a
 * float fraction and a dragging flag.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;

import state.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public boolean expanded;
    public boolean hidden;
    public int anchor;
    public float fraction;
    public boolean dragging;

    public static final Parcelable.Creator<SavedState> CREATOR = new k3_2(8);

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.expanded = parcel.readByte() != 0;
        this.hidden = parcel.readByte() != 0;
        this.anchor = parcel.readInt();
        this.fraction = parcel.readFloat();
        this.dragging = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out in the order the Parcel constructor reads them back. Booleans are written
        // as one byte, 1 or 0, and any nonzero byte reads back as true, so this method and the
        // constructor must change together.
        out.writeParcelable(this.superState, flags);
        out.writeByte((byte) (this.expanded ? 1 : 0));
        out.writeByte((byte) (this.hidden ? 1 : 0));
        out.writeInt(this.anchor);
        out.writeFloat(this.fraction);
        out.writeByte((byte) (this.dragging ? 1 : 0));
    }
}
