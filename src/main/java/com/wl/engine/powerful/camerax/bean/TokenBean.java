/*
 * Holds the token response as a response object: an access token and its type, a user id, a count
 * and three boolean flags. Every value is stored as its setter gives it and returned unchanged,
 * with no validation.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

/**
 * token
 */
public class TokenBean extends ApiResponse {

    /**
     * accessToken	授权token	string
     * tokenType	授权token类型	string
     * nu			用户是否已注册 true / false
     * id			userID	string
     * am			设备可用数量	number
     * relation		是否在微信建立bd关系 true / false
     * re			是否已注册 true / false
     */

    private String accessToken;
    private String tokenType;
    /**
     * nu and re are separate fields, so setting one leaves the other unchanged.
     */
    private boolean nu;
    private String id;
    /**
     * am is a plain int with no range check, so zero or negative values pass through as given.
     */
    private int am;
    private boolean relation;
    private boolean re;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * getNu and isNu both read the same nu field, so the two always return the same value.
     */
    public boolean getNu() {
        return nu;
    }

    public String getId() {
        return id;
    }

    public int getAm() {
        return am;
    }


    /**
     * This duplicates getNu, and either getter can be used.
     */
    public boolean isNu() {
        return nu;
    }

    public boolean isRelation() {
        return relation;
    }

    public boolean isRe() {
        return re;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setNu(boolean newUser) {
        this.nu = newUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAm(int amount) {
        this.am = amount;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public void setRe(boolean registered) {
        this.re = registered;
    }
}
