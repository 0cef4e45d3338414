package app.config

/**
 * A user's connection to a gig. The value is the backend's connection type (`fluent_status`,
 * `type`), also shown as the label of the request button and requested as such.
 */
enum class GigStatus(val value: String, val isRejectable: Boolean = false) {
    /**
     * key, label and requestValue all return value, so one string serves lookup, display and the
     * request.
     */
    ACCEPTED("accepted"),
    /**
     * Only a brand's invite can be rejected.
     */
    BRAND_INVITING("brand_inviting", true),
    BRAND_REJECTED("brand_rejected"),
    FLUENT_REQUESTING("fluent_requesting"),
    FLUENT_REJECTED("fluent_rejected"),
    FLUENT_SHARED("fluent_shared");

    val key: String
        get() = value

    val label: String?
        get() = value

    val requestValue: String
        get() = value
}
