/*
 * Gives one transformer for request chains: subscribe on the io scheduler, deliver on the Android
 * main thread. Tests that replace io with trampoline still have to idle the main looper to get
 * results.
 */
package cn.misatix.data.http.core.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** Work on the io scheduler, results on the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
