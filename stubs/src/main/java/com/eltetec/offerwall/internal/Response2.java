// Stand-in for the Eltetec offerwall SDK's Response2: the listeners of a request's result and error.
package com.eltetec.offerwall.internal;

public final class Response2 {
    private Response2() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
