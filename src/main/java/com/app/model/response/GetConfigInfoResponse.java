/*
 * Holds the config reply; otherCfg stays null when the JSON has no otherCfg key.
 */
package com.app.model.response;

import com.app.model.OtherCfg;

public class GetConfigInfoResponse {

    private OtherCfg otherCfg;

    public OtherCfg getOtherCfg() {
        return otherCfg;
    }
}
