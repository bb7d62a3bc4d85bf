package app.ui;

import android.view.View;

import com.sellerel.android.webcamapplication.activities.MainActivity;

import g.l0_2;
import g.m_2;
import u8.h0_2;

/**
 * Every kind does the same thing, dismissing the dialog given at construction. kind and the
 * DEFAULT_FLAG reads do not change the outcome.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final m_2 dialog;

    public DismissClickListener(m_2 alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        l0_2 dialog = this.dialog;
        switch (i) {
            case 0:
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                h0_2.j(dialog, "$this_apply");
                dialog.dismiss();
                break;
            case 1:
                int flag = MainActivity.DEFAULT_FLAG;
                h0_2.j(dialog, "$this_apply");
                dialog.dismiss();
                break;
            default:
                h0_2.j(dialog, "$this_apply");
                dialog.dismiss();
                break;
        }
    }
}
