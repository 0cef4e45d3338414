package app.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.GigStatus;

import org.junit.Test;

/** Relation and gig statuses are read from the values the backend sends. */
public class EnumValuesTest {
    @Test
    public void relationStatusFromItsValue() {
        assertEquals(ActionType.FOLLOW_EACH_OTHER, ActionType.Companion.fromOrdinal(3));
        assertEquals(ActionType.I_FOLLOW_USER.ordinal(), ActionType.Companion.fromStatus(4));
        assertEquals(ActionType.NO_ONE_FOLLOW, ActionType.Companion.fromOrdinal(9));
        assertEquals(ActionType.NO_ONE_FOLLOW, ActionType.Companion.fromOrdinal(-1));
    }

    @Test
    public void gigStatusFromTheBackendsName() {
        GigStatus invited = GigStatus.valueOf("BRAND_INVITING");
        assertEquals("brand_inviting", invited.getKey());
        assertEquals("brand_inviting", invited.getRequestValue());
        assertTrue(invited.isRejectable());
        assertFalse(GigStatus.FLUENT_REQUESTING.isRejectable());
        assertEquals("fluent_shared", GigStatus.FLUENT_SHARED.getValue());
    }
}
