// Stand-in for the B4A runtime's BA: the subs are an object's public methods.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public @interface Author { String value(); }
    public @interface ShortName { String value(); }
    public @interface Version { float value(); }
    public @interface ActivityObject {}
    public @interface Hide {}

    public static final Locale cul = Locale.US;
    public final Activity activity;
    private final Object subs;

    public BA(Activity activity, Object subs) {
        this.activity = activity;
        this.subs = subs;
    }

    public boolean subExists(String sub) {
        return find(sub) != null;
    }

    private Method find(String sub) {
        for (Method method : subs.getClass().getMethods()) {
            if (method.getName().toLowerCase(cul).equals(sub)) {
                return method;
            }
        }
        return null;
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
            boolean throwErrorIfMissingSub, Object... params) {
        Method method = find(event);
        try {
            return method == null && !throwErrorIfMissingSub ? null : method.invoke(subs, params);
        } catch (Exception e) {
            throw new RuntimeException("Sub not raised: " + event, e);
        }
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId,
            String event, boolean throwErrorIfMissingSub, Object[] params) {
        new Handler(Looper.getMainLooper()).post(
                () -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /**
     * Log prints to standard output in this stub, whereas the B4A runtime writes to the Android
     * log.
     */
    public static void Log(String text) {
        System.out.println(text);
    }
}
