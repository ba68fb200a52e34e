package app.frame.inject;

import androidx.lifecycle.u2bd_2;
import androidx.lifecycle.u2c8_2;

import component.ViewComponent;

public interface FrameView extends u2bd_2 {

    void setTitle(CharSequence title);

    void hideLoading();

    ViewComponent getComponent();

    /**
     * Unlike getComponent, creating a component needs the parent lifecycle owner passed in.
     */
    ViewComponent createComponent(u2c8_2.u2bc_2 parentLifecycleOwner);

}
