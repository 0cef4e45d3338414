/*
 * Shows one web page in a WebView, taking its address from the launching intent under EXTRA_URL.
 * onCreate enables JavaScript, loads the page and routes followed links back into the same view.
 * The back key steps through page history before the screen closes. The toolbar up arrow closes
 * the screen through onBackPressed, skipping that history. View lookups go through a lazily built
 * id-to-View map.
 */
package ai.norbero.fluents.main.common;

import ai.norbero.fluents.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebviewActivity extends AppCompatActivity {
    /**
     * Lazily created by findCachedView; emptied by clearViewCache.
     */
    public HashMap viewCache;
    /**
     * Intent extra key whose string value is the address to load.
     */
    @NotNull
    public static final String EXTRA_URL = "URL";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((WebView) findCachedView(R.id.web_container)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findCachedView(R.id.web_container)).loadUrl(String.valueOf(getIntent().getStringExtra(EXTRA_URL)));
        ((WebView) findCachedView(R.id.web_container)).setWebViewClient(new UrlWebViewClient());
        // The back key walks back through the page history before leaving the screen
        ((WebView) findCachedView(R.id.web_container)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is consumed, and only while history exists; when there is none,
                // false lets the activity handle back and close.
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

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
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

    /**
     * Each WebView call in onCreate passes through here, so after the first lookup the same view
     * comes from the map.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
