package app.favorites;

import android.widget.ImageView;

import app.ui.fragments.WebCamsFragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.R;

import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.ContinuationSuspender;
import lambdas.SuspendLambda;
import support.ViewModelOwner;
import suspension.SuspendState;
import units.EmptyValue;

/**
 * Confirms an add on the webcams fragment with a success toast and a star icon.
 */
public final class AddedToFavoritesCoroutine
extends SuspendLambda
implements ContinuationSuspender {
    public final WebCamsFragment fragment;
    public final WebcamViewHolder2 viewHolder;

    public AddedToFavoritesCoroutine(WebCamsFragment webCamsFragment, WebcamViewHolder2 webcamViewHolder2, Continuation continuation) {
        super(2, continuation);
        this.fragment = webCamsFragment;
        this.viewHolder = webcamViewHolder2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AddedToFavoritesCoroutine(this.fragment, this.viewHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        d_2.V(object);
        ViewModelOwner owner = this.fragment;
        String string = owner.requireContext().getString(R.string.added_to_favorites);
        // The toast goes through the fragment; ic_star_rate is the added state that removal turns
        // back to ic_clarity_favorite.
        c_2.f0(owner, string, "success");
        ((ImageView) this.viewHolder.binding.favoriteIcon).setImageResource(R.drawable.ic_star_rate);
        return EmptyValue.VALUE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AddedToFavoritesCoroutine coroutine = (AddedToFavoritesCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        EmptyValue value = EmptyValue.VALUE;
        coroutine.invokeSuspend(value);
        return value;
    }
}
