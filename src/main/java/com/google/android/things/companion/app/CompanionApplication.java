/*
 * Runs once per process start, before any activity. It opens both databases, turns on analytics,
 * and then sets up crash reporting: it fills FirebaseCrashApp's static fields first and makes the
 * instance last.
 */
package com.google.android.things.companion.app;

import android.app.Application;

import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.db.PiiAppDatabase;

import unnamed.CrashConfig;
import unnamed.FirebaseCrashApp;
import unnamed.FirebaseCrashInitializer;
import unnamed.NearbySetupUtils;
import unnamed.ResourceOptionsLoader;

/**
 * The app's process: opens the device databases and starts analytics and crash reporting before
 * any screen needs them.
 */
public final class CompanionApplication extends Application {
  @Override
  public void onCreate() {
    // super.onCreate runs first, as the Application contract expects.
    super.onCreate();
    // AppDatabase is set up before PiiAppDatabase. Both are given the application as their
    // context, so they are tied to the process rather than to any one screen.
    AppDatabase.initInstance(this);
    PiiAppDatabase.initInstance(this);
    NearbySetupUtils.initAnalytics(this);
    // FirebaseCrashApp reads its collaborators from these fields when it is made.
    FirebaseCrashApp.options = new ResourceOptionsLoader();
    FirebaseCrashApp.initializer = new FirebaseCrashInitializer();
    FirebaseCrashApp.dataCollector =
        NearbySetupUtils.getInternalInstance(NearbySetupUtils.createCrashCollectionToggle());
    FirebaseCrashApp.config = new CrashConfig();
    FirebaseCrashApp.instance = new FirebaseCrashApp(this);
  }
}
