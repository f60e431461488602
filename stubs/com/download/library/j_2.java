// Downloader's DownloadingListener, shrunk to j_2 (stand-in; not served): its MainThread marker annotation a.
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
