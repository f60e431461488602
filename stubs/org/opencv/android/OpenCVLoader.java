// OpenCV's OpenCVLoader (stand-in; the AAR's natives are Android-only): loads org.bytedeco:opencv's natives.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;

public final class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    private OpenCVLoader() {
    }

    public static boolean initDebug() {
        try {
            Loader.load(opencv_java.class);
            return true;
        } catch (Throwable e) {
            Log.e("OpenCVLoader", "no OpenCV natives", e);
            return false;
        }
    }

    /** No OpenCV Manager here: loads the natives and answers at once. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(initDebug() ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return true;
    }
}
