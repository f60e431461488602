// Stand-in for fastjson's SerializerFeature under its shrunk name c.a.a.j.a0: the constant the code names, as the real enum value.
package c.a.a.j;

import com.alibaba.fastjson.serializer.SerializerFeature;

public final class a0 {
    public static final SerializerFeature WriteClassName = SerializerFeature.WriteClassName;
}
