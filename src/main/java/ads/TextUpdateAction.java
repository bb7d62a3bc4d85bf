package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import adshow.ShowError;

import dispatch.DispatcherHolder;

import tasks.TaskRunnable;

public final class TextUpdateAction extends com.bumptech.glide.e_2 {
    public final DialogHolder holder;
    public final TextView textView;
    public final String text;

    public TextUpdateAction(DialogHolder holder, TextView textView, String str) {
        this.holder = holder;
        this.textView = textView;
        this.text = str;
    }

    @Override
    public final void G() {
        DialogHolder holder = this.holder;
        holder.loadedAd = null;
        DialogHolder.showingAd = false;
        holder.loadAd();
        this.textView.setText(this.text);
        try {
            com.bumptech.glide.c_2.Q(com.bumptech.glide.c_2.c(DispatcherHolder.dispatcher), null, new DismissCoroutine(holder, null), 3);
        } catch (RuntimeException unused) {
            // If launching the coroutine throws, a TaskRunnable for the holder is posted to the
            // main looper after 500 ms; if posting throws too, the holder's activity, when
            // present, goes to c_2.Z.
            try {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(17, holder), 500L);
            } catch (RuntimeException unused2) {
                Activity activity = holder.activity;
                if (activity != null) {
                    com.bumptech.glide.c_2.Z(activity);
                }

            }
        }
    }

    @Override
    public final void H(ShowError adError) {
    }

    @Override
    public final void I() {
        DialogHolder.showingAd = true;
    }
}
