/*
 * Mutable offset bookkeeping with a default constructor, a copy constructor and a constructor that
 * takes an ek1 target. addOffset adds each step to offset and latches locked on any positive step.
 */
package app.parcel;

import com.google.android.gms.internal.ads.ek1;

import resource.TargetState;

public final class OffsetState {
    public boolean locked;
    public int offset;
    public int startOffset;
    public boolean reversed;
    public int mode;
    public Object target;
    public boolean ready;

    public OffsetState() {
        locked = false;
        // Because offset starts at -1, a first addOffset(1) brings it to 0.
        offset = -1;
        startOffset = 0;
        reversed = false;
        mode = 1;
        ready = false;
    }

    public final void addOffset(int offset) {
        // Any positive offset sets locked; once set, it stays set.
        this.locked |= offset > 0;
        this.offset += offset;
    }

    public OffsetState(OffsetState copy) {
        this.locked = copy.locked;
        this.offset = copy.offset;
        this.startOffset = copy.startOffset;
        this.reversed = copy.reversed;
        this.mode = copy.mode;
        this.target = (TargetState) copy.target;
        this.ready = copy.ready;
    }

    /**
     * This constructor sets only target, so the other fields keep Java defaults (offset 0, mode
     * 0), unlike the no-argument constructor.
     */
    public OffsetState(ek1 source) {
        this.target = source;
    }
}
