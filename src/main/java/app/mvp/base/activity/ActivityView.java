/*
 * View type for activity screens; adds nothing to BaseView.
 */
package app.mvp.base.activity;

import app.base.fragment.BaseView;

public interface ActivityView extends BaseView {
}
