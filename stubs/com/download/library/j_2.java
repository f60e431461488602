// Stand-in for the Downloader library's DownloadingListener (com.download.library, shrunk to j_2; not served): its
// MainThread marker (a); the callbacks of this stand-in always come on the main thread.
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface j_2 {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface a {
    }
}
