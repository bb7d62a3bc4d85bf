package app.favorites;

import android.util.Log;

import app.ui.fragments.WebCamsFragment;

import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;

import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.ContinuationSuspender;
import lambdas.SuspendLambda;
import suspension.SuspendState;
import units.EmptyValue;

/**
 * Removes a Webcam from favorites through the WebCamsFragment's FavWebcamViewModel, by webcam id.
 */
public final class RemoveFavoriteCoroutine
extends SuspendLambda
implements ContinuationSuspender {
    public final WebCamsFragment fragment;
    public final Webcam webcam;

    public RemoveFavoriteCoroutine(WebCamsFragment webCamsFragment, Webcam webcam, Continuation continuation) {
        super(2, continuation);
        this.fragment = webCamsFragment;
        this.webcam = webcam;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveFavoriteCoroutine(this.fragment, this.webcam, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        d_2.V(object);
        // A RuntimeException from the view model is logged and swallowed, so the body completes
        // either way.
        try {
            ((FavWebcamViewModel) this.fragment.favWebcamViewModel.getValue()).removeFavorite(this.webcam.getWebcamId());
        } catch (RuntimeException runtimeException) {
            Log.d("exception", "fav view model exception: " + runtimeException);
        }
        return EmptyValue.VALUE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RemoveFavoriteCoroutine coroutine = (RemoveFavoriteCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        EmptyValue value = EmptyValue.VALUE;
        coroutine.invokeSuspend(value);
        return value;
    }
}
