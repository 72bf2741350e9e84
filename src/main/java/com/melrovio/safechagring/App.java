/*
 * Sets up AppPreferences when the process starts, before any component reads it.
 */
package com.melrovio.safechagring;

import android.app.Application;

import unnamed.AppPreferences;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Init AppPreferences
		AppPreferences.init(this);
	}
}
