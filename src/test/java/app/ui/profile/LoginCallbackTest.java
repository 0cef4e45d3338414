package app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ai.norbero.fluents.main.login.LoginActivity;

import app.api.ApiUtils;
import app.model.RegisterUserResponse;
import app.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** A login reply is stored only when it carries both a token and a user; else its message is shown. */
@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {

    @Test
    public void replyWithoutTokenOrUserStoresNothing() {
        LoginActivity<?, ?> activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginCallback callback = new LoginCallback(new ProfilePresenter<>(activity), activity);
        User user = new User();
        user.setId(5);
        String[][] cases = {{null, "No token"}, {"tok-5", "No user"}};
        for (String[] c : cases) {
            RegisterUserResponse reply = new RegisterUserResponse();
            reply.setToken(c[0]);
            reply.setUser(c[0] == null ? user : null);
            reply.setMessage(c[1]);
            callback.onResponse(null, Response.success(reply));

            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals("", ApiUtils.INSTANCE.getToken());
            assertFalse(activity.isFinishing());
        }
    }
}
