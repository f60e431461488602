// Stand-in for the Downloader library's Extra (com.download.library; not served): one download task.
package com.download.library;

public class Extra {
}
