/*
 * Describes an activity result as a result code plus an optional Intent, gives it a readable
 * string form, and writes it into a Parcel; its CREATOR is built with selector 0.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import u8.h0_2;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String constant;
        int result;
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        result = this.resultCode;
        // Maps -1 and 0 to their constant names and prints any other code as a number, so code 5
        // with no data gives ActivityResult{resultCode=5, data=null}.
        if (result == -1) {
            constant = "RESULT_OK";
        } else {
            if (result == 0) {
                constant = "RESULT_CANCELED";
            } else {
                constant = String.valueOf(result);
            }
        }
        builder.append(constant);
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        h0_2.j(dest, "dest");
        dest.writeInt(this.resultCode);
        Intent data = this.data;
        // A 1 or 0 flag comes before the optional Intent so a reader knows whether one follows;
        // reading back must use this same order.
        dest.writeInt(data != null ? 1 : 0);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
