// Stand-in for com.google.android.gms.appindexing.AppIndex (play-services-appindexing, refused by the
// registry): the API key the code adds to a GoogleApiClient. The client is built but never
// connected, so no indexing service is needed behind it.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private AppIndex() {
    }
}
