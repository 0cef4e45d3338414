package app.chat.view;

import app.base.fragment.ScreenView;

/**
 * Adds nothing beyond ScreenView.
 */
public interface ChatView extends ScreenView {

}
