package app.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface mark that instance can search
 */
public interface Searchable {

    /**
     * The search text must not be null.
     */
    void search(@NotNull String searchText);

    /**
     * The result array may be null.
     */
    void autoPlaceResult(String @Nullable [] result);

}
