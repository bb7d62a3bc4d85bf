/*
 * Base offset behavior that tracks a vertical drag by one active pointer. onInterceptTouchEvent
 * reads the touch slop on its first call and claims a move event once an ongoing drag has moved
 * more than the slop from lastY. onTouchEvent follows pointer changes, ends the drag on up or
 * cancel, and feeds events to a VelocityTracker while one exists. The two methods share these
 * fields, so dragging, activePointerId and lastY must be set before a move can be intercepted.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import text.TextJoiner;

public abstract class DragBehavior extends ViewOffsetBehavior {
    public VelocityTracker velocityTracker;
    public boolean dragging;
    /**
     * -1 means no active pointer; interception returns false on it, and a reset writes it back.
     */
    public int activePointerId = -1;
    /**
     * Stays -1 until the first intercept call fills it from ViewConfiguration, which needs the
     * parent's context.
     */
    public int touchSlop = -1;
    public int lastY;

    public DragBehavior() {
    }

    public DragBehavior(int unused) {
        super(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (ev.getActionMasked() == 2 && this.dragging) {
            int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                return false;
            }
            int findPointerIndex = ev.findPointerIndex(activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            // Example: with slop 8 and lastY 100, a move to y 109 differs by 9, so lastY becomes
            // 109 and the event is claimed; a move to y 105 is not.
            if (Math.abs(y - this.lastY) > this.touchSlop) {
                this.lastY = y;
                return true;
            }
        }
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            ev.getX();
            ev.getY();
            TextJoiner.prepareView(child);
            throw null;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(View child, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int pointerIndex = 1;
        // Up and cancel end the drag; other actions keep the current state.
        boolean reset = false;
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                int findPointerIndex2 = event.findPointerIndex(this.activePointerId);
                if (findPointerIndex2 != -1) {
                    this.lastY = (int) event.getY(findPointerIndex2);
                    TextJoiner.requireView(child);
                    throw null;
                }
                return false;
            } else if (actionMasked == 3) {
                reset = true;
            } else if (actionMasked == 6) {
                // For pointer-up (6), index 0 takes over unless index 0 was lifted, in which case
                // index 1 does; the new lastY is rounded by adding 0.5 before truncation.
                if (event.getActionIndex() != 0) {
                    pointerIndex = 0;
                }
                this.activePointerId = event.getPointerId(pointerIndex);
                this.lastY = (int) (event.getY(pointerIndex) + 0.5f);
            }
        } else {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
                this.velocityTracker.computeCurrentVelocity(1000);
                this.velocityTracker.getYVelocity(this.activePointerId);
                TextJoiner.requireView(child);
                throw null;
            }
            reset = true;
        }
        // A reset recycles the tracker and nulls it, so the addMovement below is skipped for this
        // event.
        if (reset) {
            this.dragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(event);
        }
        return this.dragging;
    }

}
