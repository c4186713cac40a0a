package com.calromex.s3dsoft.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView that reports, through its own WebViewClient, when a page starts, finishes or fails,
 * and hands downloads and links it cannot show itself (tel:, mailto:, market: ...) to its
 * Listener. Such links are also offered to the other apps of the phone through the activity
 * given with the listener.
 */
public class AdvancedWebView extends WebView {

    /**
     * What the screen hosting the page is told.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private Listener mListener;
    /**
     * Weak, so this view does not keep a finished activity alive.
     */
    private WeakReference<Activity> mActivity;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // JavaScript is on for every page this view loads.
        getSettings().setJavaScriptEnabled(true);
        // Callbacks reach the listener only while this client is installed; a later
        // setWebViewClient replaces it.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) {
                    mListener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageFinished(url);
                }
            }

            // From API 23 the framework calls this for main-frame errors only, through the
            // default onReceivedError(WebView, WebResourceRequest, WebResourceError).
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) {
                    mListener.onPageError(errorCode, description, failingUrl);
                }
            }

            // Web pages stay in this view; any other scheme is an external page.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the view load http(s), data: and about: URLs itself. From
                // API 24, the framework's default request-based overload calls this method.
                if (URLUtil.isNetworkUrl(url) || URLUtil.isDataUrl(url) || URLUtil.isAboutUrl(url)) {
                    return false;
                }
                // The listener is told first, and the link is still offered to other apps
                // afterwards.
                if (mListener != null) {
                    mListener.onExternalPageRequest(url);
                }
                Activity activity = mActivity != null ? mActivity.get() : null;
                if (activity != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                        // No app on the phone takes this kind of link.
                    }
                }
                // True keeps the view from loading the scheme itself, even when there is no
                // activity or no app takes the link.
                return true;
            }
        });
        // The file name is guessed from the URL, Content-Disposition and MIME type. A download
        // with no listener set is dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        // Both are replaced together; passing nulls stops callbacks and the opening of external
        // links.
        mActivity = activity != null ? new WeakReference<>(activity) : null;
        mListener = listener;
    }
}
