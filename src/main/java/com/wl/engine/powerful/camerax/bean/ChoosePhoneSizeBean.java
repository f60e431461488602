/*
 * Mutable bean extending ApiResponse that describes one screen size option by width, heigh, dpi
 * and density, plus a private choosed flag for its selection state.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

public class ChoosePhoneSizeBean extends ApiResponse {
    public int width;
    public int heigh;
    public int dpi;
    public float density;
    /**
     * Private unlike the size fields, so it is reached only through isChoosed and setChoosed.
     */
    private boolean choosed;

    public float getDensity() {
        return density;
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeigh() {
        return heigh;
    }

    public int getWidth() {
        return width;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Fills the four size fields but leaves choosed false; the empty constructor leaves every
     * field at its default of 0 or false.
     */
    public ChoosePhoneSizeBean(int width,int heigh,int dpi,float density){
        this.width = width;
        this.heigh = heigh;
        this.dpi = dpi;
        this.density = density;
    }

    public ChoosePhoneSizeBean(){}
}
