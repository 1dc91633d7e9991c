// Stand-in for the Eltetec offerwall SDK's VolleyError: why a request failed.
package com.eltetec.offerwall.internal;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
