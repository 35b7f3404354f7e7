/*
 * Lazily creates one instance whose private constructor stores a lowercase random UUID in a static
 * field; getUUID logs that value and returns it for the life of the process.
 */
package com.quarevia.ifcapp.managers.analytics;

import android.util.Log;

import java.util.UUID;

public class GenerateUUID {
    private static GenerateUUID _instance;
    private static String _UUID = null;

    public static GenerateUUID getInstance() {
        if (_instance == null)
            _instance = new GenerateUUID();

        return _instance;
    }

    private GenerateUUID() {
        _UUID = UUID.randomUUID().toString().toLowerCase();
    }

    public String getUUID(){
        Log.i("UUID",_UUID);
        return _UUID;
    }

}
