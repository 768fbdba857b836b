// Stand-in for FABsMenuListener of FABsMenu (jahirfiquitiva.libs.fabsmenu), not served by a registry.
package jahirfiquitiva.libs.fabsmenu;

/** ʻ: the menu button was clicked (toggles the menu); ʼ: expanded; ʽ: collapsed. */
public class FABsMenuListener {
    public void ʻ(FABsMenu menu) {
        menu.toggle();
    }

    public void ʼ(FABsMenu menu) {
    }

    public void ʽ(FABsMenu menu) {
    }
}
