/*
 * Builds a JSON description of the app and device once, then posts it to a URL from string
 * resources every 15 minutes on a Timer thread. onStartCommand builds the payload and starts the
 * timer only while the static isFirstTime flag is true, so a repeat start while running adds no
 * second timer. onDestroy resets the flag, disconnects any open connection and cancels the timer.
 * Each timed run goes through sendPOST, which writes the payload, then readResponse, which drains
 * the reply and disconnects the shared connection field.
 */
package com.quarevia.ifcapp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.managers.analytics.GenerateUUID;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constants are the JSON key names used for the payload fields.
 */
public class PostRequestService extends Service {
    public final static String YOUR_APP_NAME = "YOUR_APP_NAME";
    public final static String YOUR_APP_VERSION = "YOUR_APP_VERSION";
    public final static String YOUR_DEVICE = "YOUR_DEVICE";
    public final static String OPERATING_SYSTEM = "OPERATING_SYSTEM";
    public final static String BUSINESS_NAME = "BUSINESS_NAME";
    public final static String DEVICE_ID = "DEVICE_ID";
    public final static String GA_UID = "GA_UID";
    /**
     * Static, so it is shared by every instance and outlives a single service object until
     * onDestroy resets it.
     */
    private static boolean isFirstTime = true;
    private Timer timer;
    /**
     * Written by sendPOST on the timer thread and read by readResponse and onDestroy, which
     * disconnect it when set.
     */
    private HttpURLConnection connection;
    private JSONObject payload;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, PostRequestService.class);
    }

    /* onStartCommand() or onStart() is called immediately by the system */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A second start request while the service is running skips this block, so the payload is
        // not rebuilt and no second timer is scheduled.
        if (isFirstTime) {
            buildPayload();
            startTimer();
            isFirstTime = false;
        }
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed.
        return Service.START_NOT_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only by being started.
        return null;
    }

    private void buildPayload() {
        this.payload = new JSONObject();

        try {
            String deviceId;

            // ANDROID_ID is used when present; Build.SERIAL is the fallback only when it is null.
            if (android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) != null) {
                deviceId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } else {
                deviceId = android.os.Build.SERIAL;
            }

            //Passing the request values
            this.payload.put(GA_UID, GenerateUUID.getInstance().getUUID());
            this.payload.put(YOUR_APP_NAME, getString(R.string.post_request_app_name));
            this.payload.put(YOUR_APP_VERSION, "1.6.12");
            String deviceName = android.os.Build.BRAND + " " + android.os.Build.MODEL;
            this.payload.put(YOUR_DEVICE, deviceName);
            String sysVersion = "Android " + android.os.Build.VERSION.RELEASE;
            this.payload.put(OPERATING_SYSTEM, sysVersion);
            this.payload.put(BUSINESS_NAME, getString(R.string.post_request_app_business_name));
            this.payload.put(DEVICE_ID, deviceId);
            Log.i("POST", this.payload.toString());
            Log.i(DEVICE_ID, deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendPOST() throws IOException {
        String urlString = getString(R.string.POST_URL);
        Log.i("POST_URL", urlString);
        URL url = new URL(urlString);
        // Each call opens a new connection and overwrites the field, so onDestroy can only reach
        // the most recent one.
        connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("charset", "utf-8");
        connection.setRequestMethod("POST");
        connection.connect();

        DataOutputStream printout = new DataOutputStream(connection.getOutputStream());
        // The body is the JSON text in UTF-8, as the charset header says.
        printout.write(this.payload.toString().getBytes("UTF-8"));
        printout.flush();
        printout.close();

        Log.i("SERVICE", "running timer");
        // Reading the reply completes the exchange; getInputStream throws IOException for an error
        // status, which reaches the timer task's catch.
        readResponse(connection);
    }

    public void readResponse(HttpURLConnection conn) throws IOException {

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        StringBuffer response = new StringBuffer();
        while ((line = br.readLine()) != null) {
            response.append(line);
        }
        br.close();

        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Timer runs its task on a single background thread; at a fixed rate each run is spaced from
     * the first start, so a slow send can be followed by catch-up runs.
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    Log.i("SERVICE", "Start timer");
                    sendPOST();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        };

        //schedule the timer, first time in 0ms for every 15min (900000ms)
        timer.scheduleAtFixedRate(timerTask, 0, 900000);
    }

    /**
     * stops the timer
     */
    public void cancelTimer() {
        // The null check makes repeated calls harmless, for example a manual cancel followed by
        // onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.i("SERVICE", "stop timer");
        }
    }

    /* called by the system */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("SERVICE", "destroy service");
        // After this reset, the next onStartCommand builds a new payload and schedules a new
        // timer.
        isFirstTime = true;
        if (connection != null) {
            connection.disconnect();
        }
        cancelTimer();
    }
}
