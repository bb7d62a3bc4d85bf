package app.favorites;

import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;

import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.ContinuationSuspender;
import lambdas.SuspendLambda;
import suspension.SuspendState;
import units.EmptyValue;

/**
 * Filter-activity counterpart of AddedToFavoritesCoroutine: a success toast plus the star icon.
 */
public final class AddedFilterToastCoroutine
extends SuspendLambda
implements ContinuationSuspender {
    public final WebcamsFilterActivity activity;
    public final WebcamViewHolder2 viewHolder;

    public AddedFilterToastCoroutine(WebcamsFilterActivity webcamsFilterActivity, WebcamViewHolder2 webcamViewHolder2, Continuation continuation) {
        super(2, continuation);
        this.activity = webcamsFilterActivity;
        this.viewHolder = webcamViewHolder2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AddedFilterToastCoroutine(this.activity, this.viewHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        d_2.V(object);
        WebcamViewHolder2 webcamViewHolder2 = this.viewHolder;
        // The text comes from the holder's context, while the toast is handed the activity.
        String string = webcamViewHolder2.context.getString(R.string.added_to_favorites);
        c_2.e0(this.activity, string, "success");
        ((ImageView) webcamViewHolder2.binding.favoriteIcon).setImageResource(R.drawable.ic_star_rate);
        return EmptyValue.VALUE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AddedFilterToastCoroutine coroutine = (AddedFilterToastCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        EmptyValue value = EmptyValue.VALUE;
        coroutine.invokeSuspend(value);
        return value;
    }
}
