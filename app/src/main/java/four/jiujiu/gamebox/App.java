/*
 * Stores the application Context in a static field at startup, then initialises LitePal and
 * RxHttpManager with it before any activity runs.
 */
package four.jiujiu.gamebox;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import four.jiujiu.gamebox.util.RxHttpManager;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        RxHttpManager.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
