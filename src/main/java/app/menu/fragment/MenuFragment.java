/*
 * Builds the main menu screen as a two-column grid of cards, one per title in the menu_title
 * resource, each paired with the icon and color at the same index. Card taps are routed by grid
 * position to MainActivity navigation, another screen, or logout, while the avatar and header both
 * open the profile. The layout is inflated in onCreateView but wired only in onActivityCreated,
 * once the view exists.
 */
package app.menu.fragment;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.base.fragment.FragmentActivity;
import ai.norbero.fluents.main.login.LoginActivity;
import ai.norbero.fluents.main.main.MainActivity;

import app.account.AccountManager;
import app.base.fragment.BaseMvpFragment;
import app.config.Constants;
import app.model.MenuItem;
import app.ui.helpers.AppLog;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.UserPrefs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import com.blankj.utilcode.util.ColorUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public final class MenuFragment extends BaseMvpFragment<MenuView, MenuPresenter> implements MenuView {

    public static final Companion Companion = new Companion();
    /**
     * Icons by menu position: index i matches title i and menuColors[i], and the click handler's
     * position numbers assume this same order.
     */
    public static final IconValue[] menuIcons = new IconValue[]{IconValue.ACCOUNT_MULTIPLE_CHECK, Constants.Icon.COMPANION.getBriefcaseOutlineIcon(), Constants.Icon.COMPANION.getBookmarkOutlineAltIcon(),
            IconValue.FLAG, IconValue.ACCOUNT_GROUP, IconValue.CART, IconValue.SETTINGS_OUTLINE, IconValue.LOGOUT};
    /**
     * Color resource ids by menu position, turned into color values through ColorUtils as the
     * items are built; this array must stay as long as menuIcons.
     */
    public static final Integer[] menuColors = new Integer[]{R.color.dropbox, R.color.dropbox, R.color.googleplus, R.color.snapchat, R.color.whatsapp, R.color.pinterest, R.color.gray_dark, R.color.ripple};

    /**
     * Host activity supplied at construction and used for navigation, for the presenter's
     * constructor and for image loading.
     */
    public final MainActivity mainActivity;

    public MenuFragment(@NotNull MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @NotNull
    @Override
    public MenuPresenter createPresenter() {
        // Reuses a presenter that is already set and builds a new one around the host activity
        // only when there is none.
        MenuPresenter temp = this.presenter;
        return temp == null ? new MenuPresenter(mainActivity) : temp;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View view = getView();
        // Without a view there is nothing to wire, so all setup is skipped.
        if (view == null)
            return;

        ArrayList<String> key = new ArrayList<>();
        Collections.addAll(key, getResources().getStringArray(R.array.menu_title));

        IItemAdapter itemAdapter = new ItemAdapter<>();
        // The title array sets the count, so it may have at most eight entries; a ninth title
        // would index past the icon and color arrays and throw.
        for (int i = 0; i < key.size(); i++) {
            itemAdapter.add(new MenuItem(key.get(i), menuIcons[i], ColorUtils.getColor(menuColors[i])));
        }
        final FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        fastAdapter.addEventHook(new ClickEventHook<MenuItem>() {
            @Nullable
            @Override
            public View onBind(@NotNull RecyclerView.ViewHolder viewHolder) {
                View itemView = viewHolder.itemView;
                // Clicks are bound to the card with id root inside each item layout, not to the
                // whole item view.
                return (CardView) itemView.findViewById(R.id.root);
            }

            @Override
            public void onClick(@NotNull View v, int position, @NotNull FastAdapter<MenuItem> fastAdapter, @NotNull MenuItem item) {
                // Positions follow the title order; 3, 4 and 5 have no case, so tapping those
                // cards does nothing.
                switch (position) {
                    case 0:
                        mainActivity.onClickMyNetworkItem();
                        break;
                    case 1:
                        mainActivity.showMyGig();
                        break;
                    case 2:
                        startActivity(new Intent(mainActivity, FragmentActivity.class));
                        break;
                    case 6:
                        mainActivity.openSettings();
                        break;
                    case 7: {
                        // Once logout calls back, dismissDialog runs and the login screen is
                        // opened from the host activity; the callback returns null instead of
                        // Unit.
                        AccountManager.Companion.logout(getContext(), new Function0() {
                            @Override
                            public Object invoke() {
                                dismissDialog();
                                LoginActivity.start(mainActivity);
                                return null;
                            }
                        });
                    }
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) getViewById(R.id.recycler_view);
        // Two columns, so eight titles lay out as four rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new ScaleInAnimator());
        recyclerView.setAdapter(fastAdapter);

        // Loads the saved avatar into the circular profile image; tapping it or the menu title
        // opens the profile.
        ImageLoader.loadFromContext(mainActivity, UserPrefs.INSTANCE.getAvatar(), (CircleImageView) getViewById(R.id.profile_avatar));
        getViewById(R.id.profile_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openProfile();
            }
        });

        getViewById(R.id.menu_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openProfile();
            }
        });

        AppLog.logDebug(getLogTag(), "initView: finished");
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    public static final class Companion {
    }
}
