/*
 * View contract for an exit dialog: confirm, cancel and dismiss callbacks, plus methods to display
 * an advert or a recommendation.
 */
package app.inject;

import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.RecommendModel;

import app.frame.inject.FrameView;

public interface ExitDialogView extends FrameView {

    void onConfirm();

    void onCancel();

    void onDismiss();

    void showAdvert(AdvertDetailModel advert);

    void showRecommend(RecommendModel recommend);
}
