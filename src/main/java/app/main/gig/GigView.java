package app.main.gig;

import app.base.fragment.BaseView;
import app.model.GigItem;
import app.model.GigListResponse;
import app.model.Metadata;

import java.util.List;

/**
 * The gig tab, driven by GigPresenter.
 */
public interface GigView extends BaseView {
    /** The filter the fluent chose; it picks the list to load. */
    GigViewFragment.Companion.Type getType();

    /**
     * True while a page is being fetched; GigPresenter sets it before each request.
     */
    void setLoading(boolean isShow);

    /** One page of gigs; page 1 replaces the list. */
    void showGigs(List<GigItem> gigItems, Metadata metadata, int page);

    /** A whole list of gigs at once, added to what is shown. */
    void showAllGigs(GigListResponse gigList);
}
