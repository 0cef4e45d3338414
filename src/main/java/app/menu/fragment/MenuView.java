/*
 * Marker view contract for the menu; it adds nothing to BaseView.
 */
package app.menu.fragment;

import app.base.fragment.BaseView;

public interface MenuView extends BaseView {
}
