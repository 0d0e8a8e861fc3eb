package app.shortcut.panel;

import java.util.ArrayList;

import menu.BaseFragment;

/**
 * The screen (SHORTCUT) that lists the actions a gesture can run, in the order they are added.
 */
public final class ShortcutPanel extends BaseFragment {
    /**
     * Rows follow this list's order; an entry added twice shows twice.
     */
    public final ArrayList<String> options = new ArrayList<>();
}
