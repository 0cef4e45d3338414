package ui.recycler.core;

import j.k.a.section.SectionAdapter;

/**
 * The list adapter that holds sections: it turns a section's local positions into its own and
 * notifies the list.
 */
public interface SectionNotifier {
    void notifySectionItemChanged(SectionAdapter section, int position);

    /**
     * The one call with no section: every row is refreshed and no position is mapped.
     */
    void notifyDataSetChanged();

    void notifySectionItemMoved(SectionAdapter section, int fromPosition, int toPosition);

    /**
     * itemStart is the section-local first position; itemCount items follow it.
     */
    void notifySectionRangeInserted(SectionAdapter section, int itemStart, int itemCount);

    void notifySectionRangeChanged(SectionAdapter section, int itemStart, int itemCount);

    void notifySectionRangeRemoved(SectionAdapter section, int itemStart, int itemCount);

    void notifySectionItemInserted(SectionAdapter section, int position);

    void notifySectionItemRemoved(SectionAdapter section, int position);
}
