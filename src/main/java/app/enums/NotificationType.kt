package app.enums

/**
 * Kinds of notification, by the backend's `type` value; the ordinal indexes the notification_type
 * labels and Constants.Icon.ICONS.
 */
enum class NotificationType(val value: String) {
    /**
     * The ordinal indexes the label and icon arrays, so new kinds go at the end.
     */
    OTHER("other"), COMMENT("comment"), FOLLOW("follow"), SUGGESTION("suggestion"), GIG("gig"), SHARE("share"), LIKE("like");

    val key: String
        get() = value
}
