// Stand-in for fastjson's JSON under its shrunk name c.a.a.a: hands on to com.alibaba.fastjson; f() gives an object whose r(key) is getString.
package c.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class a extends JSONObject {
    private a(JSONObject object) {
        super(object);
    }

    public static a f(String text) {
        return new a(JSON.parseObject(text));
    }

    public static <T> T g(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String m(Object object) {
        return JSON.toJSONString(object);
    }

    public static String p(Object object, SerializerFeature... features) {
        return JSON.toJSONString(object, features);
    }

    public String r(String key) {
        return getString(key);
    }
}
