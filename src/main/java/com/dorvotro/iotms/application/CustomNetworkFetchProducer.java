/*
 * Replaces Fresco's default HTTP fetcher. When the image-only-on-Wi-Fi setting is on and Wi-Fi is
 * not connected, each image request is cancelled instead of downloaded; otherwise the stock
 * HttpURLConnection fetch runs.
 */
package com.dorvotro.iotms.application;

import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.template.apptemplate.component.utils.NetworkUtils;

public class CustomNetworkFetchProducer extends HttpUrlConnectionNetworkFetcher {

    @Override
    public void fetch(final FetchState fetchState, final NetworkFetcher.Callback callback) {
        Boolean enableImageOnlyWifi = Settings.getEnableImageOnlyWifi();
        if (enableImageOnlyWifi && !NetworkUtils.isWifiConnected(CustomApplication.get())) {
            callback.onCancellation();
        } else {
            super.fetch(fetchState, callback);
        }
    }
}
