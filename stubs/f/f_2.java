// Stand-in for OkHttp 3's Callback under the shrunk name f.f_2: a(call, response) on an answer, b(call, error) on a failure.
package f;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, c0 response) throws IOException;

    void b(e_2 call, IOException e);
}
