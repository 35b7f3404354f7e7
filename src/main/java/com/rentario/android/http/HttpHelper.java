package com.rentario.android.http;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * The SDK's HTTP calls, on one shared Apache HttpClient. Callers read (and so release) every
 * response they get from execute.
 */
public class HttpHelper {

    private static final String TAG = "HttpHelper";
    private static final int TIMEOUT_MS = 15000;

    private static CloseableHttpClient sClient;

    /**
     * Plain http only: HttpClient's TLS socket factory needs classes that Android's framework jar
     * also holds in an older, incompatible form, so an https address fails as unsupported.
     */
    private static synchronized CloseableHttpClient getClient() {
        if (sClient == null) {
            Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory())
                    .build();
            PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(registry);
            connectionManager.setDefaultMaxPerRoute(10);
            sClient = HttpClients.custom()
                    .setConnectionManager(connectionManager)
                    .build();
        }
        return sClient;
    }

    /**
     * Runs the request on the calling thread (never the main thread). followRedirects decides
     * whether 3xx answers are followed.
     */
    public static HttpResponse execute(HttpUriRequest request, boolean followRedirects) throws IOException {
        if (request instanceof HttpRequestBase) {
            ((HttpRequestBase) request).setConfig(RequestConfig.custom()
                    .setConnectTimeout(TIMEOUT_MS)
                    .setSocketTimeout(TIMEOUT_MS)
                    .setRedirectsEnabled(followRedirects)
                    .build());
        }
        return getClient().execute(request);
    }

    /**
     * Reads the whole body as UTF-8 text and releases the connection. An empty body gives "", a
     * failed read gives null.
     */
    public static String readString(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return "";
        }
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "reading the response failed", e);
            return null;
        }
    }

    /**
     * GETs the URL and drops the answer; failures are only logged.
     */
    public static void fetch(String url) {
        try {
            HttpResponse response = execute(new HttpGet(url), true);
            EntityUtils.consumeQuietly(response.getEntity());
        } catch (Exception e) {
            Log.w(TAG, "fetch failed: " + url, e);
        }
    }
}
