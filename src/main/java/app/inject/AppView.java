/*
 * Empty view interface that adds no methods beyond those inherited from FrameView.
 */
package app.inject;

import app.frame.inject.FrameView;

public interface AppView extends FrameView {
}
