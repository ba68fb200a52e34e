/*
 * Declares the view callbacks that deliver an ordered question list or an error message.
 */
package app.live.di;

import java.util.List;

import app.frame.inject.FrameView;

public interface HelpView extends FrameView
{
    /**
     * The questions in their order; each element is a QAQModel.
     */
    void showQuestions(List questions);

    void showError(String message);
}
