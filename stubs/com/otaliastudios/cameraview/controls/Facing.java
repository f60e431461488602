// Stand-in for CameraView's Facing (com.otaliastudios.cameraview.controls): which camera is used.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
