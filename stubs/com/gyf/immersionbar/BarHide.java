// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar.BarHide): the one flag called.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_NAVIGATION_BAR
}
