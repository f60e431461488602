// Stand-in for OpenCV's InstallCallbackInterface (org.opencv.android, OpenCV Manager API gone from 4.9): the
// OpenCV Manager install request, which never comes here since the natives ship with the app.
package org.opencv.android;

public interface InstallCallbackInterface {
}
