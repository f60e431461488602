// OpenCV's InstallCallbackInterface (stand-in; OpenCV Manager API gone from 4.9): never used, natives ship here.
package org.opencv.android;

public interface InstallCallbackInterface {
}
