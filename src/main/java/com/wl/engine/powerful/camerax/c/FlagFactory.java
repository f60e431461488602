/*
 * The constructor ignores its boolean, and the class keeps no state.
 */
package com.wl.engine.powerful.camerax.c;

public class FlagFactory {
    public FlagFactory(boolean flag){
        // 无需其他操作，只通知
    }
}
