package app.ui.fragments;

/**
 * The fragment component's injector for WebCamsFragment.
 */
public interface WebCamsFragmentInjector {
    void injectWebCamsFragment(WebCamsFragment fragment);
}
