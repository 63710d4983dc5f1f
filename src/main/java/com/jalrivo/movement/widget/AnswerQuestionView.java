/*
 * Shows one quiz question and its two answers from a page of at most PAGE_SIZE questions read from
 * the bundled database. AppCache holds the shared position (a page number starting at 1 and an
 * index into that page) and the running count of right answers. loadPage, showQuestion and onClick
 * all read and write that position, so the quiz resumes where it stopped. A click judges the
 * answer, moves the index on, reports to the listener and shows the next question; running off the
 * end of a page loads the next page, and a page past the bank wraps to the first.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.QuestionRepository;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.db.QuestionBean;

import java.util.List;

/**
 * The quiz: one question of the bank (questions.db) at a time with its two answers. A pick is
 * judged, a right one counted, and the next question follows; the page and index reached are kept,
 * so the quiz goes on where it stopped.
 */
public class AnswerQuestionView extends LinearLayout implements View.OnClickListener {

    public static final String DB_NAME = "questions.db";
    public static final int PAGE_SIZE = 50;

    public TextView questionView;
    public TextView answerAView;
    public TextView answerBView;
    public List<QuestionBean> questions;
    public OnAnswerStateListener answerStateListener;

    public interface OnAnswerStateListener {
        /**
         * @param answerIndex the answer picked: 0 for A, 1 for B
         */
        void onAnswerRight(int answerIndex);

        void onAnswerWrong();
    }

    public AnswerQuestionView(Context context) {
        super(context);
        init(context);
    }

    public AnswerQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(VERTICAL);
        int padding = DensityUtils.dp2px(16);
        setPadding(padding, padding, padding, padding);
        questionView = new TextView(context);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(questionView);
        answerAView = addAnswer(context);
        answerBView = addAnswer(context);
        // In the layout editor only the empty views are built. Otherwise the bank is copied from
        // assets before the first page is counted and loaded.
        if (!isInEditMode()) {
            QuestionRepository.copyDatabaseFromAssets(context, DB_NAME);
            loadPage();
        }
    }

    public final TextView addAnswer(Context context) {
        TextView answer = new TextView(context);
        answer.setGravity(Gravity.CENTER);
        answer.setBackgroundResource(R.drawable.bg_button_gray);
        int padding = DensityUtils.dp2px(12);
        answer.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        answer.setOnClickListener(this);
        addView(answer, params);
        return answer;
    }

    public void setOnAnswerStateListener(OnAnswerStateListener listener) {
        this.answerStateListener = listener;
    }

    /**
     * Loads the stored page; past the end of the bank it starts again from the first.
     */
    public final void loadPage() {
        int page = AppCache.getAnswerQuestionPage();
        // Pages start at 1, so page p begins at question (p - 1) * 50, and the long cast keeps
        // that product from overflowing. With 120 questions, page 3 begins at 100 and loads, while
        // page 4 begins at 150 >= 120, so the position wraps to page 1, index 0. An empty bank
        // also lands here and stays on page 1.
        if ((page - 1) * (long) PAGE_SIZE >= QuestionRepository.getInstance().countQuestions(getContext())) {
            page = 1;
            AppCache.setAnswerQuestionPage(page);
            AppCache.setAnswerQuestionIndex(0);
        }
        QuestionRepository.getInstance().loadPage(getContext(), page, new QuestionRepository.QuestionsCallback() {
            @Override
            public void onQuestionsLoaded(List<QuestionBean> list) {
                questions = list;
                showQuestion();
            }
        });
    }

    public final void showQuestion() {
        int index = AppCache.getAnswerQuestionIndex();
        // A missing or empty page shows nothing, and the stored index is left as it is.
        if (questions == null || questions.isEmpty()) {
            return;
        }
        // The index has passed the page's last question, so the next page is stored and loaded.
        // With 120 questions, index 20 on page 3 moves to page 4, which loadPage turns back into
        // page 1.
        if (index >= questions.size()) {
            AppCache.setAnswerQuestionPage(AppCache.getAnswerQuestionPage() + 1);
            AppCache.setAnswerQuestionIndex(0);
            loadPage();
            return;
        }
        QuestionBean question = questions.get(index);
        questionView.setText(question.getQuestion());
        answerAView.setText("A. " + question.getAnswer_a());
        answerBView.setText("B. " + question.getAnswer_b());
    }

    @Override
    public void onClick(View v) {
        if (questions == null) {
            return;
        }
        int index = AppCache.getAnswerQuestionIndex();
        // A stored index beyond the loaded list is ignored rather than read.
        if (index >= questions.size()) {
            return;
        }
        // Only the two answer views have this listener, so any view other than A counts as B. The
        // stored letter is matched without regard to case, so "A" and "a" both match answer A.
        int picked = v == answerAView ? 0 : 1;
        boolean right = questions.get(index).getCorrect_answer().equalsIgnoreCase(picked == 0 ? "a" : "b");
        // The index and the right-answer count are saved before the listener runs, so a listener
        // that reads AppCache already sees this answer counted.
        AppCache.setAnswerQuestionIndex(index + 1);
        if (right) {
            AppCache.setSumCorrectAnswerTime(AppCache.getSumCorrectAnswerTime() + 1);
        }
        if (answerStateListener != null) {
            if (right) {
                answerStateListener.onAnswerRight(picked);
            } else {
                answerStateListener.onAnswerWrong();
            }
        }
        // Shows the next question, or moves on to the next page when this was the page's last
        // question.
        showQuestion();
    }
}
