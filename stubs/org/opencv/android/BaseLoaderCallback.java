// OpenCV's BaseLoaderCallback (stand-in; OpenCV Manager API gone from 4.9): a failed load is logged.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    public BaseLoaderCallback(Context context) {
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) Log.e("OpenCVLoader", "OpenCV failed to load, status " + status);
    }
}
