package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sellerel.android.webcamapplication.R;

/** View binding of the settings' legal documents confirmation dialog ({@code dialog_legal_confirmation}). */
public final class LegalConfirmationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton okButton;
    public final TextView openText;

    private LegalConfirmationBinding(View view) {
        root = (ConstraintLayout) view;
        okButton = ViewBindings.findChildViewById(view, R.id.okButton);
        openText = ViewBindings.findChildViewById(view, R.id.openText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LegalConfirmationBinding inflate(LayoutInflater inflater) {
        return new LegalConfirmationBinding(inflater.inflate(R.layout.dialog_legal_confirmation, null, false));
    }
}
