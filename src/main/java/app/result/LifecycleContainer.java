/*
 * Holds a lifecycle object, checked when constructed, together with a public observer list that
 * starts empty.
 */
package app.result;

import androidx.lifecycle.p_2;

import java.util.ArrayList;

import u8.h0_2;

public final class LifecycleContainer {
    public final p_2 mLifecycle;
    public final ArrayList mObservers;

    public LifecycleContainer(p_2 lifecycle) {
        h0_2.j(lifecycle, "lifecycle");
        this.mLifecycle = lifecycle;
        this.mObservers = new ArrayList();
    }
}
