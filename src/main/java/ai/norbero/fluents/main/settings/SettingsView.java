package ai.norbero.fluents.main.settings;

import app.base.fragment.BaseView2;

/** The settings screen as its presenter sees it. */
public interface SettingsView extends BaseView2 {
}
