// Stand-in for FABsMenuListener of FABsMenu (jahirfiquitiva.libs.fabsmenu), not served by a registry.
package jahirfiquitiva.libs.fabsmenu;

/** onMenuClicked: the menu button was clicked (toggles the menu); onMenuExpanded / onMenuCollapsed: it opened / closed. */
public class FABsMenuListener {
    public void onMenuClicked(FABsMenu menu) {
        menu.toggle();
    }

    public void onMenuExpanded(FABsMenu menu) {
    }

    public void onMenuCollapsed(FABsMenu menu) {
    }
}
