package ai.norbero.fluents.main.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.login.LoginActivity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.ui.helpers.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testing.Backend;

/** An in-app page: links open in the same view, and back walks its history. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void loadsThePageFollowsALinkAndBackReturns() {
        // The web screen is started from a live activity, here the sign-in screen.
        LoginActivity<?, ?> signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String terms = Backend.server().baseUrl() + "terms";
        String privacy = Backend.server().baseUrl() + "privacy";
        // This only starts WebviewActivity; the test builds it from the recorded intent.
        AndroidUtils.INSTANCE.openWebView(signIn, terms);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.web_container);
        assertEquals(terms, web.getUrl());
        // The shadow web view keeps the history that a browser engine would: each page is entered as loaded.
        shadowOf(web).pushEntryToHistory(terms);

        // Called as a tapped link would be; the page must then load in this same view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, privacy);
        assertEquals(privacy, web.getUrl());
        shadowOf(web).pushEntryToHistory(privacy);

        // The shadow web view hands keys to no listener: the screen's key listener gets the back key itself.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(terms, web.getUrl());
        // Back moved through the history instead of closing the screen.
        assertEquals(false, activity.isFinishing());
    }
}
