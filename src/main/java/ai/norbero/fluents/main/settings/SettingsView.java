package ai.norbero.fluents.main.settings;

import app.base.fragment.ScreenView;

/** The settings screen as its presenter sees it. */
public interface SettingsView extends ScreenView {
}
