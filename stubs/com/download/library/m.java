// Stand-in for the Downloader library's Extra (com.download.library, shrunk to m; not served): one download task.
package com.download.library;

public class m {
}
