/*
 * Robolectric tests of the chat screens. The conversation list shows a seeded conversation, and
 * opening it shows its messages. Sending text adds a message and clears the input, and an
 * attachment choice adds a voice message. Rows are read by laying a list out at a fixed size and
 * taking the holder at an adapter position.
 */
package ai.norbero.fluents.main.chat.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.norbero.fluents.R;
import ai.norbero.fluents.main.chat.features.media.CustomMediaMessagesActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The conversation list opens the conversation, whose messages show and take new ones. */
@RunWith(RobolectricTestRunner.class)
public class CustomHolderDialogsActivityTest {

    /**
     * Runs before each test, so both screens start with a stored login.
     */
    @Before
    public void signIn() {
        UserPrefs.saveLogin("token", 7, false, null);
    }

    @Test
    public void conversationOpensFromTheListAndTakesASentText() {
        CustomHolderDialogsActivity list = Robolectric.buildActivity(CustomHolderDialogsActivity.class).setup().get();
        View row = row(list.findViewById(R.id.dialogsList), 0);
        assertEquals("Fluents team", text(row, R.id.dialogName));
        assertEquals("Tell us about the gigs you are looking for.", text(row, R.id.messageText));

        row.performClick();
        // Under Robolectric the click only records the intent, so the chat is built from that
        // intent and receives the same extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomMediaMessagesActivity.class.getName(), next.getComponent().getClassName());
        CustomMediaMessagesActivity chat = Robolectric.buildActivity(CustomMediaMessagesActivity.class, next).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        // The newest message sits at position 0, so the conversation's last message, also shown in
        // the list row, comes first.
        assertEquals("Tell us about the gigs you are looking for.", text(row(messages, 0), R.id.messageText));
        assertEquals("Welcome to Fluents!", text(row(messages, 1), R.id.messageText));

        EditText input = chat.findViewById(R.id.messageInput);
        input.setText("Hello there");
        chat.findViewById(R.id.messageSendButton).performClick();
        // The two seeded messages plus the one just sent.
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("Hello there", text(row(messages, 0), R.id.messageText));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void attachmentChoiceAddsAVoiceMessageInTheVoiceRow() {
        CustomMediaMessagesActivity chat = Robolectric.buildActivity(CustomMediaMessagesActivity.class).setup().get();
        chat.findViewById(R.id.attachmentButton).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's item at index 1 is the choice that adds a voice message.
        shadowOf(choice).clickOnItem(1);

        RecyclerView messages = chat.findViewById(R.id.messagesList);
        assertEquals("Voice message 0:10", text(row(messages, 0), R.id.messageLine1));
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no holders and the lookup below finds
        // none, so the list is laid out at 1080 by 1920 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
