/*
 * Decrypted reply envelope that ResponseHandler parses with fastjson: error picks the outcome, 0
 * meaning success, message carries the server text, and data holds the payload as a raw string for
 * callers to parse further.
 */
package com.wl.engine.powerful.camerax.base.net;

public class ApiResponse extends BaseBean {
    private int error;
    private String message;
    private String data;

    public String getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The error field is printed under the label d.
     */
    @Override
    public String toString() {
        return "BaseBean{" +
                "d=" + error +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
