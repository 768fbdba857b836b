// Stand-in for YearRecyclerView of CalendarView (com.haibin:calendarview), not served by a registry.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The year list's grid (3 months a row); the months adapter is the calendar's, which the app does not use. */
public class YearRecyclerView extends RecyclerView {

    public YearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
    }
}
