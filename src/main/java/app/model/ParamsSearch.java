package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A search request: the text, the page, and the filters the search screens set by their chip's
 * index (0 type, 1 profession, 2 interest, 3 country, 4 company, 5 school, 6 platform, 7 user
 * name); an unset filter is null and is not sent.
 */
public class ParamsSearch {
    public String text;
    /**
     * Pages count from 1.
     */
    public int page = 1;
    /**
     * Keys are the chip indices described above; a key that is absent and one mapped to null both
     * read as null.
     */
    public final Map<Integer, String> filters = new HashMap<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPage() {
        return page;
    }

    public void addFilter(int index, String value) {
        // A later value for the same index replaces the earlier one.
        filters.put(index, value);
    }

    public String getUserType() {
        return filters.get(0);
    }

    public String getProfession() {
        return filters.get(1);
    }

    public String getInterest() {
        return filters.get(2);
    }

    public String getCountry() {
        return filters.get(3);
    }

    public String getCompany() {
        return filters.get(4);
    }

    public String getSchool() {
        return filters.get(5);
    }

    public String getPlatform() {
        return filters.get(6);
    }

    public String getUserName() {
        return filters.get(7);
    }

    /**
     * Indices 8 and 9 are read the same way as the chip filters.
     */
    public String getGender() {
        return filters.get(8);
    }

    public String getPages() {
        return filters.get(9);
    }
}
