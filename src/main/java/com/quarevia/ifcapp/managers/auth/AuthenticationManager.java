/*
 * Wraps the Adobe Pass AccessEnabler library in an app-wide singleton that handles pay-TV sign-in,
 * provider selection, the user ID lookup, authorization and logout. Request methods such as
 * isAuthenticated, getSelectedProvider and startAuthorisation store the caller's callback in a
 * field and then start an asynchronous AccessEnabler call. The library replies through
 * AccessEnablerDelegate, which posts Messages to the handler. The handler dispatches each reply by
 * its op code into the messageHandlers table, whose handle methods update the cached provider
 * list, selected provider, user ID and signed-in flag and then notify the stored callbacks or the
 * delegate. initialise must run before any request method, because it creates the AccessEnabler
 * and registers the requestor.
 */
package com.quarevia.ifcapp.managers.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.auth.utils.SignatureGenerator;

import java.io.IOException;
import java.util.ArrayList;

public class AuthenticationManager {

    public static final String REQUESTOR_ID = "IFC";
    public static final String ADOBEPASS_URL = "adobepass://android.app";

    /**
     * Created eagerly when the class loads, and getInstance returns it. The constructor is still
     * public, so other instances with their own separate state can be built.
     */
    private static AuthenticationManager mInstance = new AuthenticationManager();

    private WebView mLogoutWebView;

    /**
     * Cached by setProvider, handleSelectedProvider and the user metadata reply, so
     * getSelectedProvider can answer without a library round trip once both values are known.
     */
    private Mvpd mSelectedProvider;
    private String mUserID;
    public interface SelectedProviderCallback {
        void onProviderSelected(String userId, Mvpd provider);
    }
    private SelectedProviderCallback mSelectedProviderCallback;
    /**
     * Updated only in handleSetAuthnStatus when an authentication callback is registered, and
     * cleared by the logout timer. Until then it keeps its last value, or false if it was never
     * set.
     */
    private boolean isSignedIn;

    /**
     * Set when the provider is cleared. The next not-authenticated reply then restarts the login
     * flow with getAuthentication and resets the flag.
     */
    private boolean mIsProviderSetToNull;

    /**
     * Shared by isAuthenticated, getAuthenticationToken and signOut, so the most recent caller
     * receives all later authentication and logout notifications.
     */
    private AuthenticationCallback mAuthenticationCallback;
    public interface AuthenticationCallback {
        void onAuthenticated(boolean isAuthenticated);
        void onLoggedOut();
    }

    private AuthProvidersCallback mAuthProvidersCallback;
    public interface AuthProvidersCallback {
        void onProviderSelectedWithLoginUrl(String loginUrl);
    }

    /**
     * Used once: handleSetToken and handleSetTokenRequestFailed clear it after notifying, so a
     * reply that arrives later is dropped.
     */
    private AuthorisationCallback mAuthorisationCallback;
    public interface AuthorisationCallback {
        void onAuthorisedWithToken(String token, String resourceId);
        void onAuthorisedWithUrl(String url);
        void onFailedAuthorisationWithError(String error);
    }

    /**
     * Set by initialise. It is needed for the requestor URL resource, the signature generator and
     * the offscreen logout WebView.
     */
    private Context mContext;

    public interface AuthenticationManagerDelegate {
        public void authenticated();
        public void notAuthenticated();
        public void providerListReceived(ArrayList<Mvpd> mvpdList);
        public void providerSelectedWithLoginUrl(String loginUrl);
    }

    // ==============================================  Variables
    private AuthenticationManagerDelegate mDelegate;

    /**
     * An empty list means no provider list has arrived yet. handleDisplayProviderDialog replaces
     * the whole list each time one arrives.
     */
    private ArrayList<Mvpd> mProviders;

    private AccessEnabler mAccessEnabler;

    // Forwards the AccessEnabler callbacks to the handler below
    private AccessEnablerDelegate mAccessEnablerDelegate;

    private String mVideoUrl;
    private String requestorScreen;


    /**
     * Replies from AccessEnablerDelegate arrive here as Messages. The handler runs them on the
     * looper of the thread that built this instance, which is the one loading the class because of
     * mInstance.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();

            int opCode = data.getInt("op_code");
            // The op code is used directly as an array index. For example, op_code 4 runs
            // handleSelectedProvider. A value outside 0 to 9 would throw
            // ArrayIndexOutOfBoundsException.
            messageHandlers[opCode].handle(data);
        }
    };


    public AuthenticationManager() {

        mProviders = new ArrayList<Mvpd>();
        // The delegate gets the handler so that library callbacks are forwarded as messages rather
        // than handled directly.
        mAccessEnablerDelegate = new AccessEnablerDelegate(handler);
    }

    public void setDelegate(AuthenticationManagerDelegate delegate) {
        this.mDelegate = delegate;

    }


    public static AuthenticationManager getInstance() {
        return mInstance;
    }

    public interface MessageHandler {
        void handle(Bundle data);
    }

   /**
    * Builds the single-entry URL list that setRequestor registers with the library. It needs
    * mContext, so it can only run after initialise.
    */
   private ArrayList<String> getAccessEnablerUrls() {
        ArrayList<String> endUrls = new ArrayList<String>();
        endUrls.add(mContext.getString(R.string.adobe_pass_));
        return endUrls;
   }

    public boolean isUrlAdobePass(String url) {
        return url.startsWith(ADOBEPASS_URL);
    }

    /**
     * Must be called before any method that touches mAccessEnabler. It creates the library, routes
     * its callbacks to the delegate, turns on logging and registers the requestor.
     */
    public void initialise(Context context) {
        mContext = context;

        try {


            mAccessEnabler = AccessEnabler.Factory.getInstance(mContext);
            mAccessEnabler.setDelegate(mAccessEnablerDelegate);
            mAccessEnabler.enableLogging(true);

            setRequestor();

        } catch (AccessEnablerException e) {
            // Only logs the failure. setRequestor is skipped, so the requestor is never
            // registered.
            Log.e("AuthenticationManager", "Failed to initialize the AccessEnabler library. ");
        }

    }

    /**
     * Signs REQUESTOR_ID with a 2048-bit SignatureGenerator and registers it with the library. If
     * signing throws, sig stays null and is still passed to setRequestor.
     */
    public void setRequestor() {


        String sig = null;
        try {
            SignatureGenerator sigGen = SignatureGenerator.getInstance(mContext, 2048);
            sig = sigGen.generateSignature(REQUESTOR_ID);
        } catch (AccessEnablerException ae) {
            ae.printStackTrace();
        }
        Log.d("AuthenticationManager", "Signed requestor ID: " + sig);

        mAccessEnabler.setRequestor(REQUESTOR_ID, sig, getAccessEnablerUrls());
    }

    /**
     * A provider-list request is started only while no providers are cached. The not-authenticated
     * reply then calls getAuthentication, and that call leads to the provider list or the login
     * URL.
     */
    public void setCallback(AuthProvidersCallback callback) {

        mAuthProvidersCallback = callback;
        if(mProviders == null || mProviders.size() == 0) {
            mAccessEnabler.checkAuthentication();
        }
    }


    /**
     * The answer comes back asynchronously through handleSetAuthnStatus, which calls
     * onAuthenticated and, when signed out, onLoggedOut.
     */
    public void isAuthenticated(AuthenticationCallback callback) {

        mAuthenticationCallback = callback;

        mAccessEnabler.checkAuthentication();
    }

    public void getAuthenticationToken(AuthenticationCallback aCallback) {

        mAuthenticationCallback = aCallback;

        mAccessEnabler.getAuthenticationToken();
    }




    /**
     * Builds an MRSS resource document for the item and asks the library to authorize it. The
     * reply goes through handleSetToken or handleSetTokenRequestFailed to the callback.
     */
    public void startAuthorisation(String title, String guid, String rating,String url, String scheme,AuthorisationCallback callback) {


        mVideoUrl = url;
        mAuthorisationCallback = callback;
        // Every value is HTML-encoded before it is inserted. For example, the title "Tom & Jerry"
        // becomes "Tom &amp; Jerry". The scheme fills %3$s and the rating fills %4$s, so the
        // argument order matters.
        String xml = String.format(
                "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">" +
                        "<channel><title>IFC</title>" +
                        "<item><title>%1$s</title><guid>%2$s</guid>" +
                        "<media:rating scheme=\"%3$s\">%4$s</media:rating></item></channel></rss>",

                TextUtils.htmlEncode(title), TextUtils.htmlEncode(guid), TextUtils.htmlEncode(scheme),
                TextUtils.htmlEncode(rating));


        mAccessEnabler.getAuthorization(xml);


    }


    /**
     * Asks the library only for what is missing. When both values are missing, both requests go
     * out, and the metadata reply and the provider reply each call the callback as they arrive.
     */
    public void getSelectedProvider(SelectedProviderCallback callback) {
        mSelectedProviderCallback = callback;

        if(mSelectedProvider == null && mUserID == null) {
            requestUserMetadata();
            mAccessEnabler.getSelectedProvider();
        } else if(mUserID == null) {
            requestUserMetadata();
        } else if(mSelectedProvider == null) {
            mAccessEnabler.getSelectedProvider();
        } else {
            mSelectedProviderCallback.onProviderSelected(mUserID, mSelectedProvider);
        }
    }

    public String getUserId() {
        return mUserID;
    }

    /**
     * The library is given the provider's ID, or null to clear it. Clearing sets
     * mIsProviderSetToNull so that the next not-authenticated reply restarts authentication.
     */
    public void setProvider(Mvpd aProvider) {

        mSelectedProvider = aProvider;

        mAccessEnabler.setSelectedProvider(aProvider != null ? mSelectedProvider.getId() : null);

        mIsProviderSetToNull = mSelectedProvider == null;
    }

    /**
     * Unlike setProvider(null), this keeps mSelectedProvider, so getCurrentProvider still returns
     * the old provider.
     */
    public void resetProvider() {

            mIsProviderSetToNull = true;
            mAccessEnabler.setSelectedProvider(null);

    }

    public Mvpd getCurrentProvider() {

        return mSelectedProvider;
    }

    public boolean isSignedIn() {
        return isSignedIn;
    }

    /**
     * The logout itself finishes later. The library's navigate reply with a "/logout" URL leads to
     * logoutWithUrl.
     */
    public void signOut(AuthenticationCallback aCallback) {

        mAuthenticationCallback = aCallback;

       mAccessEnabler.logout();
        // The analytics label comes from the provider's display name in lower case, with spaces
        // turned into underscores. For example, "My Cable" becomes "logout | my_cable", and with
        // no provider the label is plain "logout".
        GoogleAnalyticsManager.getInstance().sendLogoutEvent("adobepass", getCurrentProvider() != null ? "logout | " + getCurrentProvider().getDisplayName().toLowerCase().replaceAll(" ","_") : "logout","active");

    }

    public ArrayList<Mvpd> getProviders(){

        return mProviders;
    }



    public void requestUserMetadata() {

            // Key 3 is the user metadata request. Its reply is handled by case 3 of
            // handleSetMetadataStatus, which stores the result as mUserID.
            MetadataKey key = new MetadataKey(3);
            key.addArgument(new SerializableNameValuePair("user_metadata_name", "userID"));


            mAccessEnabler.getMetadata(key);




    }


    // Handlers indexed by the op code of each AccessEnabler message
    private MessageHandler[] messageHandlers =
            new MessageHandler[] {

                    new MessageHandler() {

                        // Each entry's position in this array is its op code. Index 0 is the
                        // setRequestor reply and index 9 is preauthorized resources, so reordering
                        // or inserting entries would send messages to the wrong handler.
                        public void handle(Bundle data) {
                            handleSetRequestor(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleSetAuthnStatus(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleSetToken(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleSetTokenRequestFailed(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleSelectedProvider(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleDisplayProviderDialog(data);
                        }
                    },

                    new MessageHandler() {

                        public void handle(Bundle data) {
                            handleNavigateToUrl(data);
                        }
                    },

                    new MessageHandler() {
                        public void handle(Bundle data) {
                            handleSendTrackingData(data);
                        }
                    },

                    new MessageHandler() {
                        public void handle(Bundle data) {
                            handleSetMetadataStatus(data);
                        }
                    },

                    new MessageHandler() {
                        public void handle(Bundle data) {
                            handlePreauthorizedResources(data);
                        }
                    },
            };

    /**
     * Logs the human-readable "message" text that some replies carry.
     */
    private void handleMessage(Bundle data) {

        String message = data.getString("message");

        Log.d("AuthenticationManager",message);
    }

    /**
     * Status 0 and 1 are both accepted without further action. Any other value throws, which
     * crashes on the handler's thread.
     */
    private void handleSetRequestor(Bundle data) {

        int status = data.getInt("status");

        switch (status) {
            case 0:
            case 1:
                break;
            default:
                throw new RuntimeException("setRequestor(): Unknown status code.");
        }
    }

    /**
     * Status 1 means authenticated and status 0 means not authenticated. Each path notifies the
     * delegate and then the authentication callback. Any other status throws before any callback
     * runs.
     */
    private void handleSetAuthnStatus(Bundle data) {

        int status = data.getInt("status");
        int requestCode = data.getInt("opCode");
        String errorCode = data.getString("err_code");

        switch (status) {
            case 1:
                // Call the delegate so the UI can update the view
                if(mDelegate != null) {
                    mDelegate.authenticated();
                }

                break;
            // When signed out, the cached user ID is dropped, but only if an authentication
            // callback is registered.
            case 0:
                if(mAuthenticationCallback != null) {

                     mAuthenticationCallback.onLoggedOut();

                    mUserID = null;
                }

                // A screen waiting for providers, with no list cached yet, needs the login flow
                // started so the library sends the provider list or a login URL.
                if(mAuthProvidersCallback != null && (mProviders == null || mProviders.size() == 0)) {

                   mAccessEnabler.getAuthentication();
                }

                // If both this branch and the one above apply, getAuthentication is called twice
                // for one reply.
                if(mIsProviderSetToNull) {

                    mIsProviderSetToNull = false;
                    mAccessEnabler.getAuthentication();

                }

                if(mDelegate != null) {
                    mDelegate.notAuthenticated();
                }

                break;
            default:
                throw new RuntimeException("setAuthnStatus(): Unknown status code.");
        }

        // The signed-in flag only changes here when a callback is registered. For example, status
        // 1 sets isSignedIn to true and reports onAuthenticated(true).
        if(mAuthenticationCallback!=null) {
            isSignedIn = status == 1;
            mAuthenticationCallback.onAuthenticated(isSignedIn);
        }
    }

    /**
     * Forwards a non-blank token, together with its resource ID, to the pending authorisation
     * callback.
     */
    private void handleSetToken(Bundle data) {

        String resourceId = data.getString("resource_id");
        String token = data.getString("token");


        // A null or whitespace-only token is ignored, and the pending callback stays registered.
        if(token !=null && token.trim().length()!=0 ) {

            try {


                if(mAuthorisationCallback!=null) {

                    // An exception thrown by the callback is caught and logged, so a failure in
                    // the caller does not escape the handler.
                    mAuthorisationCallback.onAuthorisedWithToken(token,resourceId);
                    mAuthorisationCallback = null;
                }

            } catch (Exception e) {

                Log.d("AuthenticationManager", e.getMessage());

            }
        }
        Log.d("AuthenticationManager", resourceId);
        Log.d("AuthenticationManager", "Token: [redacted]");


    }

    /**
     * Only the error description reaches the callback. The error code and resource ID are read but
     * not passed on.
     */
    private void handleSetTokenRequestFailed(Bundle data) {

        String resourceId = data.getString("resource_id");
        String errorCode = data.getString("err_code");
        String errorDescription = data.getString("err_description");



        if(mAuthorisationCallback !=null) {

            mAuthorisationCallback.onFailedAuthorisationWithError(errorDescription);
            mAuthorisationCallback = null;
        }

    }

    /**
     * Resolves the provider ID from the library's requestor data and caches it. The callback is
     * called once a user ID is known. Otherwise the user ID is fetched, and the metadata reply
     * calls the callback instead.
     */
    private void handleSelectedProvider(Bundle data) {
        String selectedProviderId = data.getString("mvpd_id");

        if(mSelectedProviderCallback != null && selectedProviderId != null) {

            Mvpd selectedProvider = mAccessEnabler.getContext().requestor.getMvpd(selectedProviderId);

            mSelectedProvider = selectedProvider;

            if(mUserID != null) {
                mSelectedProviderCallback.onProviderSelected(mUserID, selectedProvider);
            } else {
                requestUserMetadata();
            }
        } else if (mSelectedProviderCallback != null) {
            // A missing provider ID is reported as (null, null), which callers can treat as "no
            // provider selected".
            mSelectedProviderCallback.onProviderSelected(null, null);
        }

    }

    /**
     * Rebuilds mProviders from the serialized entries and hands the new list to the delegate.
     */
    private void handleDisplayProviderDialog(Bundle data) {
        handleMessage(data);

        ArrayList<String> serializedProviders = data.getStringArrayList("mvpd_data");


        mProviders = new ArrayList<Mvpd>();

        // An entry that fails to deserialize is skipped silently. For example, three entries with
        // one bad one give a list of two.
        for(String provider : serializedProviders) {
            try {

                Mvpd entry = Mvpd.deserialze(provider);

                mProviders.add(entry);

            } catch (IOException|ClassNotFoundException e) {

            }
        }


        if(mDelegate != null) {
            mDelegate.providerListReceived(mProviders);
        }
    }

    /**
     * Routes library navigation requests by URL content. SAML login URLs go to both the delegate
     * and the provider callback, and logout URLs are loaded offscreen.
     */
    private void handleNavigateToUrl(final Bundle data) {
        handleMessage(data);
        String url = data.getString("url");
        if (url != null) {
            // indexOf > 0 requires the marker to appear after the first character, which any full
            // URL with a scheme satisfies.
            if (url.indexOf("/authenticate/saml") > 0) {
                if(mDelegate != null) {
                    mDelegate.providerSelectedWithLoginUrl(url);
                }

                if(mAuthProvidersCallback != null) {
                    mAuthProvidersCallback.onProviderSelectedWithLoginUrl(url);
                }
            } else if (url.indexOf("/logout") > 0) {

                logoutWithUrl(url);

            }
        }
    }

    /**
     * Loads the provider's logout page in a WebView that is never shown, so the provider can end
     * its session. After a fixed delay, local state is cleared whether or not the page finished
     * loading.
     */
    private void logoutWithUrl(String url) {
        mLogoutWebView = new WebView(mContext);
        mLogoutWebView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the page load. The timer below still marks the user as
                // signed out.
                handler.cancel();
            }

            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (AuthenticationManager.getInstance().isUrlAdobePass(url)) {

                }
            }
        });
        mLogoutWebView.getSettings().setJavaScriptEnabled(true);
        mLogoutWebView.loadUrl(url);
        Handler handler = new Handler(Looper.getMainLooper());
        // Treat the user as signed out once the logout page has had time to load
        Runnable runnable = new Runnable() {
            @Override
            public void run() {


                isSignedIn = false;
                // Uses setProvider(null) rather than assigning the field directly, so the
                // library's selection is cleared too and mIsProviderSetToNull is set.
                setProvider(null);

                if(mAuthenticationCallback != null) {

                    mAuthenticationCallback.onLoggedOut();
                    mUserID = null;
                }

            }
        };
        // The delay is 2000 ms on the main looper. A slow page can still be loading when local
        // state is cleared.
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Reads event_data in a fixed order for each event type. For example, authorisation detection
     * reads six fields, and then every type reads device type, client type and OS last. An unknown
     * event type throws.
     */
    private void handleSendTrackingData(Bundle data) {
        int eventType = data.getInt("event_type");
        ArrayList<String> eventData = data.getStringArrayList("event_data");

        String msg = "";
        int i = 0;

        switch (eventType) {
            case Event.EVENT_AUTHN_DETECTION:
                msg += "SUCCESSFUL: " + (eventData.get(i++).equals("true") ? "YES" : "NO") + "\n\n";
                msg += "MVPD ID: " + eventData.get(i++) + "\n\n";
                msg += "GUID: " + eventData.get(i++) + "\n\n";
                msg += "CACHED: " + eventData.get(i++) + "\n\n";
                break;
            case Event.EVENT_AUTHZ_DETECTION:
                msg += "SUCCESSFUL: " + (eventData.get(i++).equals("true") ? "YES" : "NO") + "\n\n";
                msg += "MVPD ID: " + eventData.get(i++) + "\n\n";
                msg += "GUID: " + eventData.get(i++) + "\n\n";
                msg += "CACHED: " + eventData.get(i++) + "\n\n";
                msg += "ERROR: " + eventData.get(i++) + "\n\n";
                msg += "ERROR DETAILS: " + eventData.get(i++) + "\n\n";
                break;
            case Event.EVENT_MVPD_SELECTION:
                msg += "MVPD ID: " + eventData.get(i++) + "\n\n";
                break;
            default:
                throw new RuntimeException("setTrackingData(): Unknown event type.");
        }

        msg += "DEVICE TYPE: " + eventData.get(i++) + "\n\n";
        msg += "CLIENT TYPE: " + eventData.get(i++) + "\n\n";
        msg += "OS: " + eventData.get(i++) + "\n\n";
    }

    /**
     * Dispatches on the metadata key number. Only key 3, the user ID, changes any state here. An
     * unknown key throws.
     */
    private void handleSetMetadataStatus(Bundle data) {
        MetadataKey key = (MetadataKey) data.getSerializable("key");
        MetadataStatus result = (MetadataStatus) data.getSerializable("result");


        SignatureGenerator sigGen;

        String msg = null;
        switch (key.getKey()) {
            case 0:
                if (result != null && result.getSimpleResult() != null) {
                    boolean resultValue = result.getSimpleResult();
                }
                break;

            case 1:
                String resourceId = key.getArgument("resource_id");
                if (result != null && result.getSimpleResult() != null) {
                    boolean resultValue = result.getSimpleResult();
                }
                break;

            case 2:
                boolean resultValue = true;
                if (result != null && result.getSimpleResult() != null) {
                    resultValue = result.getSimpleResult();
                }
                break;
            case 3:
                // For encrypted values, the plaintext is recovered with the same 2048-bit
                // SignatureGenerator used for signing the requestor. The decrypted text is only
                // logged.
                String metadataName = key.getArgument("user_metadata_name");
                Object metadataValue = null;
                String metadataValueDecrypted = null;
                boolean metadataValueEncrypted = false;
                if (result != null && result.getUserMetadataResult() != null) {

                    metadataValueEncrypted = result.isEncrypted();

                    metadataValue = result.getUserMetadataResult();
                    if (metadataValueEncrypted) {
                        try {
                            sigGen = SignatureGenerator.getInstance(mContext, 2048);
                            metadataValueDecrypted = sigGen.decryptCiphertext((String) metadataValue);
                        } catch (AccessEnablerException aee) {
                            Log.e("AuthenticationManager",aee.toString());
                        }
                    }
                }
                msg = "Key: " + (metadataName != null ? metadataName : "None") +
                        "\nEncrypted: " + metadataValueEncrypted +
                        "\nValue: " + (metadataValue != null ? metadataValue : "None");
                if (metadataValueEncrypted) {
                    msg += "\nValue decrypted: " + (metadataValueDecrypted != null ? metadataValueDecrypted : "None");
                }

                // The raw result is stored, not the decrypted text. A missing result sets mUserID
                // to null, so a later getSelectedProvider asks for it again.
                mUserID = (String) metadataValue;

                if(mSelectedProviderCallback != null) {
                    // The provider passed here may still be null if the selected-provider reply
                    // has not arrived yet.
                    mSelectedProviderCallback.onProviderSelected(mUserID, mSelectedProvider);
                }
                Log.d("AuthenticationManager","getUserMetadata:\n" + msg);
                break;
            default:
                throw new RuntimeException("setRequestor(): Unknown status code.");
        }
    }

    /**
     * Joins the preauthorized resource IDs with newlines. An empty list leaves the text empty.
     */
    private void handlePreauthorizedResources(Bundle data) {
        ArrayList<String> resources = data.getStringArrayList("resources");
        String msg = "";
        if (resources.size() != 0) {
            msg = Utils.joinStrings(resources, "\n");
        }
    }


    // Returns the stored requestor screen once, then clears it
    public String getRequestorScreen() {
        String ret = null;
        if (requestorScreen == null) {
            ret = null;
        } else {
            ret = new String(requestorScreen);
            requestorScreen = null;
        }
        return ret;
    }

    /**
     * Stored until the next getRequestorScreen call hands it out and clears it. A second set
     * before that read replaces the first value.
     */
    public void setRequestorScreen(String screen) {
        requestorScreen = screen;
    }

}
