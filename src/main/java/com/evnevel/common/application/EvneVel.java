/*
 * Application subclass that, after SugarApp's own setup runs, starts Stetho with default settings
 * and initializes Firebase for the process.
 */
package com.evnevel.common.application;

import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.orm.SugarApp;

public class EvneVel extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();

        Stetho.initializeWithDefaults(this);
        FirebaseApp.initializeApp(this);
    }
}
