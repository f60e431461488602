/*
 * Data holder extending ApiResponse whose fields are all public and read or written directly, with
 * no methods; most are strings, VersionCode is a long, SDKVersion and APNType are ints, and sign
 * is the one lowercase field.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

public class AppDataInfoBean extends ApiResponse {
    public String ClientId;
    public String AppName;
    public String AppPackageName;
    public String AppVersionName;
    public long VersionCode;
    public String ChannelName;
    public String UUID;
    public String IMEI;
    public String OAID;
    public String MacAddress;
    public String AndroidId;
    public int SDKVersion;
    public String SDKIncremental;
    public String SystemModel;
    public String RoMiui;
    public int APNType;
    public String UserAgent;
    public String Surprise;
    public String sign;
}
