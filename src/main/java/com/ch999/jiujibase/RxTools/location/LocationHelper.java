package com.ch999.jiujibase.RxTools.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.ch999.commonUI.ToastUtils2;
import com.gardevex.mylib.utils.DynamicsEvent;

import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Locates the device once through the system location service: the newest last-known fix of the
 * enabled providers, or else the next fix of one of them. The result is one DynamicsEvent, or an
 * error when the permission is missing or no provider is on.
 */
public class LocationHelper implements LocationRequester {
    /** Locate type of a fix from the system location service. */
    public static final int LOCATE_TYPE_SYSTEM = 1;

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** One fix for the app, handed to the listener; null when locating fails. */
    @Override
    public void requestLocation(LocationResultListener listener) {
        locate(Utils.getApp()).subscribe(new LocationSubscriber() {
            @Override
            public void onLocationSuccess(DynamicsEvent gps) {
                if (listener != null) listener.onLocationResult(gps);
            }

            @Override
            public void onLocationError(Throwable e) {
                if (listener != null) listener.onLocationResult(null);
            }
        });
    }

    public Observable<DynamicsEvent> startLocation(Context context) {
        return locate(context);
    }

    public Observable<DynamicsEvent> locate(Context context) {
        return locate(context, false);
    }

    /**
     * @param showDeniedTip whether a missing permission is also told to the user in a toast
     */
    public Observable<DynamicsEvent> locate(Context context, boolean showDeniedTip) {
        return Observable.create(subscriber -> {
            if (!hasPermission(context)) {
                if (showDeniedTip) {
                    ToastUtils2.show(context, "定位失败，请确认定位权限是否已打开");
                }
                subscriber.onError(new SecurityException("没有定位权限"));
                return;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = manager == null ? null : manager.getProviders(true);
            if (providers == null || providers.isEmpty()) {
                subscriber.onError(new IllegalStateException("定位服务未开启"));
                return;
            }
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                subscriber.onNext(toEvent(best));
                subscriber.onCompleted();
                return;
            }
            LocationListener single = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    subscriber.onNext(toEvent(location));
                    subscriber.onCompleted();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    subscriber.onError(new IllegalStateException("定位服务未开启"));
                }
            };
            // the listener leaves the location service once the subscriber is done or unsubscribes
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(single)));
            manager.requestSingleUpdate(providers.get(0), single, Looper.getMainLooper());
        });
    }

    private static DynamicsEvent toEvent(Location location) {
        DynamicsEvent event = new DynamicsEvent();
        event.setLatitude(location.getLatitude());
        event.setLongitude(location.getLongitude());
        event.setLocateType(LOCATE_TYPE_SYSTEM);
        return event;
    }
}
