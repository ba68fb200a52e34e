package app.frame.inject;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDisposeConverter;

public interface FrameView extends LifecycleOwner {

    void setTitle(CharSequence title);

    void hideLoading();

    <T> AutoDisposeConverter<T> bindToLifecycle();

    /**
     * Unlike bindToLifecycle, the binding ends at the lifecycle event passed in.
     */
    <T> AutoDisposeConverter<T> bindUntilEvent(Lifecycle.Event event);

}
