/*
 * Groups the app's fixed values by topic: numeric type codes and limits, string keys for passing
 * data between screens, timing delays, colour resource ids, icon choices, profile validation
 * limits and patterns, and post paging and status values. Each nested class holds one topic and a
 * static COMPANION instance; where the companion has methods, they forward to the static
 * accessors, so callers can reach a value either as a static field or through COMPANION. Icon is
 * the only nested class whose values are assigned in a static initializer; the others use
 * compile-time constants.
 */
package app.config;

import ai.norbero.fluents.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

/**
 * Constants for the app
 */
public final class Constants {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * NONE_TYPE shares the value 0 with an unset int field, so a type that was never assigned
     * reads as NONE_TYPE.
     */
    public static final int NONE_TYPE = 0;
    /**
     * Limit of 10 tags; nothing in this class enforces it, so callers must do the check.
     */
    public static final int MAX_TAG_COUNT = 10;
    /**
     * Sentinel id of -1 to compare against, since an id held as an int cannot be null.
     */
    public static final int NO_ID = -1;
    @NotNull
    public static final String LIKE_ACTION = "like";
    @NotNull
    public static final String POST_CREATE_TYPE_EXTRA_KEY = "POST_CREATE_TYPE";
    @NotNull
    public static final String SHARE_ACTION = "share";
    @NotNull
    public static final String USER_ID_EXTRA_KEY = "USER_ID_EXTRA_KEY";
    @NotNull
    public static final String POST_ID_EXTRA_KEY = "POST_ID_EXTRA_KEY";
    @NotNull
    public static final String POST_ACTION_KEY = "POST_ACTION_KEY";
    /**
     * The stored text drops the _KEY suffix that the constant name carries.
     */
    @NotNull
    public static final String RESULT_POST_DATA_KEY = "RESULT_POST_DATA";
    @NotNull
    public static final String GIG_ID_EXTRA_KEY = "GIG_ID_EXTRA_KEY";
    @NotNull
    public static final String RESULT_TAG_PEOPLE_LIST_KEY = "RESULT_TAG_PEOPLE_LIST";
    @NotNull
    public static final String SINGLE_PEOPLE_EXTRA_KEY = "EXTRA_SINGLE_PEOPLE_KEY";
    @NotNull
    public static final String SELECT_PEOPLE_EXTRA_KEY = "EXTRA_SELECT_PEOPLE_KEY";
    /**
     * Shared instance of the empty companion; the null argument selects the marker constructor,
     * which only calls the no-argument one.
     */
    public static final Constants.Companion COMPANION = new Constants.Companion(null);

    public Constants() {
    }

    /**
     * Timing and default-location values.
     */
    public static final class General {
        /**
         * Delays are in milliseconds: 3000 is three seconds and 1500 is one and a half.
         */
        public static final long SPLASH_DELAY_MS = 3000L;
        public static final long SHORT_DELAY_MS = 1500L;
        @NotNull
        public static final String DEFAULT_COUNTRY = "USA";
        public static final Constants.General.Companion COMPANION = new Constants.General.Companion(null);

        public General() {
        }

        public static final class Companion {
            public Companion() {
            }

            /**
             * The marker parameter carries no data; it only gives this constructor a distinct
             * signature, and callers pass null.
             */
            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * Colour resource ids and icon choices; every field is final and is set once by the static
     * initializer below.
     */
    public static final class Icon {
        /**
         * These hold resource ids from R.color, not colour values; they must be resolved through
         * the Android resources before being used as a colour.
         */
        public static final int RED_COLOR_RES;
        public static final int GREY_COLOR_RES;
        public static final int GREEN_DARK_COLOR_RES;
        public static final int BLUE_COLOR_RES;
        public static final int QUORA_COLOR_RES;
        @NotNull
        public static final IconValue BRIEFCASE_OUTLINE_ICON;
        @NotNull
        public static final IconValue BOOKMARK_ICON;
        @NotNull
        public static final IconValue BOOKMARK_OUTLINE_ICON;
        @NotNull
        public static final IconValue CASH_USD_ICON;
        @NotNull
        public static final IconValue ACCOUNT_CHECK_ICON;
        @NotNull
        public static final IconValue COIN_ICON;
        @NotNull
        public static final IconValue ACCOUNT_MULTIPLE_OUTLINE_ICON;
        @NotNull
        public static final IconValue EARTH_ICON;
        @NotNull
        public static final IconValue LOCK_OUTLINE_ICON;
        @NotNull
        public static final IconValue RELOAD_ICON;
        @NotNull
        public static final IconValue SHARE_OUTLINE_ICON;
        @NotNull
        public static final IconValue THUMB_UP_ICON;
        @NotNull
        public static final IconValue THUMB_UP_OUTLINE_ICON;
        @NotNull
        public static final IconValue BOOKMARK_OUTLINE_ALT_ICON;
        @NotNull
        public static final IconValue GOOGLE_PHOTOS_ICON;
        @NotNull
        public static final IconValue CAMERA_ICON;
        @NotNull
        public static final IconValue VIDEO_ICON;
        @NotNull
        public static final IconValue TAG_PLUS_ICON;
        @NotNull
        public static final IconValue MAP_MARKER_PLUS_ICON;
        /**
         * Seven icons in a fixed order; getIcons returns this same array rather than a copy, so a
         * caller that writes into it changes it for every other caller.
         */
        @NotNull
        public static final IconValue[] ICONS;
        public static final Constants.Icon.Companion COMPANION;

        public Icon() {
        }

        /**
         * Static getters return the fields unchanged; the Companion methods below forward to
         * these.
         */
        public static final IconValue getBriefcaseOutlineIcon() {
            return BRIEFCASE_OUTLINE_ICON;
        }

        public static final IconValue getBookmarkIcon() {
            return BOOKMARK_ICON;
        }

        public static final IconValue getCashUsdIcon() {
            return CASH_USD_ICON;
        }

        public static final IconValue getAccountCheckIcon() {
            return ACCOUNT_CHECK_ICON;
        }

        public static final IconValue getBookmarkOutlineIcon() {
            return BOOKMARK_OUTLINE_ICON;
        }

        public static final IconValue getAccountMultipleOutlineIcon() {
            return ACCOUNT_MULTIPLE_OUTLINE_ICON;
        }

        public static final IconValue getCoinIcon() {
            return COIN_ICON;
        }

        public static final IconValue getEarthIcon() {
            return EARTH_ICON;
        }

        public static final IconValue getLockOutlineIcon() {
            return LOCK_OUTLINE_ICON;
        }

        public static final IconValue getShareOutlineIcon() {
            return SHARE_OUTLINE_ICON;
        }

        public static final IconValue getThumbUpIcon() {
            return THUMB_UP_ICON;
        }

        public static final IconValue getThumbUpOutlineIcon() {
            return THUMB_UP_OUTLINE_ICON;
        }

        public static final IconValue getBookmarkOutlineAltIcon() {
            return BOOKMARK_OUTLINE_ALT_ICON;
        }

        public static final IconValue getGooglePhotosIcon() {
            return GOOGLE_PHOTOS_ICON;
        }

        public static final IconValue getCameraIcon() {
            return CAMERA_ICON;
        }

        public static final IconValue getVideoIcon() {
            return VIDEO_ICON;
        }

        public static final IconValue getTagPlusIcon() {
            return TAG_PLUS_ICON;
        }

        public static final IconValue getReloadIcon() {
            return RELOAD_ICON;
        }

        public static final IconValue getMapMarkerPlusIcon() {
            return MAP_MARKER_PLUS_ICON;
        }

        public static final IconValue[] getIcons() {
            return ICONS;
        }

        static {
            // Runs once, when Icon is first initialised; class initialisation holds other threads
            // until it finishes, so they see every final field already set.
            BLUE_COLOR_RES = R.color.blue;
            GREY_COLOR_RES = R.color.grey;
            RED_COLOR_RES = R.color.red;
            GREEN_DARK_COLOR_RES = R.color.green_dark;
            QUORA_COLOR_RES = R.color.quora;
            BRIEFCASE_OUTLINE_ICON = IconValue.BRIEFCASE_OUTLINE;
            BOOKMARK_ICON = IconValue.BOOKMARK;
            BOOKMARK_OUTLINE_ICON = IconValue.BOOKMARK_OUTLINE;
            CASH_USD_ICON = IconValue.CASH_USD;
            ACCOUNT_CHECK_ICON = IconValue.ACCOUNT_CHECK;
            COIN_ICON = IconValue.COIN;
            ACCOUNT_MULTIPLE_OUTLINE_ICON = IconValue.ACCOUNT_MULTIPLE_OUTLINE;
            EARTH_ICON = IconValue.EARTH;
            LOCK_OUTLINE_ICON = IconValue.LOCK_OUTLINE;
            RELOAD_ICON = IconValue.RELOAD;
            SHARE_OUTLINE_ICON = IconValue.SHARE_OUTLINE;
            THUMB_UP_ICON = IconValue.THUMB_UP;
            THUMB_UP_OUTLINE_ICON = IconValue.THUMB_UP_OUTLINE;
            // Takes the same IconValue as BOOKMARK_OUTLINE_ICON, so the two getters return equal
            // values.
            BOOKMARK_OUTLINE_ALT_ICON = IconValue.BOOKMARK_OUTLINE;
            GOOGLE_PHOTOS_ICON = IconValue.GOOGLE_PHOTOS;
            CAMERA_ICON = IconValue.CAMERA;
            VIDEO_ICON = IconValue.VIDEO;
            TAG_PLUS_ICON = IconValue.TAG_PLUS;
            MAP_MARKER_PLUS_ICON = IconValue.MAP_MARKER_PLUS;
            // BELL appears at both index 0 and index 5, so only the position tells those two slots
            // apart.
            ICONS = new IconValue[]{IconValue.BELL, IconValue.COMMENT, IconValue.ACCOUNT_PLUS, IconValue.ACCOUNT_STAR, IconValue.BRIEFCASE_OUTLINE, IconValue.BELL, IconValue.THUMB_UP};
            COMPANION = new Constants.Icon.Companion(null);
        }

        /**
         * Instance-style access to the icon values: each getter forwards to the static getter of
         * the same name and adds nothing.
         */
        public static final class Companion {
            public Companion() {
            }

            @NotNull
            public final IconValue getBriefcaseOutlineIcon() {
                return Constants.Icon.getBriefcaseOutlineIcon();
            }

            @NotNull
            public final IconValue getBookmarkIcon() {
                return Constants.Icon.getBookmarkIcon();
            }

            @NotNull
            public final IconValue getCashUsdIcon() {
                return Constants.Icon.getCashUsdIcon();
            }

            @NotNull
            public final IconValue getAccountCheckIcon() {
                return Constants.Icon.getAccountCheckIcon();
            }

            @NotNull
            public final IconValue getBookmarkOutlineIcon() {
                return Constants.Icon.getBookmarkOutlineIcon();
            }

            @NotNull
            public final IconValue getAccountMultipleOutlineIcon() {
                return Constants.Icon.getAccountMultipleOutlineIcon();
            }

            @NotNull
            public final IconValue getCoinIcon() {
                return Constants.Icon.getCoinIcon();
            }

            @NotNull
            public final IconValue getEarthIcon() {
                return Constants.Icon.getEarthIcon();
            }

            @NotNull
            public final IconValue getLockOutlineIcon() {
                return Constants.Icon.getLockOutlineIcon();
            }

            @NotNull
            public final IconValue getShareOutlineIcon() {
                return Constants.Icon.getShareOutlineIcon();
            }

            @NotNull
            public final IconValue getThumbUpIcon() {
                return Constants.Icon.getThumbUpIcon();
            }

            @NotNull
            public final IconValue getThumbUpOutlineIcon() {
                return Constants.Icon.getThumbUpOutlineIcon();
            }

            @NotNull
            public final IconValue getBookmarkOutlineAltIcon() {
                return Constants.Icon.getBookmarkOutlineAltIcon();
            }

            @NotNull
            public final IconValue getGooglePhotosIcon() {
                return Constants.Icon.getGooglePhotosIcon();
            }

            @NotNull
            public final IconValue getCameraIcon() {
                return Constants.Icon.getCameraIcon();
            }

            @NotNull
            public final IconValue getVideoIcon() {
                return Constants.Icon.getVideoIcon();
            }

            @NotNull
            public final IconValue getTagPlusIcon() {
                return Constants.Icon.getTagPlusIcon();
            }

            @NotNull
            public final IconValue getReloadIcon() {
                return Constants.Icon.getReloadIcon();
            }

            @NotNull
            public final IconValue getMapMarkerPlusIcon() {
                return Constants.Icon.getMapMarkerPlusIcon();
            }

            @NotNull
            public final IconValue[] getIcons() {
                return Constants.Icon.getIcons();
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * Numeric user type codes 1 to 4, plus string keys "1" and "2" that are the decimal text of
     * the first two codes; code comparing a key to a code must convert one side first.
     */
    public static final class UserType {
        @NotNull
        public static final String USER_TYPE_KEY_1 = "1";
        @NotNull
        public static final String USER_TYPE_KEY_2 = "2";
        public static final int USER_TYPE_1 = 1;
        public static final int USER_TYPE_2 = 2;
        public static final int USER_TYPE_3 = 3;
        public static final int USER_TYPE_4 = 4;
        public static final Constants.UserType.Companion COMPANION = new Constants.UserType.Companion(null);

        public UserType() {
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * Limits and patterns for validating profile input; this class checks nothing itself.
     */
    public static final class Profile {
        public static final int MIN_VALUE = 0;
        public static final int MAX_NAME_LENGTH = 256;
        /**
         * Age bounds of 2 and 200; whether the end values are allowed is up to the checking code.
         */
        public static final int MIN_AGE = 2;
        public static final int MAX_AGE = 200;
        public static final int MAX_BIO_LENGTH = 1024;
        public static final int MAX_TITLE_LENGTH = 40;
        /**
         * Local part: one or more letters, digits, underscores or hyphens, optionally followed by
         * groups that each start with a dot. Domain: labels of letters and digits only, so a
         * hyphen in the domain does not match, and the last label must be two or more letters. The
         * ^ and $ anchors mean the whole string must match.
         */
        @NotNull
        public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        /**
         * Month, day and four-digit year joined by hyphens: month 1 to 12 and day 1 to 31, each
         * with an optional leading zero, and year 1900 to 2199. The pattern does not tie the day
         * to the month, so calendar validity needs a separate check.
         */
        @NotNull
        public static final String DATE_PATTERN = "^(0?[1-9]|1[012])\\-(0?[1-9]|[12][0-9]|3[01])\\-((19|20|21)\\d\\d)$";
        public static final Constants.Profile.Companion COMPANION = new Constants.Profile.Companion(null);

        public Profile() {
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * Post limits, content type codes and status strings.
     */
    public static final class Post {
        public static final int MAX_TITLE_LENGTH = 255;
        /**
         * PAGE_SIZE and DEFAULT_LIMIT are separate constants that both equal 10; changing one
         * leaves the other as it is.
         */
        public static final int PAGE_SIZE = 10;
        /**
         * TYPE_TEXT is 0, the same value as the outer NONE_TYPE, so the two cannot be told apart
         * by value alone.
         */
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_IMAGE = 1;
        public static final int DEFAULT_LIMIT = 10;
        @NotNull
        public static final String ACCEPTED_STATUS = "accepted";
        @NotNull
        public static final String BRAND_INVITING_STATUS = "brand_inviting";
        @NotNull
        public static final String BRAND_REJECTED_STATUS = "brand_rejected";
        public static final Constants.Post.Companion COMPANION = new Constants.Post.Companion(null);

        public Post() {
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * Companion of the outer class; it has no members, so the outer COMPANION field serves only as
     * an instance handle.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
