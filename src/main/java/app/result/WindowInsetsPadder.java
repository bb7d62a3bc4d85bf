/*
 * Acts as an insets listener whose method m grows a view's height and top padding by a top inset
 * value. Other constructors fill the same fields with unrelated data: XML attributes, a sized
 * array or a SparseArray. m casts the view field to View, so only an instance from the View
 * constructor fits it.
 */
package app.result;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.j3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.l4_2;
import com.google.android.material.datepicker.o_2;

import java.util.ArrayList;

import l0.b2_2;
import l0.u_2;

import w.n_2;
import w.q_2;

public final class WindowInsetsPadder implements u_2 {

    public final Object view;

    public int heightOffset;

    public Object owner;

    public int paddingTop;

    /**
     * With heightOffset 56, paddingTop 8 and an inset of 24, the view becomes 80 tall with top
     * padding 32; a negative heightOffset leaves the height alone, and the insets are returned
     * unchanged.
     */
    @Override // l0.u_2
    public final b2_2 m(View view, b2_2 insets) {
        int statusbarTop = insets.a(7).b;

        Object mOper = this.view;
        if (this.heightOffset >= 0) {
            View mDecorView = (View) mOper;
            mDecorView.getLayoutParams().height = this.heightOffset + statusbarTop;
            // Setting the same params again makes the view apply the new height.
            mDecorView.setLayoutParams(mDecorView.getLayoutParams());
        }

        View mDecorView = (View) mOper;
        mDecorView.setPadding(mDecorView.getPaddingLeft(), this.paddingTop + statusbarTop, mDecorView.getPaddingRight(), mDecorView.getPaddingBottom());
        return insets;
    }

    public WindowInsetsPadder(int heightOffset, ArrayList constraintWidgetContainer, int paddingTop, a9_2 owner) {
        this.heightOffset = heightOffset;
        this.view = constraintWidgetContainer;
        this.paddingTop = paddingTop;
        this.owner = owner;
    }

    /**
     * Reads attribute index 0 into heightOffset and index 1 into paddingTop as resource ids; if
     * the index-1 id names a layout, that layout is inflated as a ConstraintLayout, handed to a
     * new n_2 and stored in owner.
     */
    public WindowInsetsPadder(Context context, XmlResourceParser parser) {
        this.view = new ArrayList();
        int index;
        // -1 stays in place when attribute 1 is not set.
        this.paddingTop = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), q_2.h);
        int mOwner = obtainStyledAttributes.getIndexCount();

        for (int i = 0; i < mOwner; i++) {
            index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.heightOffset = obtainStyledAttributes.getResourceId(index, this.heightOffset);
            } else if (index == 1) {
                this.paddingTop = obtainStyledAttributes.getResourceId(index, this.paddingTop);
                String mResName = context.getResources().getResourceTypeName(this.paddingTop);
                context.getResources().getResourceName(this.paddingTop);
                if ("layout".equals(mResName)) {
                    n_2 mLayoutWidget = new n_2();
                    owner = mLayoutWidget;
                    index = this.paddingTop;
                    mLayoutWidget.b((ConstraintLayout) LayoutInflater.from(context).inflate(index, null));
                }
            }
        }

        // The TypedArray must be recycled once all values are read.
        obtainStyledAttributes.recycle();
    }

    public WindowInsetsPadder(int size) {
        this.view = new l4_2[size];
        this.paddingTop = 0;
    }

    /**
     * Stores the context in owner and reads two ints from the style wrapper, each with default 0.
     */
    public WindowInsetsPadder(y7.o_2 mContext, j3_2 arrayAdapterStyle) {
        this.view = new SparseArray();
        this.owner = mContext;
        this.heightOffset = arrayAdapterStyle.i(26, 0);
        this.paddingTop = arrayAdapterStyle.i(50, 0);
    }

    public WindowInsetsPadder(o_2 owner, int heightOffset, View view, int paddingTop) {
        this.owner = owner;
        this.heightOffset = heightOffset;
        this.view = view;
        this.paddingTop = paddingTop;
    }
}
