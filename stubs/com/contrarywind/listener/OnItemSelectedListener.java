// Stand-in for OnItemSelectedListener of the Android-PickerView library (com.contrarywind:wheelview), not served by a registry.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
