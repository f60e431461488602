/*
 * Exposes text from the app's string resources as interface constants, so each value is read once,
 * when the interface is first initialised, and then shared by every caller. The fields are
 * evaluated in declaration order at that moment, so AppHelper.getAppContext() must already return
 * a usable context before any of them is first read. Three grouped fields come from helper methods
 * that read a run of resources and keep only the final one. All the other fields each read one
 * resource directly. Because the values are captured once, a later change of locale or
 * configuration is not reflected until the process restarts.
 */
package com.wl.engine.powerful.camerax.constant;

import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.jike.watermark.R;

/**
 * 从字符串资源读取的常量
 */
public interface DkStrings {
    /**
     * Implicitly public static final, like every field here; it holds the resource dk_04, the last
     * of the four that initDkGroupOne reads.
     */
    String dkGroupOne = initDkGroupOne();

    // 依次读取一组字符串资源，只保留最后一个
    static String initDkGroupOne() {
        String[] dkGroupOne = new String[]{
                AppHelper.getAppContext().getString(R.string.dk_01),
                AppHelper.getAppContext().getString(R.string.dk_02),
                AppHelper.getAppContext().getString(R.string.dk_03),
                AppHelper.getAppContext().getString(R.string.dk_04)
        };
        // With four entries the last index is 3, so the method returns dk_04.
        return dkGroupOne[3];
    }

    /**
     * Holds dk_10, the sixth and last entry read by initDkGroupTwo.
     */
    String dkGroupTwo = initDkGroupTwo();

    // 依次读取一组字符串资源，只保留最后一个
    static String initDkGroupTwo() {
        String[] dkGroupTwo = new String[]{
                AppHelper.getAppContext().getString(R.string.dk_05),
                AppHelper.getAppContext().getString(R.string.dk_06),
                AppHelper.getAppContext().getString(R.string.dk_07),
                AppHelper.getAppContext().getString(R.string.dk_08),
                AppHelper.getAppContext().getString(R.string.dk_09),
                AppHelper.getAppContext().getString(R.string.dk_10)
        };
        // Six entries give a last index of 5, which is dk_10.
        return dkGroupTwo[5];
    }

    /**
     * Holds id_dk_01, because that resource closes the group built in initDkGroupThree.
     */
    String dkGroupThree = initDkGroupThree();

    // 依次读取一组字符串资源，只保留最后一个
    static String initDkGroupThree() {
        // The local array reuses the name dkGroupTwo but is independent of the method above; it
        // mixes dk_11 to dk_15 with id_dk_01.
        String[] dkGroupTwo = new String[]{
                AppHelper.getAppContext().getString(R.string.dk_11),
                AppHelper.getAppContext().getString(R.string.dk_12),
                AppHelper.getAppContext().getString(R.string.dk_13),
                AppHelper.getAppContext().getString(R.string.dk_14),
                AppHelper.getAppContext().getString(R.string.dk_15),
                AppHelper.getAppContext().getString(R.string.id_dk_01)
        };
        // Index 5 is the sixth entry, id_dk_01, so this group's value comes from the id_ family
        // rather than a dk_ resource.
        return dkGroupTwo[5];
    }

    /**
     * The id_dk_ series starts at 02 here because id_dk_01 is already supplied through
     * dkGroupThree.
     */
    String dkString02 = AppHelper.getAppContext().getString(R.string.id_dk_02);
    String dkString03 = AppHelper.getAppContext().getString(R.string.id_dk_03);
    String dkString04 = AppHelper.getAppContext().getString(R.string.id_dk_04);
    String dkString05 = AppHelper.getAppContext().getString(R.string.id_dk_05);
    String dkString06 = AppHelper.getAppContext().getString(R.string.id_dk_06);
    String dkString07 = AppHelper.getAppContext().getString(R.string.id_dk_07);
    String dkString08 = AppHelper.getAppContext().getString(R.string.id_dk_08);
    String dkString09 = AppHelper.getAppContext().getString(R.string.id_dk_09);
    String dkString10 = AppHelper.getAppContext().getString(R.string.id_dk_10);
    String dkString11 = AppHelper.getAppContext().getString(R.string.id_dk_11);
    String dkString12 = AppHelper.getAppContext().getString(R.string.id_dk_12);
    String dkString13 = AppHelper.getAppContext().getString(R.string.id_dk_13);
    String dkString14 = AppHelper.getAppContext().getString(R.string.id_dk_14);
    String dkString15 = AppHelper.getAppContext().getString(R.string.id_dk_15);
    /**
     * The fun strings run from 01 to 26 in one unbroken sequence, with one resource per field.
     */
    String funString01 = AppHelper.getAppContext().getString(R.string.id_fun_01);
    String funString02 = AppHelper.getAppContext().getString(R.string.id_fun_02);
    String funString03 = AppHelper.getAppContext().getString(R.string.id_fun_03);
    String funString04 = AppHelper.getAppContext().getString(R.string.id_fun_04);
    String funString05 = AppHelper.getAppContext().getString(R.string.id_fun_05);
    String funString06 = AppHelper.getAppContext().getString(R.string.id_fun_06);
    String funString07 = AppHelper.getAppContext().getString(R.string.id_fun_07);
    String funString08 = AppHelper.getAppContext().getString(R.string.id_fun_08);
    String funString09 = AppHelper.getAppContext().getString(R.string.id_fun_09);
    String funString10 = AppHelper.getAppContext().getString(R.string.id_fun_10);
    String funString11 = AppHelper.getAppContext().getString(R.string.id_fun_11);
    String funString12 = AppHelper.getAppContext().getString(R.string.id_fun_12);
    String funString13 = AppHelper.getAppContext().getString(R.string.id_fun_13);
    String funString14 = AppHelper.getAppContext().getString(R.string.id_fun_14);
    String funString15 = AppHelper.getAppContext().getString(R.string.id_fun_15);
    String funString16 = AppHelper.getAppContext().getString(R.string.id_fun_16);
    String funString17 = AppHelper.getAppContext().getString(R.string.id_fun_17);
    String funString18 = AppHelper.getAppContext().getString(R.string.id_fun_18);

    String funString19 = AppHelper.getAppContext().getString(R.string.id_fun_19);
    String funString20 = AppHelper.getAppContext().getString(R.string.id_fun_20);
    String funString21 = AppHelper.getAppContext().getString(R.string.id_fun_21);
    String funString22 = AppHelper.getAppContext().getString(R.string.id_fun_22);
    String funString23 = AppHelper.getAppContext().getString(R.string.id_fun_23);
    String funString24 = AppHelper.getAppContext().getString(R.string.id_fun_24);
    String funString25 = AppHelper.getAppContext().getString(R.string.id_fun_25);
    String funString26 = AppHelper.getAppContext().getString(R.string.id_fun_26);

}
