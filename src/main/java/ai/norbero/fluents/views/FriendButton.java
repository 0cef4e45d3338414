/*
 * A text view that shows the follow relation between the viewer and another user. Each state code
 * gets its own text, background and text color. The setState overloads turn an ActionType, or an
 * int taken as its ordinal, into one of the STATE_ codes and then call updateView to restyle.
 * Every constructor starts in STATE_MY_PROFILE, which hides the button. The state field is public,
 * so code that assigns it directly must call updateView itself.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.enums.ActionType;
import app.ui.helpers.AppLog;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class FriendButton extends AppCompatTextView {

    public static final String TAG =
            FriendButton.class.getSimpleName();
    /**
     * -1 hides the button. The other codes run from 1 to 4 and are not the ActionType ordinals
     * taken by setState(int).
     */
    public static final int STATE_MY_PROFILE = -1;
    public static final int STATE_NO_ONE_FOLLOW = 1;
    public static final int STATE_USER_FOLLOW_ME = 2;
    public static final int STATE_FOLLOW_EACH_OTHER = 3;
    public static final int STATE_I_FOLLOW_USER = 4;
    public int state;

    public FriendButton(Context context) {
        super(context);
        initDefaults();
    }

    public FriendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public FriendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        state = STATE_MY_PROFILE;
        updateView();
    }

    public void updateView() {
        // Clickable is set first so that only the own-profile state ends unclickable. A code
        // outside the five cases keeps the previous text and look but becomes clickable.
        setClickable(true);
        switch (state) {
            case STATE_I_FOLLOW_USER: {
                setVisibility(View.VISIBLE);
                setText(R.string.requesting);
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bt_shape));
                setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                break;
            }
            case STATE_MY_PROFILE: {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                setVisibility(View.INVISIBLE);
                setClickable(false);
                break;
            }
            case STATE_NO_ONE_FOLLOW: {
                setVisibility(View.VISIBLE);
                setText(R.string.connect);
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bt_shape_blue));
                setTextColor(ContextCompat.getColor(getContext(),R.color.foursquare));
                break;
            }
            case STATE_USER_FOLLOW_ME: {
                setVisibility(View.VISIBLE);
                setText(R.string.accept);
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.follow_button_dark_bg));
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            }
            case STATE_FOLLOW_EACH_OTHER: {
                setVisibility(View.VISIBLE);
                setText(R.string.connected);
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.follow_button_dark_bg));
                setTextColor(ContextCompat.getColor(getContext(),R.color.white) );
                break;
            }
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Any negative value means the own profile. A non-negative value is used as an ActionType
        // ordinal, and one at or past the number of constants throws
        // ArrayIndexOutOfBoundsException.
        if (state < 0) {
            this.state = STATE_MY_PROFILE;
        } else {
            ActionType actionType = ActionType.values()[state];
            switch (actionType) {
                case MY_PROFILE: {
                    this.state = STATE_MY_PROFILE;
                    break;
                }
                case NO_ONE_FOLLOW: {
                    this.state = STATE_NO_ONE_FOLLOW;
                    break;
                }
                case USER_FOLLOW_ME: {
                    this.state = STATE_USER_FOLLOW_ME;
                    break;
                }
                case FOLLOW_EACH_OTHER: {
                    this.state = STATE_FOLLOW_EACH_OTHER;
                    break;
                }
                case I_FOLLOW_USER: {
                    this.state = STATE_I_FOLLOW_USER;
                    break;
                }
            }
        }
        updateView();
        AppLog.logDebug(TAG, "new state code: " + this.state);
    }

    public void setState(ActionType actionType) {
        // A null argument throws NullPointerException at the switch. A constant not listed below
        // leaves the state unchanged but still restyles and logs.
        switch (actionType) {
            case MY_PROFILE: {
                this.state = STATE_MY_PROFILE;
                break;
            }
            case NO_ONE_FOLLOW: {
                this.state = STATE_NO_ONE_FOLLOW;
                break;
            }
            case USER_FOLLOW_ME: {
                this.state = STATE_USER_FOLLOW_ME;
                break;
            }
            case FOLLOW_EACH_OTHER: {
                this.state = STATE_FOLLOW_EACH_OTHER;
                break;
            }
            case I_FOLLOW_USER: {
                this.state = STATE_I_FOLLOW_USER;
                break;
            }
        }

        updateView();
        AppLog.logDebug(TAG, "new state code: " + this.state);
    }
}
