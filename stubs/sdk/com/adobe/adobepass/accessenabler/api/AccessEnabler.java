// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here): a
// TV-provider sign-in service kept as local state. setRequestor fetches the provider list from
// "<first requestor url>/config"; picking a provider hands the delegate the login page under that
// url, and once that page was navigated to the user counts as signed in until logout or until the
// choice is cleared. Every answer reaches the delegate later on the main looper, never inside the
// call; calls made before the provider list arrived wait for it.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

public class AccessEnabler {

    private static final String TAG = "AccessEnabler";

    private static final String ERROR_NOT_AUTHENTICATED = "User Not Authenticated";
    private static final String ERROR_UNKNOWN_PROVIDER = "Unknown Provider";

    public static class Factory {

        public static AccessEnabler getInstance(Context context) throws AccessEnablerException {
            if (context == null) {
                throw new AccessEnablerException("AccessEnabler needs a context");
            }
            return new AccessEnabler();
        }
    }

    /** What the service holds for the requestor, reached through getContext(). */
    public static class RequestorContext {
        public final Requestor requestor = new Requestor();
    }

    /** The requestor's providers, as the last setRequestor fetched them. */
    public static class Requestor {

        private final ArrayList<Mvpd> mMvpds = new ArrayList<Mvpd>();

        public Mvpd getMvpd(String id) {
            for (Mvpd mvpd : mMvpds) {
                if (mvpd.getId() != null && mvpd.getId().equals(id)) {
                    return mvpd;
                }
            }
            return null;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final RequestorContext mContext = new RequestorContext();
    private final ArrayList<Runnable> mWaitingCalls = new ArrayList<Runnable>();

    private IAccessEnablerDelegate mDelegate;
    private boolean mLogging;
    private String mRequestorId;
    private String mBaseUrl;
    private boolean mRequestorReady;
    private Mvpd mSelectedMvpd;
    private boolean mAuthenticated;
    private String mUserId;

    private AccessEnabler() {
    }

    public void setDelegate(IAccessEnablerDelegate delegate) {
        mDelegate = delegate;
    }

    public void enableLogging(boolean enable) {
        mLogging = enable;
    }

    public RequestorContext getContext() {
        return mContext;
    }

    /**
     * This stub ignores signedRequestorId and every url after the first, and reads providers from
     * that url's /config. The Adobe Pass SDK sends the signed requestor id to its servers to load
     * the requestor's configuration.
     */
    public void setRequestor(String requestorId, String signedRequestorId, ArrayList<String> urls) {
        mRequestorId = requestorId;
        mBaseUrl = urls != null && !urls.isEmpty() ? urls.get(0) : null;
        mRequestorReady = false;
        log("setRequestor " + requestorId + " at " + mBaseUrl);

        final String configUrl = mBaseUrl != null ? mBaseUrl + "/config" : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Mvpd> mvpds = configUrl != null ? fetchMvpds(configUrl) : null;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onRequestorConfig(mvpds);
                    }
                });
            }
        }, "AccessEnabler-config").start();
    }

    public void checkAuthentication() {
        whenReady(new Runnable() {
            @Override
            public void run() {
                reportAuthenticationStatus();
            }
        });
    }

    public void getAuthenticationToken() {
        whenReady(new Runnable() {
            @Override
            public void run() {
                reportAuthenticationStatus();
            }
        });
    }

    public void getAuthentication() {
        whenReady(new Runnable() {
            @Override
            public void run() {
                if (mAuthenticated) {
                    reportAuthenticationStatus();
                } else if (mDelegate != null) {
                    log("displayProviderDialog " + mContext.requestor.mMvpds.size() + " providers");
                    mDelegate.displayProviderDialog(new ArrayList<Mvpd>(mContext.requestor.mMvpds));
                }
            }
        });
    }

    public void setSelectedProvider(final String mvpdId) {
        whenReady(new Runnable() {
            @Override
            public void run() {
                if (mvpdId == null) {
                    signOut();
                    reportAuthenticationStatus();
                    return;
                }
                Mvpd mvpd = mContext.requestor.getMvpd(mvpdId);
                if (mvpd == null) {
                    log("unknown provider " + mvpdId);
                    if (mDelegate != null) {
                        mDelegate.setAuthenticationStatus(0, ERROR_UNKNOWN_PROVIDER);
                    }
                    return;
                }
                String loginUrl = mBaseUrl + "/authenticate/saml?mvpd=" + Uri.encode(mvpd.getId())
                        + "&requestor=" + Uri.encode(mRequestorId);
                mSelectedMvpd = mvpd;
                // The user counts as signed in as soon as a known provider is picked, before any
                // login page loads; in the SDK, sign-in holds only after the provider's login
                // completes.
                mAuthenticated = true;
                mUserId = UUID.randomUUID().toString();
                navigateTo(loginUrl);
            }
        });
    }

    public void getSelectedProvider() {
        whenReady(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.selectedProvider(mSelectedMvpd);
                }
            }
        });
    }

    public void getAuthorization(final String resourceId) {
        whenReady(new Runnable() {
            @Override
            public void run() {
                if (mDelegate == null) {
                    return;
                }
                if (mAuthenticated) {
                    log("authorized for " + mSelectedMvpd.getId());
                    // Any signed-in user is authorized for every resource, with a random UUID as
                    // the token, unlike the SDK, which gets a media token from the Adobe Pass
                    // service.
                    mDelegate.setToken(UUID.randomUUID().toString(), resourceId);
                } else {
                    log("authorization refused: not signed in");
                    mDelegate.tokenRequestFailed(resourceId, ERROR_NOT_AUTHENTICATED,
                            "Sign in with your TV provider to watch this video.");
                }
            }
        });
    }

    public void getMetadata(final MetadataKey key) {
        whenReady(new Runnable() {
            @Override
            public void run() {
                String userMetadata = null;
                // Only key 3 asking for userID yields a value, the random id made at sign-in;
                // every other request gets a null value, whereas the SDK returns metadata from its
                // servers.
                if (key.getKey() == 3 && mAuthenticated && "userID".equals(key.getArgument("user_metadata_name"))) {
                    userMetadata = mUserId;
                }
                if (mDelegate != null) {
                    mDelegate.setMetadataStatus(key, new MetadataStatus(null, userMetadata, false));
                }
            }
        });
    }

    public void logout() {
        whenReady(new Runnable() {
            @Override
            public void run() {
                Mvpd mvpd = mSelectedMvpd;
                signOut();
                if (mvpd != null) {
                    navigateTo(mBaseUrl + "/logout?mvpd=" + Uri.encode(mvpd.getId()));
                } else {
                    reportAuthenticationStatus();
                }
            }
        });
    }

    /** Runs the answer on the main looper, after the provider list is in. */
    private void whenReady(Runnable answer) {
        if (mRequestorReady) {
            mMainHandler.post(answer);
        } else {
            mWaitingCalls.add(answer);
        }
    }

    private void onRequestorConfig(ArrayList<Mvpd> mvpds) {
        mContext.requestor.mMvpds.clear();
        if (mvpds != null) {
            mContext.requestor.mMvpds.addAll(mvpds);
        }
        mRequestorReady = true;
        log("setRequestorComplete " + (mvpds != null ? "with " + mvpds.size() + " providers" : "failed"));
        if (mDelegate != null) {
            mDelegate.setRequestorComplete(mvpds != null ? 1 : 0);
        }

        ArrayList<Runnable> waiting = new ArrayList<Runnable>(mWaitingCalls);
        mWaitingCalls.clear();
        for (Runnable answer : waiting) {
            answer.run();
        }
    }

    private void reportAuthenticationStatus() {
        if (mDelegate != null) {
            if (mAuthenticated) {
                mDelegate.setAuthenticationStatus(1, null);
            } else {
                mDelegate.setAuthenticationStatus(0, ERROR_NOT_AUTHENTICATED);
            }
        }
    }

    private void navigateTo(String url) {
        log("navigateToUrl " + url);
        if (mDelegate != null) {
            mDelegate.navigateToUrl(url);
        }
    }

    private void signOut() {
        mAuthenticated = false;
        mSelectedMvpd = null;
        mUserId = null;
    }

    private void log(String message) {
        if (mLogging) {
            Log.d(TAG, message);
        }
    }

    /** Reads {"mvpds":[{"id","displayName","spUrl","logoUrl"}...]}; null when it can't be had. */
    private static ArrayList<Mvpd> fetchMvpds(String configUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(configUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "Provider list: HTTP " + connection.getResponseCode() + " from " + configUrl);
                return null;
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            } finally {
                reader.close();
            }

            JSONArray items = new JSONObject(body.toString()).getJSONArray("mvpds");
            ArrayList<Mvpd> mvpds = new ArrayList<Mvpd>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                mvpds.add(new Mvpd(item.optString("id", null), item.optString("displayName", null),
                        item.optString("spUrl", null), item.optString("logoUrl", null)));
            }
            return mvpds;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Provider list could not be read from " + configUrl + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
