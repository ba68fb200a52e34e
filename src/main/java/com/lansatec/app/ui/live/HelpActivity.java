/*
 * Shows help questions as a focusable button list and puts the text each button emits into the
 * answer view. The presenter supplies the list through showQuestions and reports failures through
 * showError, which reuses the answer area.
 */
package com.lansatec.app.ui.live;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.List;

import app.R;
import app.channel.ui.ButtonListAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.HelpView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.HelpPresenter;

/**
 * 帮助页：问题按顺序列成按钮，选中或点击一个问题显示它的回答。
 */
public class HelpActivity extends FrameActivity implements HelpView {

    @LifecycleBound
    HelpPresenter mHelpPresenter;
    ButtonListAdapter buttonListAdapter;

    RecyclerView questionsView;
    TextView answerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        questionsView = findViewById(R.id.help_questions);
        answerView = findViewById(R.id.help_answer);
        questionsView.setLayoutManager(new LinearLayoutManager(this));
        questionsView.setAdapter(buttonListAdapter);
        PublishRelay<String> answers = buttonListAdapter.getClickRelay();
        // Whatever string the adapter's click relay emits becomes the answer text unchanged.
        answers.as(bindToLifecycle()).subscribe(answerView::setText);
    }

    @Override
    public void showQuestions(List questions) {
        buttonListAdapter.setItems(questions);
        // Posted so that focus is requested after the list has laid out its rows. With an empty
        // list no row exists and nothing gets focus.
        questionsView.post(() -> {
            if (questionsView.getChildCount() > 0) {
                questionsView.getChildAt(0).requestFocus();
            }
        });
    }

    @Override
    public void showError(String message) {
        answerView.setText(message);
    }
}
