// Stand-in for Gson under its shrunk name c.i.a.f_2: hands on to com.google.gson.Gson.
package c.i.a;

import com.google.gson.Gson;

public class f_2 {
    private final Gson gson = new Gson();

    public <T> T i(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public String r(Object src) {
        return gson.toJson(src);
    }
}
