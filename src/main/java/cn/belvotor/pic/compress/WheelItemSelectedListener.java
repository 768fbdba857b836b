package cn.belvotor.pic.compress;

public interface WheelItemSelectedListener {
    void onItemSelected(int index);
}
