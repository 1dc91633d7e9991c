// Stand-in for the Eltetec offerwall SDK's Request2: a request for a URL that can be cancelled.
package com.eltetec.offerwall.internal;

public abstract class Request2<T> {
    private final String url;
    private boolean canceled;

    protected Request2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
