package com.sellerel.android.webcamapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sellerel.android.webcamapplication.R;

/** View binding of {@code activity_premium}. */
public final class ActivityPremiumBinding implements ViewBinding {
    public final ConstraintLayout main;
    public final TextView actionView;
    public final ImageView btnClose;
    public final TextView btnContinue;
    public final TextView btnSecondary;
    public final TextView tvAcceptTerms;
    public final TextView tvAction;
    public final TextView tvDescription;
    public final TextView tvLegalLink;
    public final TextView tvPrice;
    public final TextView tvTrialInfo;
    public final TextView tvTrialNote;

    private ActivityPremiumBinding(View root) {
        main = (ConstraintLayout) root;
        actionView = ViewBindings.findChildViewById(root, R.id.actionView);
        btnClose = ViewBindings.findChildViewById(root, R.id.btnClose);
        btnContinue = ViewBindings.findChildViewById(root, R.id.btnContinue);
        btnSecondary = ViewBindings.findChildViewById(root, R.id.btnSecondary);
        tvAcceptTerms = ViewBindings.findChildViewById(root, R.id.tvAcceptTerms);
        tvAction = ViewBindings.findChildViewById(root, R.id.tvAction);
        tvDescription = ViewBindings.findChildViewById(root, R.id.tvDescription);
        tvLegalLink = ViewBindings.findChildViewById(root, R.id.tvLegalLink);
        tvPrice = ViewBindings.findChildViewById(root, R.id.tvPrice);
        tvTrialInfo = ViewBindings.findChildViewById(root, R.id.tvTrialInfo);
        tvTrialNote = ViewBindings.findChildViewById(root, R.id.tvTrialNote);
    }

    @Override
    public ConstraintLayout getRoot() {
        return main;
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return new ActivityPremiumBinding(inflater.inflate(R.layout.activity_premium, null, false));
    }
}
