/*
 * Shared base for plain activities; onResume only calls the superclass.
 */
package com.quarevia.ifcapp.activity;

import android.app.Activity;

public abstract class AbstractBaseActivity extends Activity {


  @Override
  protected void onResume() {
    super.onResume();

  }




}
