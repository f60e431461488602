// Stand-in for Luban's OnCompressListener under its shrunk name j.a.a.f_2: a(file) is onSuccess.
package j.a.a;

import java.io.File;

public interface f_2 {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
