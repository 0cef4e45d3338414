/*
 * Builds the settings screen and turns its menu clicks into presenter calls, dialogs or web views.
 * onCreate passes the settings container and objects built from menuKeys strings, labels and icons
 * to j.j.a.a.e.d.a. While started, the activity is registered on the default EventBus, and each
 * menu event arrives on the main thread. The event's key is matched against menuKeys, and the
 * matching index picks the action in handleMenuAction. A half-second lock drops events that arrive
 * in quick succession.
 */
package ai.norbero.fluents.main.settings;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.BaseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import ai.norbero.fluents.dialogs.PasswordDialog;
import app.ui.helpers.AndroidUtils;
import app.ui.helpers.AppLog;
import app.ui.helpers.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j.j.a.a.e.g_2;

import kotlin.Unit;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity<SettingsView, SettingsPresenter> implements SettingsView {

    /**
     * True for 500 ms after a menu event is accepted. It is read and written only on the main
     * thread, because the subscriber runs in MAIN mode and the no-argument Handler posts back to
     * that thread's looper.
     */
    public boolean isClickLocked = false;

    /**
     * Each key's index is the case number in handleMenuAction, so reordering the array changes
     * which action an entry triggers; for example, "LogoutKey" at index 3 leads to
     * presenter.logout().
     */
    public String[] menuKeys = new String[]{"ProfileEditKey", "SNSAccountKey", "ChangePasswordKey","LogoutKey","DeactiveUserKey", "TermNConKey", "PrivacyKey"};

    private void showChangePasswordDialog() {
        PasswordDialog passwordDialog = new PasswordDialog();
        // A non-cancelable dialog cannot be dismissed with back or an outside touch.
        passwordDialog.setCancelable(false);
        // The password typed in the dialog goes straight to presenter.changePassword.
        passwordDialog.setPasswordListener(password -> presenter.changePassword(password));
        passwordDialog.show(getSupportFragmentManager(), PasswordDialog.TAG);
    }

    private void handleMenuAction(int position) {
        switch (position) {
            case 0:
            case 1:
                DialogHelper.INSTANCE
                        .showInputDialog(this, R.string.update_email_menu_label,
                                (dialog, sequence) -> {
                                    presenter.updateEmail(sequence);
                                    // The callback is a Kotlin function type, so the lambda must
                                    // return Unit.INSTANCE.
                                    return Unit.INSTANCE;
                                });
                break;
            case 2:
                showChangePasswordDialog();
                break;
            case 3:
                presenter.logout();
                break;
            case 4:
                presenter.deactivateUser();
                break;
            case 5:
                AndroidUtils.INSTANCE.openWebView(getContext(),getContext().getString(R.string.fluents_terms));
                break;
            case 6:
                AndroidUtils.INSTANCE.openWebView(getContext(),getContext().getString(R.string.fluents_policy));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent(j.j.a.a.d.a event) {
        if (this.isClickLocked) {
            return;
        }
        // Ignore further clicks for half a second
        new Handler().postDelayed(() -> isClickLocked = false,500);
        this.isClickLocked = true;
        g_2 menuItem = event.a();
        AppLog.logValue(getLogTag(), menuItem);
        // The first key equal to the event's key wins. An unmatched key does nothing but still
        // holds the lock for 500 ms.
        for(int i = 0; i < menuKeys.length; i++) {
            if (menuItem.e().equals(menuKeys[i])) {
                handleMenuAction(i);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout container = (LinearLayout)findViewById(R.id.settingsContainer);
        // A single builder is shared by every entry. Each setIcon changes it before build, so
        // color and action-bar size carry over and the order of the calls below decides each icon.
        final MaterialDrawableBuilder iconBuilder = MaterialDrawableBuilder.with(getContext())
                .setIcon(MaterialDrawableBuilder.IconValue.EMAIL_VARIANT)
                .setColor(Color.BLACK)
                .setToActionbarSize();

        j.j.a.a.e.d.a(this, container, j.j.a.a.e.d.a(
                new j.j.a.a.e.e_2.a(getString(R.string.account_settings)).b(),
                new j.j.a.a.e.a.b(menuKeys[0], getString(R.string.update_email_menu_label))
                        .a(iconBuilder.build())
                        .b(),
                new j.j.a.a.e.a.b(menuKeys[2], getString(R.string.change_password_title))
                        .a(iconBuilder.setIcon(MaterialDrawableBuilder.IconValue.LOCK_RESET).build())
                        .a()
                        .b(),
                new j.j.a.a.e.e_2.a(getString(R.string.others)).b(),
                new j.j.a.a.e.a.b(menuKeys[5], getString(R.string.login_term_n_condition)).a(iconBuilder.setIcon(MaterialDrawableBuilder.IconValue.PENCIL_BOX).build()).b(),
                new j.j.a.a.e.a.b(menuKeys[6], getString(R.string.login_privacy)).a(iconBuilder.setIcon(MaterialDrawableBuilder.IconValue.SECURITY_ACCOUNT).build()).b(),
                new j.j.a.a.e.a.b(menuKeys[3], getString(R.string.logout)).a(iconBuilder.setIcon(MaterialDrawableBuilder.IconValue.LOGOUT).build()).b(),
                new j.j.a.a.e.a.b(menuKeys[4], getString(R.string.deactive_profile_menu_label)).a(iconBuilder.setIcon(MaterialDrawableBuilder.IconValue.DELETE_FOREVER).build()).a().b()));


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the pair balanced. EventBus
        // throws if the same subscriber is registered twice, and events are only delivered while
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public SettingsPresenter createPresenter() {
        // Reuses an existing presenter, so a new one is made only when none is set.
        return presenter == null ? new SettingsPresenter(this) : presenter;
    }
}
