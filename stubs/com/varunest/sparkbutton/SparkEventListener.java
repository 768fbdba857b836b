// Stand-in for SparkEventListener of SparkButton (com.varunest.sparkbutton), not served by a registry.
package com.varunest.sparkbutton;

import android.widget.ImageView;

/** onEvent: the button was clicked (new state); onEventAnimationStart / End: its animation starts / ends. */
public interface SparkEventListener {
    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);
}
