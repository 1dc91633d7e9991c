// Stand-in for the Eltetec offerwall SDK's RequestQueue: keeps the requests added to it and sends
// none, since the offerwall's servers are not reached.
package com.eltetec.offerwall.internal;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {
    private final List<Request2<?>> requests = new ArrayList<>();

    public <T> Request2<T> add(Request2<T> request) {
        requests.add(request);
        return request;
    }
}
