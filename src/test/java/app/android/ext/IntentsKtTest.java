package app.android.ext;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web address opens in the browser as http when it names no scheme. */
@RunWith(RobolectricTestRunner.class)
public class IntentsKtTest {

    @Test
    public void webAddressWithoutSchemeOpensAsHttp() {
        assertEquals("http://example.com/page", IntentsKt.webIntent("example.com/page").getDataString());
        // A given scheme is kept as it is; https is not turned into http.
        assertEquals("https://example.com/page", IntentsKt.webIntent("https://example.com/page").getDataString());
    }
}
