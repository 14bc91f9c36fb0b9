/*
 * Holds the reply of /pay/isHaveService; status is 0 when the JSON omits it.
 */
package com.app.model.response;

public class IsHaveServiceResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
