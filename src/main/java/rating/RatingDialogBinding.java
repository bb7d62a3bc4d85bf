package rating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sellerel.android.webcamapplication.R;

/** View binding of the settings' rating dialog ({@code dialog_rating}). */
public final class RatingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView closeText;
    public final TextView laterText;
    public final RatingBar ratingBar;
    public final TextView rateText;
    public final TextView feedbackText;

    private RatingDialogBinding(View view) {
        rootLayout = (ConstraintLayout) view;
        closeText = ViewBindings.findChildViewById(view, R.id.closeText);
        laterText = ViewBindings.findChildViewById(view, R.id.laterText);
        ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar);
        rateText = ViewBindings.findChildViewById(view, R.id.rateText);
        feedbackText = ViewBindings.findChildViewById(view, R.id.feedbackText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        return new RatingDialogBinding(inflater.inflate(R.layout.dialog_rating, null, false));
    }
}
