package app.enums

/**
 * A user's relation as the signed-in user sees it; the ordinal is the relation status the backend
 * sends and receives (-1, outside the enum, blocks).
 */
enum class ActionType {
    MY_PROFILE, NO_ONE_FOLLOW, USER_FOLLOW_ME, FOLLOW_EACH_OTHER, I_FOLLOW_USER;

    companion object {
        /** The relation of a status value; an unknown value is no relation. */
        fun fromOrdinal(status: Int): ActionType = values().getOrElse(status) { NO_ONE_FOLLOW }

        /**
         * Normalizes a status value: fromStatus(3) gives 3, while fromStatus(9) and fromStatus(-1)
         * both give 1.
         */
        fun fromStatus(status: Int): Int = fromOrdinal(status).ordinal
    }
}
