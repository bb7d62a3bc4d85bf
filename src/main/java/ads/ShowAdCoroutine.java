package ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.vd_2;

import lambdas.ContinuationSuspender;

import suspension.SuspendState;

import values.EmptyValue;

public final class ShowAdCoroutine extends gb.g_2 implements ContinuationSuspender {
    public final DialogHolder owner;

    public ShowAdCoroutine(DialogHolder owner, eb.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final eb.d_2 create(Object value, eb.d_2 completion) {
        return new ShowAdCoroutine(this.owner, completion);
    }

    /**
     * Shows the ad only when both an activity and a loaded ad exist. Otherwise it does nothing. It
     * never suspends and always returns EmptyValue.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.V(result);
        DialogHolder holder = this.owner;
        Activity activity = holder.activity;
        if (activity != null) {
            vd_2 ad = holder.loadedAd;
            if (ad != null) {
                ad.c(activity);
            }
        }
        return EmptyValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs its body at once, returning EmptyValue.INSTANCE.
        ShowAdCoroutine coroutine = (ShowAdCoroutine) create((be.y_2) scope, (eb.d_2) continuation);
        EmptyValue unit = EmptyValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
