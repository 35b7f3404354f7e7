// Stand-in for Google Analytics v4 in Google Play services (not served by any registry here):
// builds event hits as maps ("&t" event, "&ec" category, "&ea" action, "&el" label, "&ev" value,
// "&cd<n>" custom dimension n, and any name set with set()).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> mParams = new HashMap<String, String>();

        public EventBuilder() {
            mParams.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", String.valueOf(value));
        }

        public EventBuilder setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public EventBuilder set(String name, String value) {
            mParams.put(name, value);
            return this;
        }

        public EventBuilder setAll(Map<String, String> params) {
            mParams.putAll(params);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(mParams);
        }
    }
}
