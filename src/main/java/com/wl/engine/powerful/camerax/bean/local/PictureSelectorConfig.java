/*
 * Configures an image picker through chainable setters that return this: a launch type given at
 * construction, a choose type, and minimum and maximum selection counts. The getters clamp the
 * counts, so the maximum reads as at least 1 and the minimum as at least 0.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class PictureSelectorConfig extends BaseBean {

    private int maxSelectCount;     //选择图片的最大数量
    private int minSelectCount;     //选择图片的最小数量

    private int launchType;

    private int chooseType;

    public PictureSelectorConfig(int launchType) {
        this.launchType = launchType;
    }

    public int getChooseType() {
        return chooseType;
    }

    public int getLaunchType() {
        return launchType;
    }

    public int getMaxSelectCount() {
        // The clamped value is written back to the field. For example, after setting 0 this
        // returns 1 and the field becomes 1, so a later toString also shows 1.
        if (maxSelectCount <= 1) {
            maxSelectCount = 1;
        }
        return maxSelectCount;
    }

    public int getMinSelectCount() {
        // Unlike the maximum, the field is left untouched. For example, -3 reads as 0 here, while
        // toString still shows -3.
        return minSelectCount <= 0 ? 0 : minSelectCount;
    }

    /**
     * Returning this allows chaining, e.g. new
     * PictureSelectorConfig(t).setMaxSelectCount(9).setMinSelectCount(1).
     */
    public PictureSelectorConfig setChooseType(int chooseType) {
        this.chooseType = chooseType;
        return this;
    }

    public PictureSelectorConfig setLaunchType(int launchType) {
        this.launchType = launchType;
        return this;
    }

    public PictureSelectorConfig setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public PictureSelectorConfig setMinSelectCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
        return this;
    }

    @Override
    public String toString() {
        // This prints the raw fields, not the clamped getter values.
        return "PictureSelectorConfig{" +
                "maxSelectCount=" + maxSelectCount +
                ", minSelectCount=" + minSelectCount +
                ", launchType=" + launchType +
                ", chooseType=" + chooseType +
                '}';
    }
}
