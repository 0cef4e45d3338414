package ui.recycler.core;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class ResourceIds {
    public static final class SectionLayoutIds {
        public static final int slm_header = R.layout.slm_header;
    }
    public static final class ViewIds {
        public static final int title_text = R.id.title_text;
    }
}
