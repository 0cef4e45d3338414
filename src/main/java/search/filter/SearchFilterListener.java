/*
 * Profile-view contract for a search filter: it checks whether it matches another filter, adds and
 * removes User filters, takes profession and interest lists, sets single field values and the
 * query, and switches automatic searching on or off.
 */
package search.filter;

import app.model.Interest;
import app.model.Profession;
import app.model.User;
import app.ui.profile.ProfileView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Search filter interface.
 */
public interface SearchFilterListener extends ProfileView {

    boolean matchesFilter(@NotNull SearchFilterListener other);

    void addFilter(@NotNull User filter);

    void removeFilter(@NotNull User filter);

    void setProfessions(@NotNull List<Profession> professions);

    void setInterests(@NotNull List<Interest> interests);

    void setFilterValue(@NotNull String field, @NotNull String value);

    void setAutoSearch(boolean autoSearch);

    void setQuery(@NotNull String query);
}
