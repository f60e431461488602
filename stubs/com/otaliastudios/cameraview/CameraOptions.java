// Stand-in for CameraView's CameraOptions (com.otaliastudios.cameraview): handed to onCameraOpened.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
