/*
 * Lets an implementing screen report its own Localytics screen name.
 */
package com.quarevia.ifcapp.managers.analytics;

public interface LocalyticsScreen {
    String getLocalyticsScreenName();
}
