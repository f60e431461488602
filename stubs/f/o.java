// Stand-in for OkHttp 3's Dns under the shrunk name f.o: an okhttp3.Dns whose lookup is a(host); a_4 is Dns.SYSTEM.
package f;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public interface o extends Dns {
    o a_4 = Dns.SYSTEM::lookup;

    List<InetAddress> a(String hostname) throws UnknownHostException;

    @Override
    default List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return a(hostname);
    }
}
