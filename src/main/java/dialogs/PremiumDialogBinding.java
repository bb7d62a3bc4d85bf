/*
 * Holds the views of the premium offer dialog as final fields, set once by the constructor. The
 * dialog's text, button, countdown button, two images and card sit under one root, which getRoot
 * returns for the dialog to show.
 */
package dialogs;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.sellerel.android.webcamapplication.utils.CountDownButton;

/** View binding of the home premium dialog ({@code dialog_premium_offer}). */
public final class PremiumDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * nativeAdFrame and adPlaceholderFrame are separate containers, so filling one does not clear
     * or hide the other.
     */
    public final FrameLayout nativeAdFrame;
    public final FrameLayout adPlaceholderFrame;
    public final Button dialogButton;
    public final CountDownButton countDownButton;
    public final TextView dialogText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final MaterialCardView offerCard;

    /**
     * All nine views are passed by position, and several share a type, so a swapped argument
     * compiles but binds the wrong view.
     */
    public PremiumDialogBinding(ConstraintLayout root, FrameLayout nativeAdFrame, FrameLayout adPlaceholderFrame,
            Button dialogButton, CountDownButton countDownButton, TextView dialogText, ImageView firstImage,
            ImageView secondImage, MaterialCardView offerCard) {
        this.root = root;
        this.nativeAdFrame = nativeAdFrame;
        this.adPlaceholderFrame = adPlaceholderFrame;
        this.dialogButton = dialogButton;
        this.countDownButton = countDownButton;
        this.dialogText = dialogText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.offerCard = offerCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
