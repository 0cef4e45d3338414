package ai.norbero.fluents.main.common;

import ai.norbero.fluents.R;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import java.util.HashMap;

public final class WebviewActivity extends androidx.appcompat.app.AppCompatActivity {
    public java.util.HashMap viewCache;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EXTRA_URL = "URL";
    public static final ai.norbero.fluents.main.common.WebviewActivity.Companion Companion = new Companion();

    @android.annotation.SuppressLint(value = {"SetJavaScriptEnabled"})
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebView view = (WebView) findCachedView(R.id.web_container);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        ((WebView) findCachedView(R.id.web_container)).loadUrl(String.valueOf(getIntent().getStringExtra(EXTRA_URL)));
        WebView view1 = (WebView) findCachedView(R.id.web_container);
        view1.setWebViewClient(new UrlWebViewClient());
        // The back key walks back through the page history before leaving the screen
        ((WebView) findCachedView(R.id.web_container)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && ((WebView) WebviewActivity.this.findCachedView(R.id.web_container)).canGoBack()) {
                        ((WebView) WebviewActivity.this.findCachedView(R.id.web_container)).goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @java.lang.Override()
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.NotNull()
    android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public android.view.View findCachedView(int p0) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(p0);
        if (view == null) {
            view = findViewById(p0);
            viewCache.put(p0, view);
        }
        return view;
    }

    public WebviewActivity() {
        super();
    }

    public static final class Companion {

        public Companion() {
            super();
        }
    }
}
