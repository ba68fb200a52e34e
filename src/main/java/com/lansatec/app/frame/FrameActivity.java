/*
 * Base for every screen: onCreate injects fields from the Application's component, runs the
 * framework onCreate, then wires the annotated presenters. It also shows toasts, launches the
 * installer for a downloaded APK, and gives RxJava streams AutoDispose converters tied to this
 * activity's lifecycle.
 */
package com.lansatec.app.frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.lang.reflect.Field;

import app.advert.LogUploader;
import app.frame.inject.FrameView;
import app.frame.inject.LifecycleBound;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import app.storage.SettingsPrefs;
import base.BaseApplication;
import event.InstallApkEvent;
import inject.DispatchingInjector;

/**
 * @desc: Activity基类。onCreate时经Application的组件注入自己，再把每个@LifecycleBound的presenter绑定到本界面，
 *        callLifecycle为true时注册为生命周期观察者。
 */
public class FrameActivity extends AppCompatActivity implements FrameView {

    /**
     * Filled by component.inject in onCreate; null before that.
     */
    public DispatchingInjector dispatchingInjector;
    public FileUtils fileUtils;
    public SettingsPrefs settings;
    public LogUploader logUploader;
    public AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so fragments restored there already find their injector.
        ((BaseApplication) getApplication()).component.inject(this);
        super.onCreate(savedInstanceState);
        // Runs after injection, so the presenter fields read by reflection already hold instances.
        attachPresenters();
    }

    /**
     * The annotated fields are package-private in the subclasses, so each class up to this one is
     * read with setAccessible.
     */
    public final void attachPresenters() {
        // Walks from the runtime class up to, but not including, FrameActivity. For Main extends
        // Base extends FrameActivity, it scans Main, then Base; fields declared in this class are
        // never scanned.
        for (Class<?> cls = getClass(); cls != FrameActivity.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                LifecycleBound bound = field.getAnnotation(LifecycleBound.class);
                if (bound == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // The field must already hold a BasePresenter; a value of any other type
                    // throws ClassCastException.
                    BasePresenter<FrameView> presenter = (BasePresenter<FrameView>) field.get(this);
                    presenter.attachView(this, this);
                    if (bound.callLifecycle()) {
                        // The registry brings a new observer up to the current state, so a
                        // presenter added here still receives onCreate.
                        getLifecycle().addObserver(presenter);
                    }
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, so the screen fails instead of running with an
                    // unattached presenter.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Opens the system installer for the downloaded APK. From Android N on the file is handed over
     * through the FileProvider.
     */
    public void onInstallApkEvent(InstallApkEvent event) {
        File apk = new File(event.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for this package; a file outside
            // its configured paths throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        // Disposes at the event opposite the one in which the stream was subscribed; for example,
        // a stream subscribed in onStart is disposed in onStop.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindUntilEvent(Lifecycle.Event event) {
        // Disposes when the given event arrives, whatever the subscribe point.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }
}
