package cn.belvotor.pic.compress;

import android.widget.ImageView;

/** ʻ: the button was clicked (new state); ʼ / ʽ: its animation starts / ends. */
public interface SparkEventListener {
    void ʻ(ImageView button, boolean buttonState);

    void ʼ(ImageView button, boolean buttonState);

    void ʽ(ImageView button, boolean buttonState);
}
