package app.chat.view;

import app.base.fragment.BaseView2;

/**
 * Adds nothing beyond BaseView2.
 */
public interface ChatView extends BaseView2 {

}
