// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar.BarHide, shrunk to c.j.a.b_2): the one flag called.
package c.j.a;

public enum b_2 {
    FLAG_HIDE_NAVIGATION_BAR
}
