package app.ui;

import android.view.View;


import androidx.appcompat.app.AlertDialog;


/**
 * Every kind does the same thing, dismissing the dialog given at construction; kind does not
 * change the outcome.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
