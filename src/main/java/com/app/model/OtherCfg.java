/*
 * Holds three int flags that Gson fills from the config reply's otherCfg object; a key the reply
 * lacks leaves its field at 0.
 */
package com.app.model;

public class OtherCfg {

    private int isLotSign;
    private int isLotTelephoneBill;
    private int isLotEntrance;

    public int getIsLotSign() {
        return isLotSign;
    }

    public int getIsLotTelephoneBill() {
        return isLotTelephoneBill;
    }

    public int getIsLotEntrance() {
        return isLotEntrance;
    }
}
