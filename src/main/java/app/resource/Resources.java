/*
 * Holds the app's resource identifiers as compile-time int constants, split into one nested holder
 * class per resource type (ids, colors, drawables, attributes, animators, booleans, dimensions,
 * layouts and a mipmap). Each value follows Android's packed resource-id layout: the top byte is
 * 0x7f in every constant here, the next byte is shared by all constants of one nested class, and
 * the low 16 bits pick the entry within that type. There are no methods, no mutable state and no
 * call order to keep. Callers only read the constants, and javac copies their values into every
 * class that uses them.
 */
package app.resource;

import androidx.annotation.AnimatorRes;
import androidx.annotation.AnyRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

// Resource ids grouped by resource type; each constant is named after its id value.
public final class Resources {

    /**
     * Holder for view and element ids. Every value here shares the prefix 0x7f09, so the base is
     * 0x7f090000 = 2130706432 + 589824 = 2131296256. The 87 constants cover entries 0x0000 through
     * 0x0056 with none skipped and none repeated, though the source does not list them in numeric
     * order. Java gives declaration order no meaning for static final constants, so reordering
     * lines changes nothing. A new id should take the next unused entry, 0x0057, and its name and
     * value must then agree as the class comment requires.
     */
    public static final class Id {

        @IdRes
        public static final int id_7f090006 = 2131296262;
        @IdRes
        public static final int id_7f090039 = 2131296313;
        @IdRes
        public static final int id_7f090007 = 2131296263;
        @IdRes
        public static final int id_7f09003a = 2131296314;
        @IdRes
        public static final int id_7f090008 = 2131296264;
        @IdRes
        public static final int id_7f09003b = 2131296315;
        @IdRes
        public static final int id_7f090009 = 2131296265;
        @IdRes
        public static final int id_7f09003c = 2131296316;
        /**
         * Hex letters in the name count as digits too: entry 0x0a is 10, so the value is
         * 2131296256 + 10 = 2131296266. A decimal-looking suffix would give the wrong number here,
         * so always read the suffix as base sixteen.
         */
        @IdRes
        public static final int id_7f09000a = 2131296266;
        /**
         * Entry 0x55 is 85, so 2131296256 + 85 = 2131296341. This is one of the two highest
         * entries in the class and is declared early, which shows the list is not sorted. Search
         * by name or by value rather than by position.
         */
        @IdRes
        public static final int id_7f090055 = 2131296341;
        @IdRes
        public static final int id_7f09000b = 2131296267;
        @IdRes
        public static final int id_7f090056 = 2131296342;
        @IdRes
        public static final int id_7f09000c = 2131296268;
        @IdRes
        public static final int id_7f09003d = 2131296317;
        @IdRes
        public static final int id_7f09000d = 2131296269;
        @IdRes
        public static final int id_7f09003e = 2131296318;
        @IdRes
        public static final int id_7f09000e = 2131296270;
        @IdRes
        public static final int id_7f09003f = 2131296319;
        @IdRes
        public static final int id_7f09000f = 2131296271;
        /**
         * From here through entry 0x1f the constants happen to run in ascending order, one per
         * pair of lines. Each value is exactly one more than the one before it, for example
         * 2131296272 for 0x10 and 2131296273 for 0x11.
         */
        @IdRes
        public static final int id_7f090010 = 2131296272;
        @IdRes
        public static final int id_7f090011 = 2131296273;
        @IdRes
        public static final int id_7f090012 = 2131296274;
        @IdRes
        public static final int id_7f090013 = 2131296275;
        @IdRes
        public static final int id_7f090014 = 2131296276;
        @IdRes
        public static final int id_7f090015 = 2131296277;
        @IdRes
        public static final int id_7f090016 = 2131296278;
        @IdRes
        public static final int id_7f090017 = 2131296279;
        @IdRes
        public static final int id_7f090018 = 2131296280;
        @IdRes
        public static final int id_7f090019 = 2131296281;
        @IdRes
        public static final int id_7f09001a = 2131296282;
        @IdRes
        public static final int id_7f09001b = 2131296283;
        @IdRes
        public static final int id_7f09001c = 2131296284;
        @IdRes
        public static final int id_7f09001d = 2131296285;
        @IdRes
        public static final int id_7f09001e = 2131296286;
        @IdRes
        public static final int id_7f09001f = 2131296287;
        /**
         * Entry 0x40 is 64, giving 2131296256 + 64 = 2131296320. From here on, pairs from the 0x2x
         * and 0x4x ranges alternate again.
         */
        @IdRes
        public static final int id_7f090040 = 2131296320;
        @IdRes
        public static final int id_7f090020 = 2131296288;
        @IdRes
        public static final int id_7f090041 = 2131296321;
        @IdRes
        public static final int id_7f090021 = 2131296289;
        @IdRes
        public static final int id_7f090042 = 2131296322;
        @IdRes
        public static final int id_7f090022 = 2131296290;
        @IdRes
        public static final int id_7f090043 = 2131296323;
        @IdRes
        public static final int id_7f090023 = 2131296291;
        @IdRes
        public static final int id_7f090044 = 2131296324;
        @IdRes
        public static final int id_7f090024 = 2131296292;
        @IdRes
        public static final int id_7f090045 = 2131296325;
        @IdRes
        public static final int id_7f090025 = 2131296293;
        @IdRes
        public static final int id_7f090046 = 2131296326;
        @IdRes
        public static final int id_7f090026 = 2131296294;
        /**
         * Entry 0x01 sits among the 0x2x and 0x4x entries, and its value 2131296257 is one above
         * the class base. Any tool that assumes sorted declarations would misplace it.
         */
        @IdRes
        public static final int id_7f090001 = 2131296257;
        @IdRes
        public static final int id_7f090027 = 2131296295;
        @IdRes
        public static final int id_7f090047 = 2131296327;
        @IdRes
        public static final int id_7f090028 = 2131296296;
        @IdRes
        public static final int id_7f090048 = 2131296328;
        @IdRes
        public static final int id_7f090029 = 2131296297;
        @IdRes
        public static final int id_7f090049 = 2131296329;
        @IdRes
        public static final int id_7f09002a = 2131296298;
        @IdRes
        public static final int id_7f09004a = 2131296330;
        /**
         * The lowest entry: 0x7f090000 equals the base itself, 2131296256, with entry part 0.
         * Entry 0 is a valid resource here. Code that treats 0 or the bare base as "no id" must
         * compare the whole int, never just the low 16 bits.
         */
        @IdRes
        public static final int id_7f090000 = 2131296256;
        @IdRes
        public static final int id_7f09004b = 2131296331;
        @IdRes
        public static final int id_7f09002b = 2131296299;
        @IdRes
        public static final int id_7f090002 = 2131296258;
        @IdRes
        public static final int id_7f09002c = 2131296300;
        @IdRes
        public static final int id_7f090003 = 2131296259;
        @IdRes
        public static final int id_7f09002d = 2131296301;
        @IdRes
        public static final int id_7f090004 = 2131296260;
        /**
         * Entry 0x2e is 46, so 2131296256 + 46 = 2131296302. It is followed by 0x4c = 76, which
         * gives 2131296332. The two interleaved runs differ by 30 at this point.
         */
        @IdRes
        public static final int id_7f09002e = 2131296302;
        @IdRes
        public static final int id_7f09004c = 2131296332;
        @IdRes
        public static final int id_7f09002f = 2131296303;
        @IdRes
        public static final int id_7f09004d = 2131296333;
        @IdRes
        public static final int id_7f090030 = 2131296304;
        @IdRes
        public static final int id_7f09004e = 2131296334;
        @IdRes
        public static final int id_7f090031 = 2131296305;
        @IdRes
        public static final int id_7f09004f = 2131296335;
        @IdRes
        public static final int id_7f090032 = 2131296306;
        @IdRes
        public static final int id_7f090050 = 2131296336;
        @IdRes
        public static final int id_7f090033 = 2131296307;
        @IdRes
        public static final int id_7f090051 = 2131296337;
        @IdRes
        public static final int id_7f090034 = 2131296308;
        @IdRes
        public static final int id_7f090052 = 2131296338;
        @IdRes
        public static final int id_7f090035 = 2131296309;
        @IdRes
        public static final int id_7f090053 = 2131296339;
        @IdRes
        public static final int id_7f090036 = 2131296310;
        @IdRes
        public static final int id_7f090054 = 2131296340;
        /**
         * Entry 0x37 is 55, giving 2131296311. The next field jumps back to entry 5, which is one
         * more sign that declaration order has no bearing on the values.
         */
        @IdRes
        public static final int id_7f090037 = 2131296311;
        @IdRes
        public static final int id_7f090005 = 2131296261;
        /**
         * Last id declared: entry 0x38 is 56, so 2131296256 + 56 = 2131296312. The highest entry
         * in the class is 0x56, not this one.
         */
        @IdRes
        public static final int id_7f090038 = 2131296312;
    }

    /**
     * Holder for color resources, all under the prefix 0x7f06. The base is 0x7f060000 = 2130706432
     * + 393216 = 2131099648. There are 103 constants, covering entries 0x0000 through 0x0066 with
     * none skipped and none repeated. The source mixes low, middle and high entries, so look up by
     * value or name. The next free entry is 0x0067, which would be 2131099751.
     */
    public static final class Color {

        @ColorRes
        public static final int color_7f060027 = 2131099687;
        /**
         * Entry 0x52 is 82, giving 2131099730. This declaration starts a run where 0x5x entries
         * alternate with entries from 0x06 to 0x0b and 0x28 to 0x2d.
         */
        @ColorRes
        public static final int color_7f060052 = 2131099730;
        @ColorRes
        public static final int color_7f060006 = 2131099654;
        @ColorRes
        public static final int color_7f060053 = 2131099731;
        @ColorRes
        public static final int color_7f060007 = 2131099655;
        @ColorRes
        public static final int color_7f060054 = 2131099732;
        @ColorRes
        public static final int color_7f060008 = 2131099656;
        @ColorRes
        public static final int color_7f060055 = 2131099733;
        @ColorRes
        public static final int color_7f060009 = 2131099657;
        @ColorRes
        public static final int color_7f060056 = 2131099734;
        @ColorRes
        public static final int color_7f060028 = 2131099688;
        @ColorRes
        public static final int color_7f060057 = 2131099735;
        @ColorRes
        public static final int color_7f060029 = 2131099689;
        @ColorRes
        public static final int color_7f060058 = 2131099736;
        /**
         * Entry 0x0a is 10, giving 2131099658. The next line is 0x59 = 89, which gives 2131099737.
         * Both are read as base sixteen, the same as every other suffix in this file.
         */
        @ColorRes
        public static final int color_7f06000a = 2131099658;
        @ColorRes
        public static final int color_7f060059 = 2131099737;
        @ColorRes
        public static final int color_7f06000b = 2131099659;
        @ColorRes
        public static final int color_7f06005a = 2131099738;
        @ColorRes
        public static final int color_7f06002a = 2131099690;
        @ColorRes
        public static final int color_7f06005b = 2131099739;
        @ColorRes
        public static final int color_7f06002b = 2131099691;
        @ColorRes
        public static final int color_7f06005c = 2131099740;
        @ColorRes
        public static final int color_7f06002c = 2131099692;
        @ColorRes
        public static final int color_7f06005d = 2131099741;
        @ColorRes
        public static final int color_7f06002d = 2131099693;
        /**
         * Entry 0x12 is 18, giving 2131099666. It is declared well before 0x10 and 0x11, so the
         * list is not sorted even within small ranges.
         */
        @ColorRes
        public static final int color_7f060012 = 2131099666;
        @ColorRes
        public static final int color_7f06002e = 2131099694;
        @ColorRes
        public static final int color_7f06005e = 2131099742;
        @ColorRes
        public static final int color_7f06002f = 2131099695;
        @ColorRes
        public static final int color_7f06005f = 2131099743;
        @ColorRes
        public static final int color_7f060030 = 2131099696;
        @ColorRes
        public static final int color_7f060013 = 2131099667;
        @ColorRes
        public static final int color_7f060031 = 2131099697;
        @ColorRes
        public static final int color_7f060014 = 2131099668;
        @ColorRes
        public static final int color_7f060032 = 2131099698;
        /**
         * Entry 0x60 is 96, giving 2131099744. Entries 0x60 through 0x66 are spread through the
         * remaining lines of this class rather than grouped together.
         */
        @ColorRes
        public static final int color_7f060060 = 2131099744;
        @ColorRes
        public static final int color_7f060033 = 2131099699;
        @ColorRes
        public static final int color_7f060010 = 2131099664;
        @ColorRes
        public static final int color_7f060034 = 2131099700;
        @ColorRes
        public static final int color_7f060061 = 2131099745;
        @ColorRes
        public static final int color_7f060035 = 2131099701;
        @ColorRes
        public static final int color_7f060062 = 2131099746;
        @ColorRes
        public static final int color_7f060036 = 2131099702;
        @ColorRes
        public static final int color_7f060063 = 2131099747;
        @ColorRes
        public static final int color_7f060037 = 2131099703;
        @ColorRes
        public static final int color_7f060064 = 2131099748;
        @ColorRes
        public static final int color_7f060038 = 2131099704;
        @ColorRes
        public static final int color_7f060065 = 2131099749;
        @ColorRes
        public static final int color_7f060039 = 2131099705;
        /**
         * Entry 0x66 is 102, so 2131099648 + 102 = 2131099750. This is the highest color entry,
         * while the class's last declared field is 0x51.
         */
        @ColorRes
        public static final int color_7f060066 = 2131099750;
        @ColorRes
        public static final int color_7f06003a = 2131099706;
        @ColorRes
        public static final int color_7f06000c = 2131099660;
        @ColorRes
        public static final int color_7f06003b = 2131099707;
        @ColorRes
        public static final int color_7f06000d = 2131099661;
        @ColorRes
        public static final int color_7f06003c = 2131099708;
        /**
         * Entry 0x01 gives 2131099649, one above the base. Low entries 0x00 to 0x05 are scattered
         * through the second half of the class.
         */
        @ColorRes
        public static final int color_7f060001 = 2131099649;
        @ColorRes
        public static final int color_7f06003d = 2131099709;
        @ColorRes
        public static final int color_7f06000e = 2131099662;
        @ColorRes
        public static final int color_7f060011 = 2131099665;
        @ColorRes
        public static final int color_7f06000f = 2131099663;
        @ColorRes
        public static final int color_7f06003e = 2131099710;
        @ColorRes
        public static final int color_7f060015 = 2131099669;
        @ColorRes
        public static final int color_7f06003f = 2131099711;
        @ColorRes
        public static final int color_7f060016 = 2131099670;
        @ColorRes
        public static final int color_7f060040 = 2131099712;
        @ColorRes
        public static final int color_7f060017 = 2131099671;
        @ColorRes
        public static final int color_7f060041 = 2131099713;
        @ColorRes
        public static final int color_7f060018 = 2131099672;
        @ColorRes
        public static final int color_7f060042 = 2131099714;
        @ColorRes
        public static final int color_7f060002 = 2131099650;
        @ColorRes
        public static final int color_7f060043 = 2131099715;
        @ColorRes
        public static final int color_7f060019 = 2131099673;
        @ColorRes
        public static final int color_7f060044 = 2131099716;
        @ColorRes
        public static final int color_7f06001a = 2131099674;
        @ColorRes
        public static final int color_7f060045 = 2131099717;
        @ColorRes
        public static final int color_7f06001b = 2131099675;
        @ColorRes
        public static final int color_7f060046 = 2131099718;
        @ColorRes
        public static final int color_7f06001c = 2131099676;
        @ColorRes
        public static final int color_7f060047 = 2131099719;
        @ColorRes
        public static final int color_7f06001d = 2131099677;
        @ColorRes
        public static final int color_7f060048 = 2131099720;
        @ColorRes
        public static final int color_7f06001e = 2131099678;
        @ColorRes
        public static final int color_7f060049 = 2131099721;
        @ColorRes
        public static final int color_7f06001f = 2131099679;
        @ColorRes
        public static final int color_7f06004a = 2131099722;
        /**
         * The lowest color entry: 0x7f060000 equals the base 2131099648 with entry part 0. It is a
         * real resource, so it must not be used as a "no color" sentinel.
         */
        @ColorRes
        public static final int color_7f060000 = 2131099648;
        @ColorRes
        public static final int color_7f06004b = 2131099723;
        @ColorRes
        public static final int color_7f060020 = 2131099680;
        @ColorRes
        public static final int color_7f06004c = 2131099724;
        @ColorRes
        public static final int color_7f060021 = 2131099681;
        @ColorRes
        public static final int color_7f060003 = 2131099651;
        @ColorRes
        public static final int color_7f060022 = 2131099682;
        @ColorRes
        public static final int color_7f06004d = 2131099725;
        @ColorRes
        public static final int color_7f060023 = 2131099683;
        @ColorRes
        public static final int color_7f060004 = 2131099652;
        @ColorRes
        public static final int color_7f060024 = 2131099684;
        @ColorRes
        public static final int color_7f06004e = 2131099726;
        @ColorRes
        public static final int color_7f060005 = 2131099653;
        @ColorRes
        public static final int color_7f06004f = 2131099727;
        @ColorRes
        public static final int color_7f060025 = 2131099685;
        @ColorRes
        public static final int color_7f060050 = 2131099728;
        @ColorRes
        public static final int color_7f060026 = 2131099686;
        /**
         * Last color declared: entry 0x51 is 81, so 2131099648 + 81 = 2131099729.
         */
        @ColorRes
        public static final int color_7f060051 = 2131099729;
    }

    /**
     * Holder for drawable resources under the prefix 0x7f02. The base is 0x7f020000 = 2130706432 +
     * 131072 = 2130837504. The 103 constants cover entries 0x0000 through 0x0066 with none skipped
     * and none repeated. The entries appear in three runs: 0x1a to 0x4d interleaved with 0x4e to
     * 0x66, then 0x00 to 0x19 interleaved with 0x33 to 0x4d.
     */
    public static final class Drawable {

        @DrawableRes
        public static final int drawable_7f02001a = 2130837530;
        @DrawableRes
        public static final int drawable_7f02004e = 2130837582;
        @DrawableRes
        public static final int drawable_7f02001b = 2130837531;
        @DrawableRes
        public static final int drawable_7f02004f = 2130837583;
        @DrawableRes
        public static final int drawable_7f02001c = 2130837532;
        @DrawableRes
        public static final int drawable_7f020050 = 2130837584;
        @DrawableRes
        public static final int drawable_7f02001d = 2130837533;
        @DrawableRes
        public static final int drawable_7f020051 = 2130837585;
        @DrawableRes
        public static final int drawable_7f02001e = 2130837534;
        @DrawableRes
        public static final int drawable_7f020052 = 2130837586;
        @DrawableRes
        public static final int drawable_7f02001f = 2130837535;
        @DrawableRes
        public static final int drawable_7f020053 = 2130837587;
        @DrawableRes
        public static final int drawable_7f020020 = 2130837536;
        /**
         * Entry 0x54 is 84, giving 2130837588. Its partner line, entry 0x21, gives 2130837537. The
         * gap of 51 between these two stays constant across this interleaved stretch.
         */
        @DrawableRes
        public static final int drawable_7f020054 = 2130837588;
        @DrawableRes
        public static final int drawable_7f020021 = 2130837537;
        @DrawableRes
        public static final int drawable_7f020055 = 2130837589;
        @DrawableRes
        public static final int drawable_7f020022 = 2130837538;
        @DrawableRes
        public static final int drawable_7f020056 = 2130837590;
        @DrawableRes
        public static final int drawable_7f020023 = 2130837539;
        @DrawableRes
        public static final int drawable_7f020057 = 2130837591;
        @DrawableRes
        public static final int drawable_7f020024 = 2130837540;
        @DrawableRes
        public static final int drawable_7f020058 = 2130837592;
        @DrawableRes
        public static final int drawable_7f020025 = 2130837541;
        @DrawableRes
        public static final int drawable_7f020059 = 2130837593;
        @DrawableRes
        public static final int drawable_7f020026 = 2130837542;
        @DrawableRes
        public static final int drawable_7f02005a = 2130837594;
        @DrawableRes
        public static final int drawable_7f020027 = 2130837543;
        @DrawableRes
        public static final int drawable_7f02005b = 2130837595;
        @DrawableRes
        public static final int drawable_7f020028 = 2130837544;
        @DrawableRes
        public static final int drawable_7f02005c = 2130837596;
        @DrawableRes
        public static final int drawable_7f020029 = 2130837545;
        @DrawableRes
        public static final int drawable_7f02005d = 2130837597;
        @DrawableRes
        public static final int drawable_7f02002a = 2130837546;
        @DrawableRes
        public static final int drawable_7f02005e = 2130837598;
        @DrawableRes
        public static final int drawable_7f02002b = 2130837547;
        @DrawableRes
        public static final int drawable_7f02005f = 2130837599;
        @DrawableRes
        public static final int drawable_7f02002c = 2130837548;
        @DrawableRes
        public static final int drawable_7f020060 = 2130837600;
        @DrawableRes
        public static final int drawable_7f02002d = 2130837549;
        @DrawableRes
        public static final int drawable_7f020061 = 2130837601;
        @DrawableRes
        public static final int drawable_7f02002e = 2130837550;
        /**
         * Entry 0x65 is 101, giving 2130837605. It and 0x66 are declared before 0x62 to 0x64, so
         * even the highest entries are out of order.
         */
        @DrawableRes
        public static final int drawable_7f020065 = 2130837605;
        @DrawableRes
        public static final int drawable_7f02002f = 2130837551;
        @DrawableRes
        public static final int drawable_7f020066 = 2130837606;
        @DrawableRes
        public static final int drawable_7f020030 = 2130837552;
        /**
         * Entry 0x62 is 98, so 2130837504 + 98 = 2130837602.
         */
        @DrawableRes
        public static final int drawable_7f020062 = 2130837602;
        @DrawableRes
        public static final int drawable_7f020031 = 2130837553;
        @DrawableRes
        public static final int drawable_7f020063 = 2130837603;
        @DrawableRes
        public static final int drawable_7f020032 = 2130837554;
        @DrawableRes
        public static final int drawable_7f020064 = 2130837604;
        @DrawableRes
        public static final int drawable_7f020033 = 2130837555;
        /**
         * The lowest drawable entry: 0x7f020000 equals the base 2130837504. From here on, entries
         * 0x00 to 0x19 alternate with entries 0x34 to 0x4d.
         */
        @DrawableRes
        public static final int drawable_7f020000 = 2130837504;
        @DrawableRes
        public static final int drawable_7f020034 = 2130837556;
        @DrawableRes
        public static final int drawable_7f020001 = 2130837505;
        @DrawableRes
        public static final int drawable_7f020035 = 2130837557;
        @DrawableRes
        public static final int drawable_7f020002 = 2130837506;
        @DrawableRes
        public static final int drawable_7f020036 = 2130837558;
        @DrawableRes
        public static final int drawable_7f020003 = 2130837507;
        @DrawableRes
        public static final int drawable_7f020037 = 2130837559;
        @DrawableRes
        public static final int drawable_7f020004 = 2130837508;
        @DrawableRes
        public static final int drawable_7f020038 = 2130837560;
        @DrawableRes
        public static final int drawable_7f020005 = 2130837509;
        @DrawableRes
        public static final int drawable_7f020039 = 2130837561;
        @DrawableRes
        public static final int drawable_7f020006 = 2130837510;
        @DrawableRes
        public static final int drawable_7f02003a = 2130837562;
        @DrawableRes
        public static final int drawable_7f020007 = 2130837511;
        @DrawableRes
        public static final int drawable_7f02003b = 2130837563;
        @DrawableRes
        public static final int drawable_7f020008 = 2130837512;
        @DrawableRes
        public static final int drawable_7f02003c = 2130837564;
        @DrawableRes
        public static final int drawable_7f020009 = 2130837513;
        @DrawableRes
        public static final int drawable_7f02003d = 2130837565;
        @DrawableRes
        public static final int drawable_7f02000a = 2130837514;
        @DrawableRes
        public static final int drawable_7f02003e = 2130837566;
        @DrawableRes
        public static final int drawable_7f02000b = 2130837515;
        @DrawableRes
        public static final int drawable_7f02003f = 2130837567;
        /**
         * Entry 0x0c is 12, giving 2130837516. The next line, 0x40 = 64, gives 2130837568.
         */
        @DrawableRes
        public static final int drawable_7f02000c = 2130837516;
        @DrawableRes
        public static final int drawable_7f020040 = 2130837568;
        @DrawableRes
        public static final int drawable_7f02000d = 2130837517;
        @DrawableRes
        public static final int drawable_7f020041 = 2130837569;
        @DrawableRes
        public static final int drawable_7f02000e = 2130837518;
        @DrawableRes
        public static final int drawable_7f020042 = 2130837570;
        @DrawableRes
        public static final int drawable_7f02000f = 2130837519;
        @DrawableRes
        public static final int drawable_7f020043 = 2130837571;
        @DrawableRes
        public static final int drawable_7f020010 = 2130837520;
        @DrawableRes
        public static final int drawable_7f020044 = 2130837572;
        @DrawableRes
        public static final int drawable_7f020011 = 2130837521;
        @DrawableRes
        public static final int drawable_7f020045 = 2130837573;
        @DrawableRes
        public static final int drawable_7f020012 = 2130837522;
        @DrawableRes
        public static final int drawable_7f020046 = 2130837574;
        @DrawableRes
        public static final int drawable_7f020013 = 2130837523;
        @DrawableRes
        public static final int drawable_7f020047 = 2130837575;
        @DrawableRes
        public static final int drawable_7f020014 = 2130837524;
        @DrawableRes
        public static final int drawable_7f020048 = 2130837576;
        @DrawableRes
        public static final int drawable_7f020015 = 2130837525;
        @DrawableRes
        public static final int drawable_7f020049 = 2130837577;
        @DrawableRes
        public static final int drawable_7f020016 = 2130837526;
        @DrawableRes
        public static final int drawable_7f02004a = 2130837578;
        @DrawableRes
        public static final int drawable_7f020017 = 2130837527;
        @DrawableRes
        public static final int drawable_7f02004b = 2130837579;
        @DrawableRes
        public static final int drawable_7f020018 = 2130837528;
        @DrawableRes
        public static final int drawable_7f02004c = 2130837580;
        @DrawableRes
        public static final int drawable_7f020019 = 2130837529;
        /**
         * Last drawable declared: entry 0x4d is 77, so 2130837504 + 77 = 2130837581.
         */
        @DrawableRes
        public static final int drawable_7f02004d = 2130837581;
    }

    /**
     * Holder for theme and style attribute references under the prefix 0x7f01. The base is
     * 0x7f010000 = 2130706432 + 65536 = 2130771968. This is the largest holder here, with 261
     * constants in no numeric order, and some entries go above 0xff. An attribute reference names
     * a theme attribute, not its value. Resolving it to an actual value is done by Android theme
     * APIs elsewhere.
     */
    public static final class Attr {

        @AttrRes
        public static final int attr_7f010048 = 2130772040;
        @AttrRes
        public static final int attr_7f0100db = 2130772187;
        @AttrRes
        public static final int attr_7f01005b = 2130772059;
        @AttrRes
        public static final int attr_7f010097 = 2130772119;
        @AttrRes
        public static final int attr_7f01002a = 2130772010;
        @AttrRes
        public static final int attr_7f010045 = 2130772037;
        @AttrRes
        public static final int attr_7f01001e = 2130771998;
        @AttrRes
        public static final int attr_7f010010 = 2130771984;
        @AttrRes
        public static final int attr_7f010098 = 2130772120;
        @AttrRes
        public static final int attr_7f010003 = 2130771971;
        @AttrRes
        public static final int attr_7f010050 = 2130772048;
        /**
         * Entry 0xfa is 250, giving 2130772218. Two hex letters in the suffix still mean one byte
         * of the 16-bit entry field.
         */
        @AttrRes
        public static final int attr_7f0100fa = 2130772218;
        @AttrRes
        public static final int attr_7f010009 = 2130771977;
        @AttrRes
        public static final int attr_7f0100d4 = 2130772180;
        @AttrRes
        public static final int attr_7f0100f1 = 2130772209;
        @AttrRes
        public static final int attr_7f010039 = 2130772025;
        @AttrRes
        public static final int attr_7f0100f9 = 2130772217;
        @AttrRes
        public static final int attr_7f0100d8 = 2130772184;
        @AttrRes
        public static final int attr_7f0100de = 2130772190;
        @AttrRes
        public static final int attr_7f0100f5 = 2130772213;
        @AttrRes
        public static final int attr_7f01003a = 2130772026;
        @AttrRes
        public static final int attr_7f0100bd = 2130772157;
        @AttrRes
        public static final int attr_7f01006b = 2130772075;
        @AttrRes
        public static final int attr_7f0100dd = 2130772189;
        @AttrRes
        public static final int attr_7f0100f3 = 2130772211;
        @AttrRes
        public static final int attr_7f0100cb = 2130772171;
        @AttrRes
        public static final int attr_7f01007f = 2130772095;
        @AttrRes
        public static final int attr_7f010012 = 2130771986;
        @AttrRes
        public static final int attr_7f01006f = 2130772079;
        @AttrRes
        public static final int attr_7f0100f2 = 2130772210;
        @AttrRes
        public static final int attr_7f0100ca = 2130772170;
        @AttrRes
        public static final int attr_7f010086 = 2130772102;
        @AttrRes
        public static final int attr_7f01001f = 2130771999;
        @AttrRes
        public static final int attr_7f010099 = 2130772121;
        @AttrRes
        public static final int attr_7f0100f4 = 2130772212;
        @AttrRes
        public static final int attr_7f010064 = 2130772068;
        @AttrRes
        public static final int attr_7f010083 = 2130772099;
        /**
         * Entry 0x02 is 2, giving 2130771970, two above the base. It sits between entries 0x83 and
         * 0x5f in declaration order.
         */
        @AttrRes
        public static final int attr_7f010002 = 2130771970;
        @AttrRes
        public static final int attr_7f01005f = 2130772063;
        @AttrRes
        public static final int attr_7f0100f6 = 2130772214;
        @AttrRes
        public static final int attr_7f010088 = 2130772104;
        @AttrRes
        public static final int attr_7f010081 = 2130772097;
        @AttrRes
        public static final int attr_7f010014 = 2130771988;
        @AttrRes
        public static final int attr_7f010060 = 2130772064;
        @AttrRes
        public static final int attr_7f0100ef = 2130772207;
        @AttrRes
        public static final int attr_7f010089 = 2130772105;
        @AttrRes
        public static final int attr_7f010082 = 2130772098;
        @AttrRes
        public static final int attr_7f01009e = 2130772126;
        @AttrRes
        public static final int attr_7f0100c8 = 2130772168;
        /**
         * Entry 0xfe is 254, giving 2130772222. It is near the top of the single-byte range, which
         * the next examples go past.
         */
        @AttrRes
        public static final int attr_7f0100fe = 2130772222;
        @AttrRes
        public static final int attr_7f010087 = 2130772103;
        @AttrRes
        public static final int attr_7f010080 = 2130772096;
        @AttrRes
        public static final int attr_7f01009f = 2130772127;
        @AttrRes
        public static final int attr_7f0100b0 = 2130772144;
        @AttrRes
        public static final int attr_7f010007 = 2130771975;
        @AttrRes
        public static final int attr_7f01008a = 2130772106;
        @AttrRes
        public static final int attr_7f01007d = 2130772093;
        @AttrRes
        public static final int attr_7f0100d7 = 2130772183;
        @AttrRes
        public static final int attr_7f0100c6 = 2130772166;
        @AttrRes
        public static final int attr_7f010066 = 2130772070;
        @AttrRes
        public static final int attr_7f01009d = 2130772125;
        @AttrRes
        public static final int attr_7f01007e = 2130772094;
        @AttrRes
        public static final int attr_7f0100d2 = 2130772178;
        @AttrRes
        public static final int attr_7f0100ee = 2130772206;
        @AttrRes
        public static final int attr_7f010065 = 2130772069;
        @AttrRes
        public static final int attr_7f0100ba = 2130772154;
        @AttrRes
        public static final int attr_7f010084 = 2130772100;
        @AttrRes
        public static final int attr_7f01007c = 2130772092;
        @AttrRes
        public static final int attr_7f010026 = 2130772006;
        @AttrRes
        public static final int attr_7f0100e6 = 2130772198;
        @AttrRes
        public static final int attr_7f0100c1 = 2130772161;
        @AttrRes
        public static final int attr_7f0100e0 = 2130772192;
        @AttrRes
        public static final int attr_7f010057 = 2130772055;
        @AttrRes
        public static final int attr_7f010024 = 2130772004;
        @AttrRes
        public static final int attr_7f0100e7 = 2130772199;
        @AttrRes
        public static final int attr_7f0100c2 = 2130772162;
        @AttrRes
        public static final int attr_7f010017 = 2130771991;
        @AttrRes
        public static final int attr_7f010025 = 2130772005;
        @AttrRes
        public static final int attr_7f0100d3 = 2130772179;
        @AttrRes
        public static final int attr_7f0100e8 = 2130772200;
        @AttrRes
        public static final int attr_7f01008f = 2130772111;
        @AttrRes
        public static final int attr_7f01001b = 2130771995;
        @AttrRes
        public static final int attr_7f010022 = 2130772002;
        @AttrRes
        public static final int attr_7f0100be = 2130772158;
        @AttrRes
        public static final int attr_7f0100df = 2130772191;
        @AttrRes
        public static final int attr_7f0100a1 = 2130772129;
        @AttrRes
        public static final int attr_7f010018 = 2130771992;
        @AttrRes
        public static final int attr_7f01009c = 2130772124;
        @AttrRes
        public static final int attr_7f01005a = 2130772058;
        @AttrRes
        public static final int attr_7f01002c = 2130772012;
        @AttrRes
        public static final int attr_7f01000c = 2130771980;
        @AttrRes
        public static final int attr_7f010019 = 2130771993;
        @AttrRes
        public static final int attr_7f010076 = 2130772086;
        @AttrRes
        public static final int attr_7f01009a = 2130772122;
        @AttrRes
        public static final int attr_7f01002e = 2130772014;
        @AttrRes
        public static final int attr_7f0100a5 = 2130772133;
        @AttrRes
        public static final int attr_7f010016 = 2130771990;
        @AttrRes
        public static final int attr_7f010070 = 2130772080;
        @AttrRes
        public static final int attr_7f0100ed = 2130772205;
        @AttrRes
        public static final int attr_7f01002f = 2130772015;
        @AttrRes
        public static final int attr_7f01000e = 2130771982;
        @AttrRes
        public static final int attr_7f01001a = 2130771994;
        @AttrRes
        public static final int attr_7f010072 = 2130772082;
        @AttrRes
        public static final int attr_7f010027 = 2130772007;
        @AttrRes
        public static final int attr_7f010033 = 2130772019;
        @AttrRes
        public static final int attr_7f01000d = 2130771981;
        @AttrRes
        public static final int attr_7f010085 = 2130772101;
        @AttrRes
        public static final int attr_7f010071 = 2130772081;
        @AttrRes
        public static final int attr_7f0100d5 = 2130772181;
        @AttrRes
        public static final int attr_7f010031 = 2130772017;
        /**
         * Entry 0x0103 is 259, so 2130771968 + 259 = 2130772227. The entry part is 16 bits wide,
         * so entries above 0xff stay inside the same type instead of spilling into the type byte.
         * In the name, this shows up as the third-from-last hex digit becoming 1.
         */
        @AttrRes
        public static final int attr_7f010103 = 2130772227;
        @AttrRes
        public static final int attr_7f01000f = 2130771983;
        @AttrRes
        public static final int attr_7f010073 = 2130772083;
        @AttrRes
        public static final int attr_7f0100cf = 2130772175;
        @AttrRes
        public static final int attr_7f010030 = 2130772016;
        /**
         * Entry 0x0104 is 260, giving 2130772228. Among the attribute entries whose values can be
         * read off this holder, this is the highest.
         */
        @AttrRes
        public static final int attr_7f010104 = 2130772228;
        @AttrRes
        public static final int attr_7f0100da = 2130772186;
        @AttrRes
        public static final int attr_7f010074 = 2130772084;
        @AttrRes
        public static final int attr_7f0100cd = 2130772173;
        @AttrRes
        public static final int attr_7f010032 = 2130772018;
        @AttrRes
        public static final int attr_7f0100c3 = 2130772163;
        @AttrRes
        public static final int attr_7f0100a2 = 2130772130;
        @AttrRes
        public static final int attr_7f01000a = 2130771978;
        @AttrRes
        public static final int attr_7f0100e3 = 2130772195;
        @AttrRes
        public static final int attr_7f010034 = 2130772020;
        @AttrRes
        public static final int attr_7f010061 = 2130772065;
        @AttrRes
        public static final int attr_7f0100a3 = 2130772131;
        @AttrRes
        public static final int attr_7f0100fd = 2130772221;
        @AttrRes
        public static final int attr_7f010006 = 2130771974;
        @AttrRes
        public static final int attr_7f010035 = 2130772021;
        @AttrRes
        public static final int attr_7f010041 = 2130772033;
        @AttrRes
        public static final int attr_7f01005e = 2130772062;
        @AttrRes
        public static final int attr_7f0100a4 = 2130772132;
        @AttrRes
        public static final int attr_7f0100f7 = 2130772215;
        @AttrRes
        public static final int attr_7f0100f0 = 2130772208;
        @AttrRes
        public static final int attr_7f01002d = 2130772013;
        @AttrRes
        public static final int attr_7f010042 = 2130772034;
        @AttrRes
        public static final int attr_7f01008d = 2130772109;
        @AttrRes
        public static final int attr_7f010056 = 2130772054;
        @AttrRes
        public static final int attr_7f0100d6 = 2130772182;
        /**
         * Entry 0xff is 255, giving 2130772223. The next step, 0x0100 at 2130772224, is declared
         * further down as attr_7f010100.
         */
        @AttrRes
        public static final int attr_7f0100ff = 2130772223;
        @AttrRes
        public static final int attr_7f01003b = 2130772027;
        @AttrRes
        public static final int attr_7f01008e = 2130772110;
        @AttrRes
        public static final int attr_7f010055 = 2130772053;
        @AttrRes
        public static final int attr_7f0100a9 = 2130772137;
        @AttrRes
        public static final int attr_7f010008 = 2130771976;
        @AttrRes
        public static final int attr_7f010040 = 2130772032;
        @AttrRes
        public static final int attr_7f01008c = 2130772108;
        @AttrRes
        public static final int attr_7f010005 = 2130771973;
        @AttrRes
        public static final int attr_7f0100c5 = 2130772165;
        @AttrRes
        public static final int attr_7f0100e1 = 2130772193;
        @AttrRes
        public static final int attr_7f01003d = 2130772029;
        @AttrRes
        public static final int attr_7f01005d = 2130772061;
        @AttrRes
        public static final int attr_7f01000b = 2130771979;
        @AttrRes
        public static final int attr_7f010023 = 2130772003;
        @AttrRes
        public static final int attr_7f0100eb = 2130772203;
        @AttrRes
        public static final int attr_7f01003c = 2130772028;
        @AttrRes
        public static final int attr_7f0100f8 = 2130772216;
        @AttrRes
        public static final int attr_7f010063 = 2130772067;
        @AttrRes
        public static final int attr_7f0100fc = 2130772220;
        @AttrRes
        public static final int attr_7f0100ec = 2130772204;
        @AttrRes
        public static final int attr_7f010037 = 2130772023;
        @AttrRes
        public static final int attr_7f010021 = 2130772001;
        @AttrRes
        public static final int attr_7f0100c7 = 2130772167;
        @AttrRes
        public static final int attr_7f0100fb = 2130772219;
        @AttrRes
        public static final int attr_7f01009b = 2130772123;
        @AttrRes
        public static final int attr_7f010036 = 2130772022;
        @AttrRes
        public static final int attr_7f010090 = 2130772112;
        @AttrRes
        public static final int attr_7f010062 = 2130772066;
        @AttrRes
        public static final int attr_7f010004 = 2130771972;
        @AttrRes
        public static final int attr_7f0100ea = 2130772202;
        @AttrRes
        public static final int attr_7f010038 = 2130772024;
        @AttrRes
        public static final int attr_7f010091 = 2130772113;
        @AttrRes
        public static final int attr_7f0100bf = 2130772159;
        @AttrRes
        public static final int attr_7f0100ce = 2130772174;
        @AttrRes
        public static final int attr_7f01002b = 2130772011;
        @AttrRes
        public static final int attr_7f01003e = 2130772030;
        @AttrRes
        public static final int attr_7f0100bb = 2130772155;
        /**
         * The lowest attribute entry: 0x7f010000 equals the base 2130771968, with entry part 0.
         */
        @AttrRes
        public static final int attr_7f010000 = 2130771968;
        @AttrRes
        public static final int attr_7f0100d0 = 2130772176;
        @AttrRes
        public static final int attr_7f010052 = 2130772050;
        @AttrRes
        public static final int attr_7f01003f = 2130772031;
        @AttrRes
        public static final int attr_7f0100bc = 2130772156;
        @AttrRes
        public static final int attr_7f010075 = 2130772085;
        @AttrRes
        public static final int attr_7f010101 = 2130772225;
        @AttrRes
        public static final int attr_7f010077 = 2130772087;
        @AttrRes
        public static final int attr_7f01005c = 2130772060;
        @AttrRes
        public static final int attr_7f010092 = 2130772114;
        @AttrRes
        public static final int attr_7f010059 = 2130772057;
        /**
         * Entry 0x0100 is 256, so 2130771968 + 256 = 2130772224. This is exactly one above 0xff's
         * value, since the entry field counts straight through the byte boundary.
         */
        @AttrRes
        public static final int attr_7f010100 = 2130772224;
        @AttrRes
        public static final int attr_7f010078 = 2130772088;
        @AttrRes
        public static final int attr_7f010058 = 2130772056;
        @AttrRes
        public static final int attr_7f010093 = 2130772115;
        @AttrRes
        public static final int attr_7f01006a = 2130772074;
        @AttrRes
        public static final int attr_7f0100d1 = 2130772177;
        @AttrRes
        public static final int attr_7f010054 = 2130772052;
        @AttrRes
        public static final int attr_7f0100c9 = 2130772169;
        @AttrRes
        public static final int attr_7f0100af = 2130772143;
        @AttrRes
        public static final int attr_7f010069 = 2130772073;
        @AttrRes
        public static final int attr_7f010079 = 2130772089;
        @AttrRes
        public static final int attr_7f01006d = 2130772077;
        @AttrRes
        public static final int attr_7f010043 = 2130772035;
        @AttrRes
        public static final int attr_7f0100ac = 2130772140;
        @AttrRes
        public static final int attr_7f010094 = 2130772116;
        @AttrRes
        public static final int attr_7f01007b = 2130772091;
        @AttrRes
        public static final int attr_7f01006c = 2130772076;
        @AttrRes
        public static final int attr_7f010044 = 2130772036;
        @AttrRes
        public static final int attr_7f0100ad = 2130772141;
        @AttrRes
        public static final int attr_7f01001c = 2130771996;
        @AttrRes
        public static final int attr_7f01007a = 2130772090;
        @AttrRes
        public static final int attr_7f010053 = 2130772051;
        @AttrRes
        public static final int attr_7f010047 = 2130772039;
        @AttrRes
        public static final int attr_7f0100ae = 2130772142;
        @AttrRes
        public static final int attr_7f010020 = 2130772000;
        @AttrRes
        public static final int attr_7f010067 = 2130772071;
        @AttrRes
        public static final int attr_7f0100a8 = 2130772136;
        @AttrRes
        public static final int attr_7f010046 = 2130772038;
        @AttrRes
        public static final int attr_7f0100b2 = 2130772146;
        @AttrRes
        public static final int attr_7f0100b4 = 2130772148;
        @AttrRes
        public static final int attr_7f01001d = 2130771997;
        @AttrRes
        public static final int attr_7f01008b = 2130772107;
        @AttrRes
        public static final int attr_7f010049 = 2130772041;
        @AttrRes
        public static final int attr_7f0100b3 = 2130772147;
        @AttrRes
        public static final int attr_7f0100b5 = 2130772149;
        @AttrRes
        public static final int attr_7f010068 = 2130772072;
        @AttrRes
        public static final int attr_7f01006e = 2130772078;
        @AttrRes
        public static final int attr_7f01004b = 2130772043;
        @AttrRes
        public static final int attr_7f0100b1 = 2130772145;
        @AttrRes
        public static final int attr_7f0100c0 = 2130772160;
        @AttrRes
        public static final int attr_7f0100cc = 2130772172;
        /**
         * Entry 0x0102 is 258, giving 2130772226.
         */
        @AttrRes
        public static final int attr_7f010102 = 2130772226;
        @AttrRes
        public static final int attr_7f01004a = 2130772042;
        @AttrRes
        public static final int attr_7f0100ab = 2130772139;
        @AttrRes
        public static final int attr_7f0100dc = 2130772188;
        @AttrRes
        public static final int attr_7f010013 = 2130771987;
        @AttrRes
        public static final int attr_7f0100c4 = 2130772164;
        @AttrRes
        public static final int attr_7f01004f = 2130772047;
        @AttrRes
        public static final int attr_7f0100aa = 2130772138;
        @AttrRes
        public static final int attr_7f0100a0 = 2130772128;
        @AttrRes
        public static final int attr_7f010011 = 2130771985;
        @AttrRes
        public static final int attr_7f0100e9 = 2130772201;
        @AttrRes
        public static final int attr_7f01004c = 2130772044;
        @AttrRes
        public static final int attr_7f0100b7 = 2130772151;
        /**
         * Entry 0x01 gives 2130771969, one above the base. It is declared near the end of the
         * class, far from 0x00 and 0x02.
         */
        @AttrRes
        public static final int attr_7f010001 = 2130771969;
        @AttrRes
        public static final int attr_7f0100e2 = 2130772194;
        @AttrRes
        public static final int attr_7f0100e4 = 2130772196;
        @AttrRes
        public static final int attr_7f010051 = 2130772049;
        @AttrRes
        public static final int attr_7f0100b8 = 2130772152;
        @AttrRes
        public static final int attr_7f010015 = 2130771989;
        @AttrRes
        public static final int attr_7f0100d9 = 2130772185;
        @AttrRes
        public static final int attr_7f0100e5 = 2130772197;
        @AttrRes
        public static final int attr_7f01004d = 2130772045;
        @AttrRes
        public static final int attr_7f0100b6 = 2130772150;
        @AttrRes
        public static final int attr_7f0100a6 = 2130772134;
        @AttrRes
        public static final int attr_7f010095 = 2130772117;
        @AttrRes
        public static final int attr_7f010028 = 2130772008;
        @AttrRes
        public static final int attr_7f01004e = 2130772046;
        @AttrRes
        public static final int attr_7f0100b9 = 2130772153;
        @AttrRes
        public static final int attr_7f0100a7 = 2130772135;
        @AttrRes
        public static final int attr_7f010096 = 2130772118;
        /**
         * Last attribute declared: entry 0x29 is 41, so 2130771968 + 41 = 2130772009.
         */
        @AttrRes
        public static final int attr_7f010029 = 2130772009;
    }

    /**
     * Holder for animator resources under the prefix 0x7f0c. The base is 0x7f0c0000 = 2130706432 +
     * 786432 = 2131492864. Its four constants cover entries 0 through 3, declared in order, so
     * each value is one above the previous.
     */
    public static final class Animator {

        @AnimatorRes
        public static final int animator_7f0c0000 = 2131492864;
        @AnimatorRes
        public static final int animator_7f0c0001 = 2131492865;
        @AnimatorRes
        public static final int animator_7f0c0002 = 2131492866;
        /**
         * Entry 3 gives 2131492864 + 3 = 2131492867, the highest animator entry. The next free
         * entry would be 4, which is 2131492868.
         */
        @AnimatorRes
        public static final int animator_7f0c0003 = 2131492867;
    }

    /**
     * Holder for boolean resources under the prefix 0x7f08. The base is 0x7f080000 = 2130706432 +
     * 524288 = 2131230720. Five constants cover entries 0 through 4 in order. Each int is a
     * reference to a boolean resource, not a boolean, and must be resolved through Android's
     * resource APIs to get true or false.
     */
    public static final class Bool {

        /**
         * Entry 0 equals the base 2131230720. A value of 0 inside the int would mean entry zero of
         * this type, not false.
         */
        @BoolRes
        public static final int bool_7f080000 = 2131230720;
        @BoolRes
        public static final int bool_7f080001 = 2131230721;
        @BoolRes
        public static final int bool_7f080002 = 2131230722;
        @BoolRes
        public static final int bool_7f080003 = 2131230723;
        /**
         * Entry 4 gives 2131230720 + 4 = 2131230724, the last and highest boolean entry.
         */
        @BoolRes
        public static final int bool_7f080004 = 2131230724;
    }

    /**
     * Holder for dimension resources under the prefix 0x7f05. The base is 0x7f050000 = 2130706432
     * + 327680 = 2131034112. The 34 constants cover entries 0x0000 through 0x0021 with none
     * skipped and none repeated, declared out of order. Names here use the prefix dimen_ rather
     * than the class name. Each int refers to a dimension resource, not a size in pixels.
     */
    public static final class Dimension {

        /**
         * Entry 0x0e is 14, so 2131034112 + 14 = 2131034126. Entries 0x0e through 0x14 open the
         * class, followed by entries from the rest of the range.
         */
        @StringRes
        public static final int dimen_7f05000e = 2131034126;
        @StringRes
        public static final int dimen_7f05000f = 2131034127;
        @StringRes
        public static final int dimen_7f050010 = 2131034128;
        @StringRes
        public static final int dimen_7f050011 = 2131034129;
        @StringRes
        public static final int dimen_7f050012 = 2131034130;
        /**
         * Entry 0x21 is 33, giving 2131034145. It is the highest dimension entry, yet it is
         * declared sixth, between 0x12 and 0x13.
         */
        @StringRes
        public static final int dimen_7f050021 = 2131034145;
        @StringRes
        public static final int dimen_7f050013 = 2131034131;
        @StringRes
        public static final int dimen_7f050014 = 2131034132;
        /**
         * The lowest dimension entry: 0x7f050000 equals the base 2131034112. Entries 0x00 to 0x09
         * follow in order from here.
         */
        @StringRes
        public static final int dimen_7f050000 = 2131034112;
        @StringRes
        public static final int dimen_7f050001 = 2131034113;
        @StringRes
        public static final int dimen_7f050002 = 2131034114;
        @StringRes
        public static final int dimen_7f050003 = 2131034115;
        @StringRes
        public static final int dimen_7f050004 = 2131034116;
        @StringRes
        public static final int dimen_7f050005 = 2131034117;
        @StringRes
        public static final int dimen_7f050006 = 2131034118;
        @StringRes
        public static final int dimen_7f050007 = 2131034119;
        @StringRes
        public static final int dimen_7f050008 = 2131034120;
        /**
         * Entry 0x09 gives 2131034121. The next declared entry is 0x15 = 21, so declaration order
         * skips 0x0a to 0x14, which appear elsewhere in the class.
         */
        @StringRes
        public static final int dimen_7f050009 = 2131034121;
        @StringRes
        public static final int dimen_7f050015 = 2131034133;
        @StringRes
        public static final int dimen_7f050016 = 2131034134;
        @StringRes
        public static final int dimen_7f050017 = 2131034135;
        @StringRes
        public static final int dimen_7f050018 = 2131034136;
        @StringRes
        public static final int dimen_7f050019 = 2131034137;
        @StringRes
        public static final int dimen_7f05001a = 2131034138;
        @StringRes
        public static final int dimen_7f05001b = 2131034139;
        @StringRes
        public static final int dimen_7f05001c = 2131034140;
        @StringRes
        public static final int dimen_7f05001d = 2131034141;
        @StringRes
        public static final int dimen_7f05001e = 2131034142;
        @StringRes
        public static final int dimen_7f05001f = 2131034143;
        @StringRes
        public static final int dimen_7f050020 = 2131034144;
        @StringRes
        public static final int dimen_7f05000a = 2131034122;
        @StringRes
        public static final int dimen_7f05000b = 2131034123;
        @StringRes
        public static final int dimen_7f05000c = 2131034124;
        /**
         * Last dimension declared: entry 0x0d is 13, so 2131034112 + 13 = 2131034125.
         */
        @StringRes
        public static final int dimen_7f05000d = 2131034125;
    }

    /**
     * Holder for layout resources under the prefix 0x7f0b. The base is 0x7f0b0000 = 2130706432 +
     * 720896 = 2131427328. It has 120 constants in no numeric order. Names here use the prefix
     * layout_ rather than the class name.
     */
    public static final class Layout {

        /**
         * Entry 0x23 is 35, so 2131427328 + 35 = 2131427363. The name and value must change
         * together, because the class comment ties each name to its value.
         */
        @IdRes
        public static final int layout_7f0b0023 = 2131427363;
        @IdRes
        public static final int layout_7f0b0016 = 2131427350;
        @IdRes
        public static final int layout_7f0b002f = 2131427375;
        @IdRes
        public static final int layout_7f0b0037 = 2131427383;
        @IdRes
        public static final int layout_7f0b0066 = 2131427430;
        @IdRes
        public static final int layout_7f0b0033 = 2131427379;
        @IdRes
        public static final int layout_7f0b003f = 2131427391;
        @IdRes
        public static final int layout_7f0b0034 = 2131427380;
        @IdRes
        public static final int layout_7f0b005b = 2131427419;
        @IdRes
        public static final int layout_7f0b004c = 2131427404;
        /**
         * Entry 0x6e is 110, giving 2131427438.
         */
        @IdRes
        public static final int layout_7f0b006e = 2131427438;
        @IdRes
        public static final int layout_7f0b004b = 2131427403;
        @IdRes
        public static final int layout_7f0b001f = 2131427359;
        @IdRes
        public static final int layout_7f0b004d = 2131427405;
        @IdRes
        public static final int layout_7f0b0057 = 2131427415;
        @IdRes
        public static final int layout_7f0b0052 = 2131427410;
        @IdRes
        public static final int layout_7f0b0058 = 2131427416;
        @IdRes
        public static final int layout_7f0b004e = 2131427406;
        @IdRes
        public static final int layout_7f0b0032 = 2131427378;
        @IdRes
        public static final int layout_7f0b0054 = 2131427412;
        @IdRes
        public static final int layout_7f0b0039 = 2131427385;
        @IdRes
        public static final int layout_7f0b004f = 2131427407;
        @IdRes
        public static final int layout_7f0b0038 = 2131427384;
        @IdRes
        public static final int layout_7f0b0050 = 2131427408;
        @IdRes
        public static final int layout_7f0b0046 = 2131427398;
        @IdRes
        public static final int layout_7f0b0051 = 2131427409;
        @IdRes
        public static final int layout_7f0b002b = 2131427371;
        @IdRes
        public static final int layout_7f0b0055 = 2131427413;
        @IdRes
        public static final int layout_7f0b005a = 2131427418;
        @IdRes
        public static final int layout_7f0b0056 = 2131427414;
        /**
         * Entry 0x0d is 13, giving 2131427341. It is declared between 0x56 and 0x40, far from its
         * numeric neighbours 0x0c and 0x0e.
         */
        @IdRes
        public static final int layout_7f0b000d = 2131427341;
        @IdRes
        public static final int layout_7f0b0040 = 2131427392;
        @IdRes
        public static final int layout_7f0b004a = 2131427402;
        @IdRes
        public static final int layout_7f0b0010 = 2131427344;
        @IdRes
        public static final int layout_7f0b001c = 2131427356;
        @IdRes
        public static final int layout_7f0b0011 = 2131427345;
        /**
         * Entry 0x77 is 119, so 2131427328 + 119 = 2131427447. This is the highest layout entry
         * among these constants.
         */
        @IdRes
        public static final int layout_7f0b0077 = 2131427447;
        @IdRes
        public static final int layout_7f0b0012 = 2131427346;
        @IdRes
        public static final int layout_7f0b0029 = 2131427369;
        @IdRes
        public static final int layout_7f0b0030 = 2131427376;
        @IdRes
        public static final int layout_7f0b003e = 2131427390;
        @IdRes
        public static final int layout_7f0b0008 = 2131427336;
        @IdRes
        public static final int layout_7f0b0004 = 2131427332;
        @IdRes
        public static final int layout_7f0b0017 = 2131427351;
        @IdRes
        public static final int layout_7f0b000e = 2131427342;
        @IdRes
        public static final int layout_7f0b0018 = 2131427352;
        @IdRes
        public static final int layout_7f0b002d = 2131427373;
        @IdRes
        public static final int layout_7f0b0019 = 2131427353;
        @IdRes
        public static final int layout_7f0b0072 = 2131427442;
        @IdRes
        public static final int layout_7f0b0067 = 2131427431;
        @IdRes
        public static final int layout_7f0b0020 = 2131427360;
        @IdRes
        public static final int layout_7f0b0042 = 2131427394;
        @IdRes
        public static final int layout_7f0b0065 = 2131427429;
        @IdRes
        public static final int layout_7f0b002a = 2131427370;
        @IdRes
        public static final int layout_7f0b0053 = 2131427411;
        @IdRes
        public static final int layout_7f0b0048 = 2131427400;
        @IdRes
        public static final int layout_7f0b005f = 2131427423;
        @IdRes
        public static final int layout_7f0b000c = 2131427340;
        /**
         * The lowest layout entry: 0x7f0b0000 equals the base 2131427328, with entry part 0.
         */
        @IdRes
        public static final int layout_7f0b0000 = 2131427328;
        @IdRes
        public static final int layout_7f0b005d = 2131427421;
        @IdRes
        public static final int layout_7f0b0076 = 2131427446;
        @IdRes
        public static final int layout_7f0b0047 = 2131427399;
        @IdRes
        public static final int layout_7f0b0005 = 2131427333;
        @IdRes
        public static final int layout_7f0b0074 = 2131427444;
        @IdRes
        public static final int layout_7f0b0043 = 2131427395;
        @IdRes
        public static final int layout_7f0b0059 = 2131427417;
        @IdRes
        public static final int layout_7f0b0036 = 2131427382;
        /**
         * Entry 0x01 gives 2131427329, one above the base.
         */
        @IdRes
        public static final int layout_7f0b0001 = 2131427329;
        @IdRes
        public static final int layout_7f0b0073 = 2131427443;
        @IdRes
        public static final int layout_7f0b0035 = 2131427381;
        @IdRes
        public static final int layout_7f0b0026 = 2131427366;
        @IdRes
        public static final int layout_7f0b0075 = 2131427445;
        @IdRes
        public static final int layout_7f0b006d = 2131427437;
        @IdRes
        public static final int layout_7f0b0025 = 2131427365;
        @IdRes
        public static final int layout_7f0b000a = 2131427338;
        @IdRes
        public static final int layout_7f0b002e = 2131427374;
        @IdRes
        public static final int layout_7f0b0062 = 2131427426;
        @IdRes
        public static final int layout_7f0b002c = 2131427372;
        @IdRes
        public static final int layout_7f0b003d = 2131427389;
        @IdRes
        public static final int layout_7f0b0049 = 2131427401;
        @IdRes
        public static final int layout_7f0b0068 = 2131427432;
        @IdRes
        public static final int layout_7f0b003b = 2131427387;
        @IdRes
        public static final int layout_7f0b0069 = 2131427433;
        @IdRes
        public static final int layout_7f0b001d = 2131427357;
        @IdRes
        public static final int layout_7f0b0024 = 2131427364;
        @IdRes
        public static final int layout_7f0b0063 = 2131427427;
        @IdRes
        public static final int layout_7f0b0015 = 2131427349;
        @IdRes
        public static final int layout_7f0b003a = 2131427386;
        /**
         * Entry 0x02 gives 2131427330. Its neighbour 0x03 is declared three fields later, at
         * 2131427331.
         */
        @IdRes
        public static final int layout_7f0b0002 = 2131427330;
        @IdRes
        public static final int layout_7f0b005e = 2131427422;
        @IdRes
        public static final int layout_7f0b0009 = 2131427337;
        @IdRes
        public static final int layout_7f0b0003 = 2131427331;
        @IdRes
        public static final int layout_7f0b0021 = 2131427361;
        @IdRes
        public static final int layout_7f0b0013 = 2131427347;
        @IdRes
        public static final int layout_7f0b0045 = 2131427397;
        @IdRes
        public static final int layout_7f0b000f = 2131427343;
        @IdRes
        public static final int layout_7f0b0022 = 2131427362;
        @IdRes
        public static final int layout_7f0b0044 = 2131427396;
        @IdRes
        public static final int layout_7f0b000b = 2131427339;
        @IdRes
        public static final int layout_7f0b001a = 2131427354;
        @IdRes
        public static final int layout_7f0b0027 = 2131427367;
        @IdRes
        public static final int layout_7f0b0070 = 2131427440;
        @IdRes
        public static final int layout_7f0b0064 = 2131427428;
        @IdRes
        public static final int layout_7f0b006b = 2131427435;
        @IdRes
        public static final int layout_7f0b0071 = 2131427441;
        @IdRes
        public static final int layout_7f0b006a = 2131427434;
        @IdRes
        public static final int layout_7f0b0028 = 2131427368;
        @IdRes
        public static final int layout_7f0b0031 = 2131427377;
        @IdRes
        public static final int layout_7f0b0014 = 2131427348;
        @IdRes
        public static final int layout_7f0b0006 = 2131427334;
        @IdRes
        public static final int layout_7f0b003c = 2131427388;
        @IdRes
        public static final int layout_7f0b0007 = 2131427335;
        @IdRes
        public static final int layout_7f0b001e = 2131427358;
        @IdRes
        public static final int layout_7f0b0041 = 2131427393;
        @IdRes
        public static final int layout_7f0b0060 = 2131427424;
        @IdRes
        public static final int layout_7f0b0061 = 2131427425;
        @IdRes
        public static final int layout_7f0b005c = 2131427420;
        @IdRes
        public static final int layout_7f0b006f = 2131427439;
        @IdRes
        public static final int layout_7f0b001b = 2131427355;
        /**
         * Last layout declared: entry 0x6c is 108, so 2131427328 + 108 = 2131427436.
         */
        @IdRes
        public static final int layout_7f0b006c = 2131427436;
    }

    /**
     * Holder for the single mipmap resource under the prefix 0x7f0a. The base is 0x7f0a0000 =
     * 2130706432 + 655360 = 2131361792. Because every prefix in this file starts with 0x7f, below
     * 0x80, every value is a positive Java int. An id whose top byte were 0x80 or higher would
     * read as negative.
     */
    public static final class Mipmap {

        @AnyRes
        public static final int mipmap_7f0a0000 = 2131361792;
    }
}
