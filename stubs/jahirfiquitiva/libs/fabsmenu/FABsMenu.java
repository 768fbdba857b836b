// Stand-in for FABsMenu (jahirfiquitiva.libs.fabsmenu), not served by a registry: a round menu button whose children show when expanded.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FABsMenu extends LinearLayout {
    public FABsMenuListener listener = new FABsMenuListener();
    public boolean expanded;

    public FABsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(0xFF1393FC);
        setBackground(circle);
        setOnClickListener(v -> listener.onMenuClicked(this));
    }

    public void setMenuUpdateListener(FABsMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Children simply switch between VISIBLE and GONE with no animation, and keep their layout
     * visibility until the first toggle, even though expanded starts false.
     */
    public void toggle() {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        if (expanded) listener.onMenuExpanded(this);
        else listener.onMenuCollapsed(this);
    }
}
