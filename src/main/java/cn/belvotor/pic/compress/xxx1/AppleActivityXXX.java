package cn.belvotor.pic.compress.xxx1;

import android.widget.Toast;

import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.belvotor.pic.compress.R;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a non-cyclic wheel of three text entries and pops up a toast for the entry the user
 * selects. The adapter and the local items list are separate. The adapter supplies only the count,
 * and the selection listener reads the label from items by the selected index.
 */
public class AppleActivityXXX extends AbstractSimpleActivity {

    @Override
    public void preInit() {

    }

    @Override
    public void postInit() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apple_xxx;
    }

    @Override
    public void initEventAndData() {
        WheelView view = findViewById(R.id.wheelview);
        // Non-cyclic means the wheel stops at the first and last entries instead of wrapping
        // around.
        view.setCyclic(false);
        // This list is declared final because the anonymous listener below captures it.
        final List<String> items = new ArrayList<>();
        items.add("item0");
        items.add("item1");
        items.add("item2");
        // The count is hard-wired to 3, the size of items. If the list changes, this number has to
        // change with it, or a selected index can fall outside items.
        view.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return 3;
            }

            @Override
            public Object getItem(int index) {
                return null;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        view.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Concatenating with "" turns the list element into the String that makeText
                // expects, for example index 1 shows "item1".
                Toast.makeText(AppleActivityXXX.this,
                        ""+items.get(index), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
