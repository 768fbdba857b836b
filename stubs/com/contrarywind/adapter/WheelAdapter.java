// Stand-in for WheelAdapter of the Android-PickerView library (com.contrarywind:wheelview), not served by a registry.
package com.contrarywind.adapter;

/**
 * Not generic here; the library's WheelAdapter<T> types getItem and indexOf by T.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
