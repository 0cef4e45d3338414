package ai.norbero.fluents.enums

/** What became of a post or gig on its details screen, handed back to the list. */
enum class PostStatus {
    /**
     * A new value must be handled wherever this status is read.
     */
    REMOVED, UPDATED
}
