package j.l.a.suggest;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class SuggestionResources {
    public static final class SuggestionLayoutIds {
        public static final int suggest_item = R.layout.suggest_item;
    }
    public static final class SuggestionIdIds {
        public static final int suggestion_icon = R.id.suggestion_icon;
        public static final int suggestion_text = R.id.suggestion_text;
    }
}
