// Stand-in for fastjson's JSON under the renamed name lib.json.core.JsonParser: hands on to com.alibaba.fastjson.JSON.
package lib.json.core;

import com.alibaba.fastjson.JSON;

public class JsonParser {
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
