// Stand-in for the WheelView of the Android-PickerView library (com.contrarywind:wheelview), not served by a registry.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** Shows the current item with its neighbours; a tap on the upper / lower third selects the previous / next item. */
public class WheelView extends View {
    public boolean cyclic = true;
    public WheelAdapter adapter;
    public OnItemSelectedListener listener;
    public int currentItem;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) return;
        currentItem = index;
        invalidate();
        // Here every change made through setCurrentItem notifies the listener; the library's
        // WheelView calls its listener only when a scroll settles, not from setCurrentItem.
        if (listener != null) listener.onItemSelected(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps step one item here; the library's wheel scrolls by drag and fling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getY() < getHeight() / 3f) setCurrentItem(currentItem - 1);
            else if (event.getY() > getHeight() * 2 / 3f) setCurrentItem(currentItem + 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int d = -1; d <= 1; d++) {
            int i = currentItem + d;
            if (cyclic && count > 0) i = (i % count + count) % count;
            Object item = i >= 0 && i < count ? adapter.getItem(i) : null;
            if (item == null) continue;
            paint.setColor(d == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(item.toString(), getWidth() / 2f, getHeight() * (d + 2) / 3f - getHeight() / 6f, paint);
        }
    }
}
