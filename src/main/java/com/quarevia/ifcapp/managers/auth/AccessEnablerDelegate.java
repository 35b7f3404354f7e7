/*
 * Implements the AccessEnabler delegate by packing each callback's arguments into a fresh Bundle
 * and posting it through send to the handler given at construction. Posting moves the handling
 * onto the handler's looper thread, in the order the callbacks were sent. Receivers tell the
 * callbacks apart only by the op_code integer, so the constants below and the reading side must
 * keep the same numbers.
 */
package com.quarevia.ifcapp.managers.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;

import java.util.ArrayList;

/**
 * Turns each AccessEnabler callback into a message for the handler. The message's data holds
 * "op_code" (0 to 9, the index of AuthenticationManager's message handlers) and the callback's
 * values under the keys that handler reads.
 */
public class AccessEnablerDelegate implements IAccessEnablerDelegate {

    /**
     * Each constant is the op_code of one callback; changing a value changes which branch the
     * receiving handler runs.
     */
    private static final int SET_REQUESTOR_COMPLETE = 0;
    private static final int SET_AUTHN_STATUS = 1;
    private static final int SET_TOKEN = 2;
    private static final int TOKEN_REQUEST_FAILED = 3;
    private static final int SELECTED_PROVIDER = 4;
    private static final int DISPLAY_PROVIDER_DIALOG = 5;
    private static final int NAVIGATE_TO_URL = 6;
    private static final int SEND_TRACKING_DATA = 7;
    private static final int SET_METADATA_STATUS = 8;
    private static final int PREAUTHORIZED_RESOURCES = 9;

    private final Handler mHandler;

    public AccessEnablerDelegate(Handler handler) {
        mHandler = handler;
    }

    /**
     * Adds op_code to the callback's Bundle and attaches it as the message data; obtainMessage
     * takes a message from the pool already targeted at this handler.
     */
    private void send(int opCode, Bundle data) {
        data.putInt("op_code", opCode);
        Message message = mHandler.obtainMessage();
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @Override
    public void setRequestorComplete(int status) {
        Bundle data = new Bundle();
        data.putInt("status", status);
        send(SET_REQUESTOR_COMPLETE, data);
    }

    @Override
    public void setAuthenticationStatus(int status, String errorCode) {
        Bundle data = new Bundle();
        data.putInt("status", status);
        data.putString("err_code", errorCode);
        send(SET_AUTHN_STATUS, data);
    }

    @Override
    public void setToken(String token, String resourceId) {
        Bundle data = new Bundle();
        data.putString("token", token);
        data.putString("resource_id", resourceId);
        send(SET_TOKEN, data);
    }

    @Override
    public void tokenRequestFailed(String resourceId, String errorCode, String errorDescription) {
        Bundle data = new Bundle();
        data.putString("resource_id", resourceId);
        data.putString("err_code", errorCode);
        data.putString("err_description", errorDescription);
        send(TOKEN_REQUEST_FAILED, data);
    }

    /**
     * "mvpd_id" is null when no provider is selected.
     */
    @Override
    public void selectedProvider(Mvpd mvpd) {
        Bundle data = new Bundle();
        data.putString("mvpd_id", mvpd != null ? mvpd.getId() : null);
        send(SELECTED_PROVIDER, data);
    }

    /**
     * Each provider travels as its serialized text under "mvpd_data".
     */
    @Override
    public void displayProviderDialog(ArrayList<Mvpd> mvpds) {
        // A null list is sent as an empty one, so the receiver always finds a list under
        // mvpd_data; for three providers the message reads "displayProviderDialog: 3 providers".
        ArrayList<String> serialized = new ArrayList<>();
        if (mvpds != null) {
            for (Mvpd mvpd : mvpds) {
                serialized.add(mvpd.serialize());
            }
        }
        Bundle data = new Bundle();
        data.putString("message", "displayProviderDialog: " + serialized.size() + " providers");
        data.putStringArrayList("mvpd_data", serialized);
        send(DISPLAY_PROVIDER_DIALOG, data);
    }

    @Override
    public void navigateToUrl(String url) {
        Bundle data = new Bundle();
        // The URL travels twice: as text inside message and on its own under url.
        data.putString("message", "navigateToUrl: " + url);
        data.putString("url", url);
        send(NAVIGATE_TO_URL, data);
    }

    @Override
    public void sendTrackingData(Event event, ArrayList<String> eventData) {
        Bundle data = new Bundle();
        // Only the event's type number is sent, not the Event object itself.
        data.putInt("event_type", event.getType());
        data.putStringArrayList("event_data", eventData);
        send(SEND_TRACKING_DATA, data);
    }

    @Override
    public void setMetadataStatus(MetadataKey key, MetadataStatus result) {
        Bundle data = new Bundle();
        // Both values go in with putSerializable, so the receiver reads them with getSerializable
        // and casts back to MetadataKey and MetadataStatus.
        data.putSerializable("key", key);
        data.putSerializable("result", result);
        send(SET_METADATA_STATUS, data);
    }

    @Override
    public void preauthorizedResources(ArrayList<String> resources) {
        Bundle data = new Bundle();
        // The list is passed as given, so a null list arrives as null under resources.
        data.putStringArrayList("resources", resources);
        send(PREAUTHORIZED_RESOURCES, data);
    }
}
