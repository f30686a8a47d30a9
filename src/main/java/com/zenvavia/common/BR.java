/*
 * Defines consecutive int ids: _all is 0, and the seventeen names that follow, in alphabetical
 * order, take 1 through 17, so vm is 17.
 */
package com.zenvavia.common;

public class BR {
    public static final int _all = 0;
    public static final int changeWeight = 1;
    /**
     * Each value is one more than the line before, so inserting a name in the middle shifts every
     * later id.
     */
    public static final int childClick = changeWeight + 1;
    public static final int dateDiff = childClick + 1;
    public static final int day = dateDiff + 1;
    public static final int info = day + 1;
    public static final int itemClick = info + 1;
    public static final int listener = itemClick + 1;
    public static final int loginModel = listener + 1;
    public static final int model = loginModel + 1;
    public static final int modelNow = model + 1;
    public static final int modelOld = modelNow + 1;
    public static final int newModel = modelOld + 1;
    public static final int oldModel = newModel + 1;
    public static final int signInModel = oldModel + 1;
    public static final int userBean = signInModel + 1;
    public static final int userOrVistor = userBean + 1;
    public static final int vm = userOrVistor + 1;
}
