// Stand-in for Walle's ChannelInfo under its shrunk name c.m.a.a.b_2: a() is the channel, b() the extra info.
package c.m.a.a;

import java.util.Map;

public final class b_2 {
    private final String channel;
    private final Map<String, String> extraInfo;

    public b_2(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String a() {
        return channel;
    }

    public Map<String, String> b() {
        return extraInfo;
    }
}
