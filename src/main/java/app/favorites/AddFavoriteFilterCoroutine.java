package app.favorites;

import android.util.Log;

import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;

import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.ContinuationSuspender;
import lambdas.SuspendLambda;
import suspension.SuspendState;
import units.EmptyValue;

/**
 * Runs the filter activity's removal: calls removeFavorite with the webcam's id.
 */
public final class AddFavoriteFilterCoroutine
extends SuspendLambda
implements ContinuationSuspender {
    public final WebcamsFilterActivity activity;
    public final Webcam webcam;

    public AddFavoriteFilterCoroutine(WebcamsFilterActivity webcamsFilterActivity, Webcam webcam, Continuation continuation) {
        super(2, continuation);
        this.activity = webcamsFilterActivity;
        this.webcam = webcam;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddFavoriteFilterCoroutine(this.activity, this.webcam, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        d_2.V(object);
        // A RuntimeException is logged, not rethrown; the calling listener's toast and icon do not
        // depend on it.
        try {
            ((FavWebcamViewModel) this.activity.favWebcamViewModel.getValue()).removeFavorite(this.webcam.getWebcamId());
        } catch (RuntimeException runtimeException) {
            Log.d("exception", "fav view model exception: " + runtimeException);
        }
        return EmptyValue.VALUE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AddFavoriteFilterCoroutine coroutine = (AddFavoriteFilterCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        EmptyValue value = EmptyValue.VALUE;
        coroutine.invokeSuspend(value);
        return value;
    }
}
