/*
 * Holds an ordered list of tabs, each pairing a title with a fragment built in addTab from a
 * Searchable class and optional arguments. The pager reads count, fragment and title by position,
 * so tab order follows the order of addTab calls.
 */
package app.post.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.search.Searchable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TabPagerAdapter extends CachedFragmentPagerAdapter {

    public TabPagerAdapter(FragmentActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public final FragmentActivity activity;

    public final ArrayList<TabEntry> tabs = new ArrayList<>();

    public void addTab(Class<? extends Searchable> fragmentClass, @Nullable Bundle args, String title) {
        final TabEntry tab = new TabEntry(title,
                Fragment.instantiate(activity, fragmentClass.getName(), args));
        this.tabs.add(tab);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // The parent calls this only when the FragmentManager holds no fragment for the position,
        // so getFragment gives the one actually shown.
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    public static final class TabEntry {

        public Fragment getFragment() {
            return fragment;
        }

        public Fragment fragment;

        public String getTitle() {
            return title;
        }

        public String title;

        public TabEntry(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
