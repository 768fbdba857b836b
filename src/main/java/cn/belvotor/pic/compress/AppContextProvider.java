/*
 * Gives code that has no Context of its own the application instance from App.getInstance().
 */
package cn.belvotor.pic.compress;

import android.content.Context;

import cn.belvotor.pic.compress.app.App;

public class AppContextProvider {
    public static Context getContext() {
        return App.getInstance();
    }
}
