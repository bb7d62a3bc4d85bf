/*
 * Dismisses the dialog for every mode value. PlaceClickListener passes 0,
 * ShowRemoveFavoriteDialogCoroutine passes 1 and ShowFilterRemoveDialogCoroutine passes 2, each on
 * its cancel button.
 */
package app.favorites;

import android.content.DialogInterface;

public final class DismissDialogListener
implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
