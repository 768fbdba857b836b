/*
 * Stores itself as the static instance in onCreate. getInstance returns null if it is called
 * before the application has been created.
 */
package cn.belvotor.pic.compress.app;

import android.app.Application;

/**
 * The application; keeps the one instance for code that has no context at hand.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
