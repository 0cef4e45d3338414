package ai.norbero.fluents.main.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;

/**
 * Opens every followed link inside the same WebView.
 */
public final class UrlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
        // Returning true after loading the url keeps the link inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
