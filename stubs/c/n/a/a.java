// Stand-in for the logger's Android log adapter under its shrunk name c.n.a.a: writes through android.util.Log.
package c.n.a;

import android.util.Log;

public class a {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
