package com.sellerel.android.webcamapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.sellerel.android.webcamapplication.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of {@code activity_on_boarding}. */
public final class ActivityOnBoardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final TextView skip;
    public final ViewPager viewpager;

    private ActivityOnBoardingBinding(ConstraintLayout root, DotsIndicator dotsIndicator, TextView skip, ViewPager viewpager) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.skip = skip;
        this.viewpager = viewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_on_boarding, null, false);
        return new ActivityOnBoardingBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.dotsIndicator),
                ViewBindings.findChildViewById(view, R.id.skip),
                ViewBindings.findChildViewById(view, R.id.viewpager));
    }
}
