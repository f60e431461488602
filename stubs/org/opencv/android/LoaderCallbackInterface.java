// OpenCV's LoaderCallbackInterface (stand-in; OpenCV Manager API gone from 4.9): the answer of an OpenCV load.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);

    void onPackageInstall(int operation, InstallCallbackInterface callback);
}
