/*
 * Subscribes a FunctionObserver, wrapping an ActivityLambda that holds the fragment, to the view
 * model's webcams data, scoped to getViewLifecycleOwner(). That call throws IllegalStateException
 * when the fragment has no view, so invoke must run while the view exists, and each run adds one
 * more observer.
 */
package app.ui.fragments;

import app.task.ActivityLambda;

import app.ui.FunctionObserver;


/**
 * Coroutine block that subscribes the fragment to the webcams LiveData.
 */
public final class WebCamsObserver {
    public final WebCamsFragment owner;

    public WebCamsObserver(WebCamsFragment webCamsFragment) {
        this.owner = webCamsFragment;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        webCamsFragment.getWebCamsViewModel().getWebcams().observe(webCamsFragment.getViewLifecycleOwner(), new FunctionObserver(2, new ActivityLambda(4, webCamsFragment)));
        return kotlin.Unit.INSTANCE;
    }
}
