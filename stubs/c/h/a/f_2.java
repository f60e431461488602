// Stand-in for AndroidVideoCache's HttpProxyCacheServer under its shrunk name c.h.a.f_2: no local proxy, so j(url) hands back the URL to play directly.
package c.h.a;

import android.content.Context;

public class f_2 {
    public f_2(Context context) {
    }

    public String j(String url) {
        return url;
    }
}
