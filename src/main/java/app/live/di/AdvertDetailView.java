/*
 * Declares a FrameView with one callback receiving an AdvertDetailModel.
 */
package app.live.di;

import com.lansatec.app.model.entity.AdvertDetailModel;

import app.frame.inject.FrameView;

public interface AdvertDetailView extends FrameView
{
    void showAdvertDetail(AdvertDetailModel advertDetail);
}
