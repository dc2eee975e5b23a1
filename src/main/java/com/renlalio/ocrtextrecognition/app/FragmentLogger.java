/*
 * Logs each fragment lifecycle step through Timber at info level, as the fragment's toString
 * followed by the callback name. It does this for fragments of every FragmentManager it is
 * registered on, and GlobalConfiguration adds it to the fragment lifecycle list. Only
 * onFragmentCreated also changes state, by marking each newly created fragment to retain its
 * instance.
 */
package com.renlalio.ocrtextrecognition.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class FragmentLogger extends FragmentManager.FragmentLifecycleCallbacks {
  @Override
  public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    Timber.i(f.toString() + " - onFragmentActivityCreated");
  }

  @Override
  public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
    Timber.i(f.toString() + " - onFragmentAttached");
  }

  @Override
  public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    Timber.i(f.toString() + " - onFragmentCreated");
    // A retained fragment survives activity recreation, for example on rotation, so its created
    // and destroyed callbacks do not repeat for each new activity.
    f.setRetainInstance(true);
  }

  @Override
  public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentDestroyed");
  }

  @Override
  public void onFragmentDetached(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentDetached");
  }

  @Override
  public void onFragmentPaused(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentPaused");
  }

  @Override
  public void onFragmentResumed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentResumed");
  }

  @Override
  public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
    Timber.i(f.toString() + " - onFragmentSaveInstanceState");
  }

  @Override
  public void onFragmentStarted(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentStarted");
  }

  @Override
  public void onFragmentStopped(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentStopped");
  }

  @Override
  public void onFragmentViewCreated(
      FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
    Timber.i(f.toString() + " - onFragmentViewCreated");
  }

  @Override
  public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
    Timber.i(f.toString() + " - onFragmentViewDestroyed");
  }
}
