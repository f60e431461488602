// Stand-in for CameraView's Facing (com.otaliastudios.cameraview.controls, shrunk to l.f_2): which camera is used.
package com.otaliastudios.cameraview.l;

public enum f_2 {
    BACK, FRONT
}
