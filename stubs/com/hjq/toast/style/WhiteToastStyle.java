// Stand-in for Toaster's WhiteToastStyle (com.hjq.toast.style, JitPack only): the toasts keep the system look.
package com.hjq.toast.style;

public class WhiteToastStyle {
}
