// Stand-in for Luban's OnCompressListener under the renamed name image.compress.core.CompressListener.
package image.compress.core;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
