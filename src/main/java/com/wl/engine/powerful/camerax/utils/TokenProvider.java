/*
 * Returns one fixed string constant as the token value.
 */
package com.wl.engine.powerful.camerax.utils;

public class TokenProvider {
    public  static  String getTokenValue(){
        return "YOUR_KEY";
    }
}
