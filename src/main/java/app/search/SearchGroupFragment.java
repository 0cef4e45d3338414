/*
 * Fragment that inflates the search results layout and, once its activity is created, fills the
 * filter layout with one chip per configured filter title. Views are found through a lazily built
 * id-to-view cache that is cleared in onDestroyView, so lookups after the view is recreated reach
 * the new hierarchy. The Searchable callbacks do nothing here, and the companion factory stores
 * its argument in the arguments bundle.
 */
package app.search;

import ai.norbero.fluents.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.config.ViewIds;

import com.google.android.material.chip.Chip;

import java.util.HashMap;

import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchGroupFragment.Companion#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class SearchGroupFragment extends Fragment implements Searchable {

    public static final Companion Companion = new Companion();

    @Override
    public void search(@NotNull String searchText) {
    }

    @Override
    public void autoPlaceResult(@Nullable String[] result) {
    }

    public SearchGroupFragment() {
        // Required empty public constructor
    }

    /**
     * Each chip is tagged with its index. The loop index is copied into position because the
     * anonymous listener can only capture a final local. Tapping a chip's close icon hides the
     * icon and restores the chip's title from the array.
     */
    private void initFilterView() {
        final String[] stringArray = getResources().getStringArray(R.array.search_other_filter_title);
        for (int i = 0, stringArrayLength = stringArray.length; i < stringArrayLength; i++) {
            final int position = i;
            final Chip chip = new Chip(getActivity());
            chip.setTag(i);
            chip.setText(stringArray[i]);
            CustomViewPropertiesKt.setTextColorResource(chip, R.color.white);
            chip.setChipBackgroundColorResource(R.color.colorPrimary);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    chip.setCloseIconVisible(false);
                    chip.setText(stringArray[position]);
                }
            });
            // The lookup repeats for each chip but hits the cache after the first; if the fragment
            // has no view yet it returns null and the chip is not added.
            LinearLayout layout = (LinearLayout) findCachedView(ViewIds.search_filter_layout);
            if (layout != null) {
                layout.addView(chip);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated layout that receives the
        // chips.
        initFilterView();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_results, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, the cache would keep returning views from the destroyed hierarchy once
        // the view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Views already looked up by id, keyed by that id
    public HashMap viewCache;

    /**
     * Returns the cached view for id, else searches the fragment's root and caches the result;
     * returns null while there is no root. A null search result is stored, but since get then also
     * yields null, the id is searched again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object cached = this.viewCache.get(id);
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return (View) cached;
    }



    /**
     * Companion Object
     */
    public static final class Companion {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SearchGroupFragment.
         */
        @Nullable
        public final SearchGroupFragment newInstance(@Nullable String param1) {
            // A null param1 is stored as is under the key id.
            Bundle args = new Bundle();
            args.putString("id", param1);
            SearchGroupFragment fragment = new SearchGroupFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }
    }
}
