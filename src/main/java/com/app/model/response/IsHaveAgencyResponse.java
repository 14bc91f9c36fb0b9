/*
 * Holds the reply of /pay/isHaveAgency; status is 0 when the JSON omits it.
 */
package com.app.model.response;

public class IsHaveAgencyResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
