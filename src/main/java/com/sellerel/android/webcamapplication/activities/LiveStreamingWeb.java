/*
 * Plays a webcam's live stream full-screen and in landscape inside a WebView. onCreate sets up the
 * WebView and a client that shows and hides a loading indicator. When the main page fails to load,
 * the client blanks the page and shows a dialog that closes the activity. onCreate then starts
 * StreamUrlTask with the "id" intent extra. The task fetches a page for that id in the background,
 * extracts the src of its "iframe" element, and hands the URL back for the WebView to load. An
 * empty result shows a toast and leaves the screen.
 */
package com.sellerel.android.webcamapplication.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sellerel.android.webcamapplication.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class LiveStreamingWeb extends AppCompatActivity {

    WebView webView;
    /**
     * Webcam id from the "id" intent extra; it is appended to the stream page base URL.
     */
    String id;

    AVLoadingIndicatorView indicatorView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_streaming_web);

        // Lock orientation to landscape only
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Make fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The action bar is hidden so the stream fills the full-screen window.
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();


        // WebView Stuffs
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Scripts in loaded pages may open windows without a user gesture, and file URLs cannot
        // read content from other origins.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Initiate id
        this.id = getIntent().getStringExtra("id");

        // Loading indicator
        indicatorView = findViewById(R.id.avi);

        // WebView
        webView.setWebChromeClient(new WebChromeClient());
        // These callbacks run on the UI thread, so they can touch the indicator and show dialogs
        // directly.
        webView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown at each page start, then hidden both when the page is first drawn and
                    // when it finishes, whichever comes first.
                    indicatorView.smoothToShow();

                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    indicatorView.smoothToHide();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    indicatorView.smoothToHide();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // A failed image or script leaves the working page alone.
                    if (!request.isForMainFrame()) return;
                    // A failed page load blanks the page. The dialog's only button finishes the
                    // activity.
                    webView.loadUrl("about:blank");

                    // Skips the dialog when the activity is already closing. Showing is wrapped in
                    // a try because a dialog on a window that is gone throws a RuntimeException.
                    if(!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LiveStreamingWeb.this);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setTitle("Stream Error");
                        alertDialog.setMessage("An error occurred while playing live stream.");
                        // The single button dismisses the dialog and closes the activity.
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                });
                        try{
                            alertDialog.show();
                        }catch (RuntimeException e){
                            e.printStackTrace();
                        }

                    }
                }
            }
        );

        // Fetch the stream URL in the background
        new StreamUrlTask(this).execute(id);
    }

    /**
     * Static and holding only a WeakReference, so a pending fetch does not keep the activity
     * alive.
     */
    public static class StreamUrlTask extends AsyncTask<String, Void, String> {
        WeakReference<LiveStreamingWeb> activityReference;

        public StreamUrlTask(LiveStreamingWeb activity){
            activityReference = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... strings) {
            try{
                // Takes the first execute argument; a null id would be concatenated as the text
                // "null".
                String id = strings[0];


                // Default
                String url = "";

                Document document = null;
                try {
                    // The base URL can be overridden through the "webcams.stream.url" system
                    // property; otherwise the default is used.
                    url = System.getProperty("webcams.stream.url", "https://webcams.windy.com/webcams/stream/") + id;
                    document = Jsoup.connect(url).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(document == null)
                {
                    // When the fetch fails, the stream page URL itself is returned, so the WebView
                    // loads that page directly.
                    return url;
                }
                else
                {
                    // abs:src resolves a relative src against the page URL. With no #iframe
                    // element, get(0) throws, and the outer catch turns that into an empty result.
                    String src = document.select("#iframe").eachAttr("abs:src").get(0);
                    String scheme = Uri.parse(src).getScheme();
                    // Only http or https URLs are passed on; any other scheme yields an empty
                    // string, which closes the screen.
                    if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                        return src;
                    }
                    return "";
                }
            }
            catch (Exception exception){
                exception.printStackTrace();
            }

            // default return
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so the activity's WebView can be driven directly. If the
            // activity has been collected, the resulting exception is caught below.
            try{
                LiveStreamingWeb activity = activityReference.get();

                // Check result if null or empty -> close
                if(result == null || result.matches("")){
                    Toast.makeText(activity, "Error please try again",Toast.LENGTH_SHORT).show();
                    activity.onBackPressed();

                    return;
                }

                // Load stream
                activity.webView.loadUrl(result);

            }catch (RuntimeException re){
                re.printStackTrace();
            }

        }

    }
}
