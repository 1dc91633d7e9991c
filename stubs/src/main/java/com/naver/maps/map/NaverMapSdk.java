// Stand-in for the Naver map SDK's NaverMapSdk: keeps the client id the app sets; the stand-in map
// loads nothing with it.
package com.naver.maps.map;

import android.content.Context;

public final class NaverMapSdk {
    private static NaverMapSdk instance;

    private NaverCloudPlatformClient client;

    private NaverMapSdk() {
    }

    public static synchronized NaverMapSdk getInstance(Context context) {
        if (instance == null) {
            instance = new NaverMapSdk();
        }
        return instance;
    }

    public void setClient(NaverCloudPlatformClient client) {
        this.client = client;
    }

    public NaverCloudPlatformClient getClient() {
        return client;
    }

    public static class NaverCloudPlatformClient {
        public final String clientId;

        public NaverCloudPlatformClient(String clientId) {
            this.clientId = clientId;
        }
    }
}
