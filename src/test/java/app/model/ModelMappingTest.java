package app.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import org.junit.Test;

/** The keys the backend sends map onto the models the app reads. */
public class ModelMappingTest {
    @Test
    public void unreadTotalAndTextStatusAreRead() {
        Gson gson = new Gson();
        assertEquals(3, gson.fromJson("{\"total_notifications\":3}", NotificationTotal.class).getTotalNotifications());
        ResponseCheckSns sns = gson.fromJson("{\"status\":\"exist\",\"message\":\"taken\"}", ResponseCheckSns.class);
        assertEquals("exist", sns.status);
        assertEquals("taken", sns.getMessage());
    }
}
