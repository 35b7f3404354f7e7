/*
 * Contract for components that can show and hide a loading view.
 */
package com.quarevia.ifcapp.controls;

public interface Loadable {
    void showLoadingView();
    void hideLoadingView();
}
