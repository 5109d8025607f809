/*
 * Shows an app-open ad when the process comes back to the foreground, using two fields as shared
 * state. The activity callbacks record the activity most recently started, and the ad is held from
 * the time it loads until it is dismissed. On each process start a held ad is shown over that
 * activity; if no ad is held, a load starts instead, so the first foreground only fetches an ad
 * and a later one shows it. Dismissal clears the ad, so the next foreground loads again.
 */
package zalvivia.usedcarscanada;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes back to the foreground. The process lifecycle
 * reaches onMoveToForeground through MyApplication_LifecycleAdapter.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "/ca-app-pub-0000000000000000/0000000000";

    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Shows the loaded app-open ad over the activity in front, or loads one for next time. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // If an ad is held but no activity is known yet, a new load starts, and its result
        // replaces the held ad.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        // The ad arrives later through the callback, not from this call; if the load fails nothing
        // is stored, and the next foreground tries again.
        AppOpenAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // An ad is shown once; the next foreground loads a new one.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                    }
                });
            }
        });
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // This is the host passed to show(), updated on every start so it names the activity most
        // recently brought up.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
