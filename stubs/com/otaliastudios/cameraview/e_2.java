// Stand-in for CameraView's CameraOptions (com.otaliastudios.cameraview, shrunk to e_2): handed to onCameraOpened.
package com.otaliastudios.cameraview;

public class e_2 {
}
