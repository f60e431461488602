// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served): no screen adaptation here.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        return this;
    }
}
