package app.favorites;

import app.ui.fragments.FavoritesFragment;

import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;

import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.ContinuationSuspender;
import lambdas.SuspendLambda;
import suspension.SuspendState;
import units.EmptyValue;

/**
 * Removes a FavoriteWebcam by its webcam id via the FavoritesFragment's view model.
 */
public final class RemoveFavoriteCoroutine2
extends SuspendLambda
implements ContinuationSuspender {
    public final FavoritesFragment fragment;
    public final FavoriteWebcam webcam;

    public RemoveFavoriteCoroutine2(FavoritesFragment favoritesFragment, FavoriteWebcam favoriteWebcam, Continuation continuation) {
        super(2, continuation);
        this.fragment = favoritesFragment;
        this.webcam = favoriteWebcam;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RemoveFavoriteCoroutine2(this.fragment, this.webcam, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        // There is no catch here, unlike RemoveFavoriteCoroutine: a RuntimeException from the view
        // model propagates out of invokeSuspend.
        d_2.V(object);
        ((FavWebcamViewModel) this.fragment.viewModel.getValue()).removeFavorite(this.webcam.getWebcamId());
        return EmptyValue.VALUE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RemoveFavoriteCoroutine2 coroutine = (RemoveFavoriteCoroutine2) this.create((CoroutineScope) object, (Continuation) object2);
        EmptyValue value = EmptyValue.VALUE;
        coroutine.invokeSuspend(value);
        return value;
    }
}
