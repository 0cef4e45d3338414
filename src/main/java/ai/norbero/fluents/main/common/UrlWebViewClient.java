package ai.norbero.fluents.main.common;

/**
 * Opens every followed link inside the same WebView.
 */
public final class UrlWebViewClient extends android.webkit.WebViewClient {

    @java.lang.Override()
    public boolean shouldOverrideUrlLoading(@org.jetbrains.annotations.NotNull()
    android.webkit.WebView view, @org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        view.loadUrl(url);
        return true;
    }

    public UrlWebViewClient() {
        super();
    }
}
